/*
 * Gives typed access to the views of R.layout.uv_home. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up sixteen required TextViews by ID in a
 * fixed order and builds an instance only after all are found, so every public field is non-null.
 * The first ID not found stops the lookup and is reported through a NullPointerException. The root
 * must be a FrameLayout, since bind casts it.
 */
package l7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Views of R.layout.uv_home. */
public final class UvHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the one view kept without a public field.
     */
    private final FrameLayout rootView;
    public final TextView nameText;
    public final TextView nextNameText;
    public final TextView nextDaysText;
    public final TextView uvIndexText;
    public final TextView luxText;
    public final TextView sunscreenText;
    /**
     * firstPageCard through tenthPageCard are ten separate views, each with its own ID checked in
     * bind.
     */
    public final TextView firstPageCard;
    public final TextView secondPageCard;
    public final TextView thirdPageCard;
    public final TextView fourthPageCard;
    public final TextView fifthPageCard;
    public final TextView sixthPageCard;
    public final TextView seventhPageCard;
    public final TextView eighthPageCard;
    public final TextView ninthPageCard;
    public final TextView tenthPageCard;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views already
     * checked for null.
     */
    private UvHomeBinding(FrameLayout rootView, TextView nameText, TextView nextNameText, TextView nextDaysText, TextView uvIndexText, TextView luxText, TextView sunscreenText, TextView firstPageCard, TextView secondPageCard, TextView thirdPageCard, TextView fourthPageCard, TextView fifthPageCard, TextView sixthPageCard, TextView seventhPageCard, TextView eighthPageCard, TextView ninthPageCard, TextView tenthPageCard) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.nextNameText = nextNameText;
        this.nextDaysText = nextDaysText;
        this.uvIndexText = uvIndexText;
        this.luxText = luxText;
        this.sunscreenText = sunscreenText;
        this.firstPageCard = firstPageCard;
        this.secondPageCard = secondPageCard;
        this.thirdPageCard = thirdPageCard;
        this.fourthPageCard = fourthPageCard;
        this.fifthPageCard = fifthPageCard;
        this.sixthPageCard = sixthPageCard;
        this.seventhPageCard = seventhPageCard;
        this.eighthPageCard = eighthPageCard;
        this.ninthPageCard = ninthPageCard;
        this.tenthPageCard = tenthPageCard;
    }

    /**
     * The override narrows the return type to FrameLayout, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static UvHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root's layout params come from parent.
        // When attachToParent is true the root is added here, and parent must then be non-null.
        View root = inflater.inflate(R.layout.uv_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * rootView must be the root of an inflated uv_home layout, since only its descendants are
     * searched by ID.
     */
    public static UvHomeBinding bind(View rootView) {
        int id;
        // Each break leaves this labeled block with id still holding the ID just looked up,
        // skipping the return and reaching the throw below.
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missingId;
            id = R.id.nextNameText;
            TextView nextNameText = ViewBindings.findChildViewById(rootView, id);
            if (nextNameText == null) break missingId;
            id = R.id.nextDaysText;
            TextView nextDaysText = ViewBindings.findChildViewById(rootView, id);
            if (nextDaysText == null) break missingId;
            id = R.id.uvIndexText;
            TextView uvIndexText = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexText == null) break missingId;
            id = R.id.luxText;
            TextView luxText = ViewBindings.findChildViewById(rootView, id);
            if (luxText == null) break missingId;
            id = R.id.sunscreenText;
            TextView sunscreenText = ViewBindings.findChildViewById(rootView, id);
            if (sunscreenText == null) break missingId;
            id = R.id.firstPageCard;
            TextView firstPageCard = ViewBindings.findChildViewById(rootView, id);
            if (firstPageCard == null) break missingId;
            id = R.id.secondPageCard;
            TextView secondPageCard = ViewBindings.findChildViewById(rootView, id);
            if (secondPageCard == null) break missingId;
            id = R.id.thirdPageCard;
            TextView thirdPageCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdPageCard == null) break missingId;
            id = R.id.fourthPageCard;
            TextView fourthPageCard = ViewBindings.findChildViewById(rootView, id);
            if (fourthPageCard == null) break missingId;
            id = R.id.fifthPageCard;
            TextView fifthPageCard = ViewBindings.findChildViewById(rootView, id);
            if (fifthPageCard == null) break missingId;
            id = R.id.sixthPageCard;
            TextView sixthPageCard = ViewBindings.findChildViewById(rootView, id);
            if (sixthPageCard == null) break missingId;
            id = R.id.seventhPageCard;
            TextView seventhPageCard = ViewBindings.findChildViewById(rootView, id);
            if (seventhPageCard == null) break missingId;
            id = R.id.eighthPageCard;
            TextView eighthPageCard = ViewBindings.findChildViewById(rootView, id);
            if (eighthPageCard == null) break missingId;
            id = R.id.ninthPageCard;
            TextView ninthPageCard = ViewBindings.findChildViewById(rootView, id);
            if (ninthPageCard == null) break missingId;
            id = R.id.tenthPageCard;
            TextView tenthPageCard = ViewBindings.findChildViewById(rootView, id);
            if (tenthPageCard == null) break missingId;
            // Reached only when all sixteen lookups succeeded; a layout whose root is not a
            // FrameLayout fails this cast with ClassCastException.
            return new UvHomeBinding((FrameLayout) rootView, nameText, nextNameText, nextDaysText, uvIndexText, luxText, sunscreenText, firstPageCard, secondPageCard, thirdPageCard, fourthPageCard, fifthPageCard, sixthPageCard, seventhPageCard, eighthPageCard, ninthPageCard, tenthPageCard);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, when
        // luxText is the first view missing, the message ends in id/luxText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

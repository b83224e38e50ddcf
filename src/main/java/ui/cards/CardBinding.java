/*
 * Gathers the card layout's root ConstraintLayout and its seven required child views into one
 * object. The inflate overloads build the tree from LayoutIds.card, attach it to a parent only on
 * request, and hand it to bind. bind looks up each child by ID in a fixed order and throws on the
 * first one that is absent. Callers then reach the children through the public final fields and
 * the root through getRoot.
 */
package ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

/**
 * CardBinding
 *
 * View binding for the card layout: an image, an input field and several text views.
 */
public final class CardBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout because bind casts the whole bound view to it; getRoot
     * returns it.
     */
    private final ConstraintLayout root;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final EditText contentInput;
    public final TextView likeText;
    public final TextView shareText;

    private CardBinding(ConstraintLayout root, ImageView avatar, TextView nameText, TextView subtitleText, TextView timeText, EditText contentInput, TextView likeText, TextView shareText) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.contentInput = contentInput;
        this.likeText = likeText;
        this.shareText = shareText;
    }

    public static CardBinding bind(View view) {
        // id is overwritten just before each lookup, so when one returns null it still holds that
        // view's ID and the message below names it. Reordering the lookups changes which missing
        // view is reported.
        int id = ViewIds.iconImage;
        ImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = ViewIds.cardName;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = ViewIds.cardSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ViewIds.cardTime;
                    TextView timeText = ViewBindings.findChildViewById(view, id);
                    if (timeText != null) {
                        id = ViewIds.cardContent;
                        EditText contentInput = ViewBindings.findChildViewById(view, id);
                        if (contentInput != null) {
                            id = ViewIds.cardLike;
                            TextView likeText = ViewBindings.findChildViewById(view, id);
                            if (likeText != null) {
                                id = ViewIds.infoText;
                                TextView shareText = ViewBindings.findChildViewById(view, id);
                                if (shareText != null) {
                                    // Built only once all seven lookups succeed; a root that is
                                    // not a ConstraintLayout fails here with ClassCastException.
                                    return new CardBinding((ConstraintLayout) view, avatar, nameText, subtitleText, timeText, contentInput, likeText, shareText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent supply layout params without
        // attaching; the attach is done separately below. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.card, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

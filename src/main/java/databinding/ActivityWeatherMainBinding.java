/*
 * Binds the main weather screen's content container and four tab icons to typed fields. inflate
 * creates activity_weather_main, optionally attaches it to a parent, and hands the root to bind.
 * bind resolves the five IDs in order and returns a binding only when every one is found.
 * Otherwise it throws NullPointerException naming the first one missing. The root of this layout
 * is a LinearLayout, not a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Views of R.layout.activity_weather_main. */
public final class ActivityWeatherMainBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so the layout's top element must be one.
     */
    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    /**
     * tabOneIcon to tabFourIcon are four separate ImageViews. Any notion of a selected tab is kept
     * by the owner, not here.
     */
    public final ImageView tabOneIcon;
    public final ImageView tabTwoIcon;
    public final ImageView tabThreeIcon;
    public final ImageView tabFourIcon;

    private ActivityWeatherMainBinding(LinearLayout rootView, FrameLayout fragmentContainer, ImageView tabOneIcon, ImageView tabTwoIcon, ImageView tabThreeIcon, ImageView tabFourIcon) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tabOneIcon = tabOneIcon;
        this.tabTwoIcon = tabTwoIcon;
        this.tabThreeIcon = tabThreeIcon;
        this.tabFourIcon = tabFourIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWeatherMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lets the inflater build fitting layout params. The root is attached only by addView,
     * which needs a non-null parent when attachToParent is true.
     */
    public static ActivityWeatherMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_weather_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityWeatherMainBinding bind(View rootView) {
        // id holds the last ID looked up, so after a break it names the first view not found.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;
            id = R.id.tabOneIcon;
            ImageView tabOneIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabOneIcon == null) break missingId;
            id = R.id.tabTwoIcon;
            ImageView tabTwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabTwoIcon == null) break missingId;
            id = R.id.tabThreeIcon;
            ImageView tabThreeIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabThreeIcon == null) break missingId;
            id = R.id.tabFourIcon;
            ImageView tabFourIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabFourIcon == null) break missingId;
            // Reached only when all five lookups succeeded. The cast throws if bind is given the
            // root of another layout.
            return new ActivityWeatherMainBinding((LinearLayout) rootView, fragmentContainer, tabOneIcon, tabTwoIcon, tabThreeIcon, tabFourIcon);
        }
        // Resolves the failing ID to a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

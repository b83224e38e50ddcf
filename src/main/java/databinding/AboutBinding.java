/*
 * Binds the about screen's app icon, name, version text and close button to typed fields. inflate
 * creates the activity_about layout and passes its root to bind. bind returns a binding only when
 * all four IDs resolve. Otherwise it throws NullPointerException naming the first view it could
 * not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds typed references to the views of R.layout.activity_about.
 */
public final class AboutBinding implements ViewBinding {
    /**
     * bind casts the inflated root to this type, so activity_about must have a ConstraintLayout as
     * its top element.
     */
    private final ConstraintLayout rootView;
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView versionText;
    public final ImageView closeButton;

    private AboutBinding(ConstraintLayout rootView, ImageView appIcon, TextView appName,
            TextView versionText, ImageView closeButton) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.versionText = versionText;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller has to place the root itself, for example through
     * setContentView.
     */
    public static AboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params that fit it. Attaching is done
        // afterwards by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutBinding bind(View rootView) {
        int id;
        // id is left on the first view not found, so the message names it.
        missingId: {
            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) break missingId;
            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) break missingId;
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) break missingId;
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            // Reached only when all four lookups succeeded. Any null lookup breaks out past this
            // return to the code after the block.
            return new AboutBinding((ConstraintLayout) rootView, appIcon, appName, versionText, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

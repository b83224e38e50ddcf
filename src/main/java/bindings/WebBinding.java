/*
 * Binds the web page screen's five views by ID: inflate builds the layout and passes its root to
 * bind, which looks up title bar, back button, title, web view and progress bar in that order and
 * throws NullPointerException for the first one absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds typed references to the views of R.layout.activity_web.
 */
public final class WebBinding implements ViewBinding {
    /**
     * Set once by the private constructor from bind's lookups, so each is non-null for the life of
     * the binding.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout titleBar;
    public final ImageView backButton;
    public final TextView titleText;
    public final WebView webView;
    public final ProgressBar progressBar;

    private WebBinding(ConstraintLayout rootView, FrameLayout titleBar, ImageView backButton,
            TextView titleText, WebView webView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the returned root is not attached, and its layout params are not built from a
     * parent.
     */
    public static WebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, as addView is called on it.
     */
    public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so root is the layout's own view; attaching through inflate would
        // return the parent instead.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebBinding bind(View rootView) {
        int id;
        // id is left on the first view not found, so the message names it.
        missingId: {
            id = R.id.title_bar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            // The root cast happens only after all five lookups pass; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new WebBinding((ConstraintLayout) rootView, titleBar, backButton, titleText, webView, progressBar);
        }
        // Runs only after a break; getResourceName turns the int into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the privacy dialog layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands it to bind, which looks up each required
 * child in a fixed order. bind returns a binding only when all eight views are found. When any
 * lookup returns null, bind throws with the resource name of the ID that failed, so a missing view
 * fails at bind time rather than at first use.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import resources.LayoutIds;

/**
 * PrivacyDialogBinding - View Binding类
 */
public final class PrivacyDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it for setContentView or for adding it to a
     * parent.
     */
    private final ConstraintLayout rootView;

    public final ImageView logoImage;

    public final ImageView dismissButton;

    public final ImageView agreeButton;

    public final TextView titleText;

    public final FrameLayout privacyButton;

    public final TextView contentText;

    public final TextView userAgreementButton;

    public final TextView subtitleText;

    private PrivacyDialogBinding(ConstraintLayout rootView,
                               ImageView logoImage,
                               ImageView dismissButton,
                               ImageView agreeButton,
                               TextView titleText,
                               FrameLayout privacyButton,
                               TextView contentText,
                               TextView userAgreementButton,
                               TextView subtitleText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.dismissButton = dismissButton;
        this.agreeButton = agreeButton;
        this.titleText = titleText;
        this.privacyButton = privacyButton;
        this.contentText = contentText;
        this.userAgreementButton = userAgreementButton;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its ID in i before searching, so when a check fails, i still holds the ID
     * of the missing view for the error message below; e.g. if titleText is absent, i equals
     * ViewIds.titleText and the four later views are never looked up.
     */
    public static PrivacyDialogBinding bind(View rootView) {
        // 检查所有必需的视图
        int i = ViewIds.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, i);
        if (logoImage != null) {
            i = ViewIds.dismissButton;
            ImageView dismissButton = ViewBindings.findChildViewById(rootView, i);
            if (dismissButton != null) {
                i = ViewIds.agreeButton;
                ImageView agreeButton = ViewBindings.findChildViewById(rootView, i);
                if (agreeButton != null) {
                    i = ViewIds.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, i);
                    if (titleText != null) {
                        i = ViewIds.privacyButton;
                        FrameLayout privacyButton = ViewBindings.findChildViewById(rootView, i);
                        if (privacyButton != null) {
                            i = ViewIds.contentText;
                            TextView contentText = ViewBindings.findChildViewById(rootView, i);
                            if (contentText != null) {
                                i = ViewIds.userAgreementButton;
                                TextView userAgreementButton = ViewBindings.findChildViewById(rootView, i);
                                if (userAgreementButton != null) {
                                    i = ViewIds.subtitleText;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
                                    if (subtitleText != null) {
                                        // The root is cast to ConstraintLayout, so binding a root
                                        // of any other type throws ClassCastException.
                                        return new PrivacyDialogBinding((ConstraintLayout) rootView,
                                                logoImage,
                                                dismissButton,
                                                agreeButton,
                                                titleText,
                                                privacyButton,
                                                contentText,
                                                userAgreementButton,
                                                subtitleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToParent false and then adding the root by hand keeps the view
        // passed to bind as the inflated root itself. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.privacyDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

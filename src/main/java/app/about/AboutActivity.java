/*
 * Shows an about screen: initViews sets up the status bar, wires the close button to finish the
 * activity, then fills the icon, name and version views from this app's own package info. The
 * binding comes from createBinding, and initViews relies on getBinding returning it.
 */
package app.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import databinding.AboutBinding;

import statusbar.StatusBarHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends BaseBindingActivity<AboutBinding> {
    /**
     * Static listener target that receives the activity explicitly and finishes it, closing the
     * screen.
     */
    private static final void onCloseClick(AboutActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Any failure while reading package info is caught here, so the views keep their layout
     * defaults.
     */
    private final void showAppInfo() {
        PackageItemInfo it;
        try {
            // Looks up this app's own package with flags 0, so only the basic PackageInfo fields
            // such as versionName are requested.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            it = packageInfo.applicationInfo;
            ((AboutBinding) getBinding()).appIcon.setImageDrawable(it.loadIcon(getPackageManager()));
            ((AboutBinding) getBinding()).appName.setText(it.loadLabel(getPackageManager()).toString());
            ((AboutBinding) getBinding()).versionText.setText("V" + packageInfo.versionName);
        } catch (Throwable th) {
        }
    }

    @Override
    protected void initViews() {
        // Makes the status bar transparent with dark icons and a fixed light-green colour before
        // the helper adjusts the root view.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        statusBarHelper.applyTo(this, root);
        final AboutActivity this$0 = this;
        ((AboutBinding) getBinding()).closeButton.setOnClickListener(view -> onCloseClick(this$0, view));
        // Runs last so the close button works even if reading the package info fails.
        showAppInfo();
    }

    @Override
    protected AboutBinding createBinding() {
        // Inflated once here; the rest of the class reads these views through getBinding.
        AboutBinding inflate = AboutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}

package app.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import d5.Result;
import d5.ResultKt;
import d5.Unit;

import databinding.AboutBinding;

import statusbar.StatusBarHelper;

import p5.Intrinsics;

/**
 * Shows the app's icon, label and version, and gives a close button that finishes the screen.
 */
public final class AboutActivity extends BaseBindingActivity<AboutBinding> {
    private static final void onCloseClick(AboutActivity this$0, View view) {
        Intrinsics.e(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Any failure while reading package info is caught here, so the views keep their layout
     * defaults. Both results are discarded.
     */
    private final void showAppInfo() {
        PackageItemInfo it;
        try {
            Result.Companion companion = Result.d;
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            it = packageInfo.applicationInfo;
            ((AboutBinding) getBinding()).appIcon.setImageDrawable(it.loadIcon(getPackageManager()));
            ((AboutBinding) getBinding()).appName.setText(it.loadLabel(getPackageManager()).toString());
            ((AboutBinding) getBinding()).versionText.setText("V" + packageInfo.versionName);
            Result.a(Unit.a);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.d;
            Result.a(ResultKt.a(th));
        }
    }

    @Override
    protected void initViews() {
        ImmersionBar.m0(this).i0().f0(true).L("#D9E9BB").D();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.d(root, "binding.root");
        statusBarHelper.applyTo(this, root);
        final AboutActivity this$0 = this;
        ((AboutBinding) getBinding()).closeButton.setOnClickListener(view -> onCloseClick(this$0, view));
        // Runs last, after the status bar setup and the close listener are in place.
        showAppInfo();
    }

    @Override
    protected AboutBinding createBinding() {
        AboutBinding inflate = AboutBinding.inflate(getLayoutInflater());
        Intrinsics.d(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}

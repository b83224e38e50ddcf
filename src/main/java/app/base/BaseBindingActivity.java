/*
 * Provides a base activity that inflates a subclass-supplied view binding, pins the font scale to
 * 1.0 and passes activity and permission results to lists of registered callbacks. onCreate
 * registers the permission launcher, then creates and installs the binding, stores the activity
 * reference and finally calls initViews, so subclasses can use the binding and the activity field
 * in initViews. The result launcher is registered at construction, and both launchers are
 * unregistered and their callbacks cleared in onDestroy. An inner helper switches fragments within
 * a container by tag, and a back press is first offered to the visible fragment.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import app.fragment.BackInterceptFragment;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    public static final Companion companion = new Companion(null);

    protected VB binding;
    public Activity activity;
    /**
     * Registered in the constructor, so it exists before onCreate; this one launcher serves every
     * caller of registerActivityCallback.
     */
    private final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Stays null until onCreate registers it, so reading it earlier through
     * registerPermissionRequest or onDestroy throws.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Every result goes to every callback in these lists in registration order, whichever caller
     * launched the request, and a callback added twice is called twice.
     */
    private final ArrayList<ActivityResultCallback<ActivityResult>> activityCallbacks = new ArrayList<>();
    private final ArrayList<ActivityResultCallback<Map<String, Boolean>>> permissionCallbacks = new ArrayList<>();
    private final FragmentSwitcher fragmentHelper = new FragmentSwitcher();

    protected abstract void initViews();

    protected abstract VB createBinding();

    public BaseBindingActivity() {
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            BaseBindingActivity.dispatchActivityResult(BaseBindingActivity.this, (ActivityResult) result);
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…ityResult(it) }\n        }");
        this.activityLauncher = launcher;
    }

    /**
     * Sets fontScale to 1.0 on the context's configuration and returns a context built from it, so
     * text sizes do not follow the system font size setting.
     */
    private Context withNormalFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        Context wrappedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(wrappedContext, "context.createConfigurationContext(configuration)");
        return wrappedContext;
    }

    private static final void dispatchPermissionResult(BaseBindingActivity this$0, Map result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterator iterator = this$0.permissionCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityResultCallback callback = (ActivityResultCallback) iterator.next();
            callback.onActivityResult(result);
        }
    }

    private static final void dispatchActivityResult(BaseBindingActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterator iterator = this$0.activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityResultCallback callback = (ActivityResultCallback) iterator.next();
            callback.onActivityResult(result);
        }
    }

    /**
     * Subclasses return false to swallow a back press that no visible fragment has intercepted.
     */
    public boolean isBackPressAllowed() {
        return true;
    }

    /**
     * Throws if read before onCreate has stored the binding; the trailing return is never reached.
     */
    protected final VB getBinding() {
        VB vb = binding;
        if (vb != null) return vb;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final FragmentSwitcher getFragmentHelper() {
        return fragmentHelper;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        super.attachBaseContext(withNormalFontScale(newBase));
    }

    /**
     * The callback is added before the launcher check, so calling this before onCreate throws but
     * leaves the callback registered.
     */
    public final ActivityResultLauncher<String[]> registerPermissionRequest(ActivityResultCallback<Map<String, Boolean>> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.permissionCallbacks.add(callback);
        ActivityResultLauncher launcher = this.permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
            return null;
        } else {
            return launcher;
        }
    }

    /**
     * Each call appends another callback, so registering on every launch makes later results reach
     * all earlier callbacks as well.
     */
    public final ActivityResultLauncher<Intent> registerActivityCallback(ActivityResultCallback<ActivityResult> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activityCallbacks.add(callback);
        return this.activityLauncher;
    }

    protected final void setBinding(VB vb) {
        Intrinsics.checkNotNullParameter(vb, "<set-?>");
        this.binding = vb;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    @Override
    public final void onBackPressed() {
        BackInterceptFragment fragment;
        // When a visible BackInterceptFragment reports that it cannot go back, the press is
        // consumed here, and neither isBackPressAllowed nor the default handling runs.
        Fragment showFragment = this.fragmentHelper.findVisibleFragment();
        if (showFragment != null) {
            if (showFragment instanceof BackInterceptFragment) {
                fragment = (BackInterceptFragment) showFragment;
                Log.d("哈哈", "onBackPressed " + showFragment.getClass().getSimpleName() + ": " + fragment.canGoBack());
            } else {
                fragment = null;
            }
            if (fragment != null && !fragment.canGoBack()) {
                return;
            }
        }
        if (this.isBackPressAllowed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Immersive system bars for this activity
        ImmersionBar.with(this).init();

        // Registered here rather than in the constructor, so permissionLauncher is null until this
        // point.
        ActivityResultLauncher<String[]> launcher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            BaseBindingActivity.dispatchPermissionResult(BaseBindingActivity.this, (Map<String, Boolean>) result);
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…esult(it) }\n            }");
        this.permissionLauncher = launcher;
        // The binding must be set before setContentView reads its root, and initViews runs last so
        // it can rely on the content view and the activity field.
        VB vb = createBinding();
        setBinding(vb);
        setContentView(getBinding().getRoot());
        setActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        this.activityLauncher.unregister();
        ActivityResultLauncher launcher = this.permissionLauncher;
        // Throws when onCreate did not register the permission launcher.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
            launcher = null;
        }
        launcher.unregister();

        // Clearing removes the callbacks' references once the activity is destroyed.
        this.activityCallbacks.clear();
        this.permissionCallbacks.clear();
        super.onDestroy();
    }

    /**
     * Fragment 切换助手
     */
    public final class FragmentSwitcher {
        /**
         * Tags every fragment it adds with the container id as a string, for example "42"; a
         * fragment is added only when that same instance is not already present with that tag, so
         * repeated calls with one instance reuse it.
         */
        public final <T extends Fragment> void replaceFragment(T fragment, int containerId) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            FragmentTransaction transaction = BaseBindingActivity.this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");

            // Add the fragment only if it is not already present under this container's tag
            List<Fragment> fragments = BaseBindingActivity.this.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
            boolean isNewFragment = !fragments.stream().anyMatch(f -> Intrinsics.areEqual(f, fragment) && Intrinsics.areEqual(f.getTag(), String.valueOf(containerId)));

            if (isNewFragment) {
                transaction.add(containerId, fragment, String.valueOf(containerId));
            }

            // In this container, show fragments of the same class and hide the others
            for (Fragment item : BaseBindingActivity.this.getSupportFragmentManager().getFragments()) {
                // Only fragments already in the manager are visited, so one added by this
                // uncommitted transaction is skipped; hidden ones are capped at STARTED, which
                // keeps them from resuming while the shown class may resume.
                if (Intrinsics.areEqual(item.getTag(), String.valueOf(containerId))) {
                    if (item.getClass().getName().equals(fragment.getClass().getName())) {
                        transaction.show(item);
                        transaction.setMaxLifecycle(item, Lifecycle.State.RESUMED);
                    } else {
                        transaction.hide(item);
                        transaction.setMaxLifecycle(item, Lifecycle.State.STARTED);
                    }
                }
            }

            // A transaction can be committed only once, so after the state is saved it is
            // committed allowing state loss instead.
            if (BaseBindingActivity.this.getSupportFragmentManager().isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }

        /**
         * Returns the first top-level fragment in the manager's order that is added, attached,
         * visible, resumed and not being removed, or null when none qualify; because the stream is
         * lazy, peek logs only the fragments examined up to that match.
         */
        public final Fragment findVisibleFragment() {
            return BaseBindingActivity.this.getSupportFragmentManager().getFragments().stream()
                .peek(item -> Log.d("哈哈", "getShowFragment " + item.getClass().getSimpleName() + ": " + item.isAdded() + " " + !item.isDetached() + " " + item.isVisible() + " " + item.isResumed() + " " + !item.isRemoving()))
                .filter(item -> item.isAdded() && !item.isDetached() && item.isVisible() && item.isResumed() && !item.isRemoving())
                .findFirst()
                .orElse(null);
        }

    }

    /**
     * Holds no members beyond its constructors, and the marker constructor only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

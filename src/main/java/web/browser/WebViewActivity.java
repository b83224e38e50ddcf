/*
 * Opens a web page in a WebView screen built from WebBinding. Callers use LAUNCHER, whose launch
 * checks the url and packs url, title and the full-screen flag into intent extras. initViews reads
 * the extras back, styles the status bar, sets up the title bar and the WebView settings, and
 * loads the page. The WebViewClient shows the progress bar from page start to page finish, and
 * onDestroy releases the WebView.
 */
package web.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingActivity;

import bindings.WebBinding;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import statusbar.StatusBarHelper;

import toast.Toaster;

/**
 * Shows a web page whose address and title are passed in the "url" and "title" intent extras.
 * The title bar is hidden when "is_full_screen" is set.
 */
public final class WebViewActivity extends BaseBindingActivity<WebBinding> {

    /**
     * Static entry point, so callers can start the screen without building the intent themselves.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    @Override
    protected WebBinding createBinding() {
        WebBinding inflate = WebBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Shorthand for launch with full-screen mode off, so the title bar stays visible.
         */
        public final void start(Context context, String url, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(title, "title");
            launch(context, url, title, false);
        }

        public final void launch(Context context, String url, String title, boolean isFullScreen) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(title, "title");
            // TextUtils.isEmpty rejects only a zero-length url here. A whitespace url still starts
            // the activity, where initViews then rejects it as blank.
            if (TextUtils.isEmpty(url)) {
                Toaster.Logger.show("url 不能为空");
            } else {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", title)
                        .putExtra("is_full_screen", isFullScreen));
            }
        }
    }

    /**
     * Back button handler: finishing the activity closes this screen.
     */
    private static final void onBackClicked(WebViewActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        // Status bar setup comes first, so it is applied even when the screen closes right away
        // for a blank url.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        statusBarHelper.applyTo(this, root);
        // A missing extra becomes an empty string, so the blank check below covers both absent and
        // whitespace-only values.
        String pageUrl = getIntent().getStringExtra("url");
        if (pageUrl == null) {
            pageUrl = "";
        }
        if (StringsKt.isBlank(pageUrl)) {
            Toaster.Logger.show("url 不能为空");
            // finish alone does not stop this method, so the return is what skips loading an empty
            // page.
            finish();
            return;
        }
        View titleBar = getBinding().titleBar;
        Intrinsics.checkNotNullExpressionValue(titleBar, "binding.titleBar");
        // In full-screen mode the bar is removed from layout rather than just hidden.
        titleBar.setVisibility(getIntent().getBooleanExtra("is_full_screen", false) ? View.GONE : View.VISIBLE);
        TextView textView = getBinding().titleText;
        // A missing or blank title falls back to a default caption.
        String screenTitle = getIntent().getStringExtra("title");
        if (screenTitle == null) {
            screenTitle = "";
        }
        if (StringsKt.isBlank(screenTitle)) {
            screenTitle = "详情";
        }
        textView.setText(screenTitle);
        getBinding().backButton.setOnClickListener(v -> onBackClicked(this, v));
        // JavaScript and DOM storage are enabled so that script-driven pages work. Cache mode 2 is
        // WebSettings.LOAD_NO_CACHE, so every load goes to the network.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.getSettings().setAllowContentAccess(true);
        getBinding().webView.getSettings().setAllowFileAccess(true);
        getBinding().webView.getSettings().setCacheMode(2);
        // -1 is the ARGB int 0xFFFFFFFF, an opaque white background.
        getBinding().webView.setBackgroundColor(-1);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView view, String url) {
                getBinding().progressBar.setVisibility(View.GONE);
            }

            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView view, String loadingUrl, Bitmap favicon) {
                getBinding().progressBar.setVisibility(View.VISIBLE);
            }
        });
        // Shown up front so it is visible before onPageStarted first fires.
        getBinding().progressBar.setVisibility(View.VISIBLE);
        getBinding().webView.loadUrl(pageUrl);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its resources when the screen goes away; this runs
        // before super.onDestroy.
        getBinding().webView.destroy();
        super.onDestroy();
    }
}

/*
 * Dialog that shows the privacy notice with the app's name highlighted, links to the privacy
 * policy and user agreement, and agree and dismiss buttons. onCreate inflates the binding, sets it
 * as content, makes the window full-width and content-high over a transparent background, and then
 * wires all views through setupViews. Every setup method reads the binding field, so onCreate must
 * set it first. Agreeing stores a true agreementUseProtocol flag in the default SpUtils store
 * before dismissing. Every dismissal, whether by button or by back key, runs the callback passed
 * to the constructor.
 */
package app.privacy.dialog;

import app.privacy.binding.PrivacyDialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.SpUtils;
import channel.ChannelReader;
import strings.StringIds;

/**
 * PrivacyDialog - 隐私政策对话框
 * 显示隐私政策、用户协议并处理用户同意
 */
public final class PrivacyDialog extends Dialog {
    /**
     * Runs after every dismissal, whether or not the user agreed; callers can read
     * agreementUseProtocol to tell which.
     */
    private final Function0<Unit> dismissCallback;

    private PrivacyDialogBinding binding;

    public PrivacyDialog(Context context, Function0<Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        dismissCallback = callback;
    }

    private void configureWindow() {
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The transparent drawable replaces the default dialog window background. MATCH_PARENT
        // width with WRAP_CONTENT height spans the screen width and grows only as tall as its
        // content.
        final ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(drawable);
        // setAttributes is called after the fields change so that the window applies them.
        window.setAttributes(attributes);
    }

    private void setupCancelButton() {
        PrivacyDialogBinding dialogBinding = binding;
        // binding is set only in onCreate; calling a setup method before that throws the
        // uninitialized-property exception.
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        dialogBinding.dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCancelClick(PrivacyDialog.this, view);
            }
        });
    }

    private static final void onCancelClick(PrivacyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    private static final void onConfirmClick(PrivacyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The flag is written before dismiss, so the dismiss callback already sees it as true.
        SpUtils.getDefault().putBoolean("agreementUseProtocol", true);
        dialog.dismiss();
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the callback sees the dialog already dismissing.
        // Dialog.cancel also ends here, so a back-key cancel triggers the callback too.
        super.dismiss();
        dismissCallback.invoke();
    }

    /**
     * 设置内容文本
     */
    private void setupContentText() {
        // The app name comes from the application's label resource and is passed as the format
        // argument of the policy text.
        String string = getContext().getString(getContext().getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(contex\u2026applicationInfo.labelRes)");
        String privacyText = getContext().getString(StringIds.policyContext, string);
        Intrinsics.checkNotNullExpressionValue(privacyText, "context.getString(R.stri\u2026_policy_context, appName)");
        SpannableStringBuilder styledPolicyText = new SpannableStringBuilder(privacyText);
        // Finds the first case-sensitive occurrence of the app name; e.g. a three-letter name at
        // index 12 gets the span from 12 up to, but not including, 15. When the name is absent,
        // the index is -1 and the text is shown unstyled.
        int appNameIndex = StringsKt.indexOf(privacyText, string, 0, false);
        if (appNameIndex >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge.
            styledPolicyText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF46417")), appNameIndex, string.length() + appNameIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        PrivacyDialogBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        dialogBinding.contentText.setText(styledPolicyText);
    }

    /**
     * 设置隐私政策按钮
     */
    private void setupPrivacyButton() {
        PrivacyDialogBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        dialogBinding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPrivacyClick(PrivacyDialog.this, view);
            }
        });
    }

    private static final void onPrivacyClick(PrivacyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        dialog.openPrivacyPolicy(context);
    }

    /**
     * 设置用户协议按钮
     */
    private void setupUserAgreementButton() {
        PrivacyDialogBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        dialogBinding.userAgreementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onUserAgreementClick(PrivacyDialog.this, view);
            }
        });
    }

    private static final void onUserAgreementClick(PrivacyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        dialog.openUserAgreement(context);
    }

    /**
     * 设置所有视图
     */
    public final void setupViews() {
        // Each step touches a different view, so their order does not matter; all of them need the
        // binding already assigned.
        setupContentText();
        setupPrivacyButton();
        setupUserAgreementButton();
        setupCancelButton();
        setupConfirmButton();
    }

    private void setupConfirmButton() {
        PrivacyDialogBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        dialogBinding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onConfirmClick(PrivacyDialog.this, view);
            }
        });
    }

    /**
     * 填充隐私政策对话框布局
     */
    public final PrivacyDialogBinding createBinding() {
        PrivacyDialogBinding dialogBinding = PrivacyDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(layoutInflater)");
        return dialogBinding;
    }

    /**
     * 打开隐私政策
     */
    public final void openPrivacyPolicy(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The intent is limited to this app's own package, so only a component of this app that
        // handles the webView action receives it.
        Intent intent = new Intent("com.product.template.webView");
        intent.setPackage(context.getPackageName());
        // The channel selects the URL resource: channels 10010 and 10014 get their own URLs, and
        // any other or null channel gets the default. The switch compares hash codes first and
        // equals confirms the match, so another string with the same hash still falls back to the
        // default.
        String channel = ChannelReader.getChannel(Utils.getApp());
        int urlRes = StringIds.privacyPolicyUrl;
        if (channel != null) {
            switch (channel.hashCode()) {
                case 46730192:
                    if (channel.equals("10010")) {
                        urlRes = StringIds.privacyPolicyUrl10010;
                        break;
                    }
                    break;
                case 46730196:
                    if (channel.equals("10014")) {
                        urlRes = StringIds.privacyPolicyUrl10014;
                        break;
                    }
                    break;
            }
        }
        // The web page receives the resolved URL and a fixed title through the url and title
        // extras.
        intent.putExtra("url", context.getString(urlRes));
        intent.putExtra("title", "隐私政策");
        context.startActivity(intent);
    }

    /**
     * 打开用户协议
     */
    public final void openUserAgreement(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("com.product.template.webView");
        intent.setPackage(context.getPackageName());
        // Same channel rule as openPrivacyPolicy, here choosing among the user agreement URL
        // resources.
        String channel = ChannelReader.getChannel(Utils.getApp());
        int urlRes = StringIds.userAgreementUrl;
        if (channel != null) {
            switch (channel.hashCode()) {
                case 46730192:
                    if (channel.equals("10010")) {
                        urlRes = StringIds.userAgreementUrl10010;
                        break;
                    }
                    break;
                case 46730196:
                    if (channel.equals("10014")) {
                        urlRes = StringIds.userAgreementUrl10014;
                        break;
                    }
                    break;
            }
        }
        intent.putExtra("url", context.getString(urlRes));
        intent.putExtra("title", "用户协议");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrivacyDialogBinding dialogBinding = createBinding();
        binding = dialogBinding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        // Content is set before configureWindow and setupViews, which act on the window and on the
        // bound views.
        setContentView(dialogBinding.getRoot());
        // Touches outside do not close the dialog, but the back key still cancels it, which goes
        // through dismiss and the callback.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        configureWindow();
        setupViews();
    }
}

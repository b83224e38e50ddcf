/*
 * Shows a full-screen confirmation dialog with a title, a message, a confirm button and a cancel
 * button. The texts and the two callbacks are fixed at construction; onCreate sets the layout,
 * makes the window transparent, full size and centered, fills the three texts and wires the two
 * click listeners. Each click dismisses the dialog and then runs its callback. The second
 * constructor replaces selected arguments with defaults chosen by a bit mask before delegating to
 * the first.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resources.LayoutIds;
import resources.ViewIds;

import statusbar.StatusBarHelper;

public final class ConfirmDialog extends Dialog {
   @NotNull
   private final String titleText;
   @NotNull
   private final String messageText;
   @NotNull
   private final String confirmText;
   @NotNull
   private final Function0<Unit> cancelCallback;
   @NotNull
   private final Function0<Unit> confirmCallback;

   public ConfirmDialog(@NotNull Context context, @NotNull String titleText, @NotNull String messageText, @NotNull String confirmText, @NotNull Function0<Unit> onCancel, @NotNull Function0<Unit> onConfirm) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(titleText, "titleText");
      Intrinsics.checkNotNullParameter(messageText, "messageText");
      Intrinsics.checkNotNullParameter(confirmText, "confirmText");
      Intrinsics.checkNotNullParameter(onCancel, "onCancel");
      Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmText = confirmText;
      this.cancelCallback = onCancel;
      this.confirmCallback = onConfirm;
   }

   // Applies default title, message, confirm text and cancel action for each bit set in defaultsMask.
   public ConfirmDialog(Context context, String titleText, String messageText, String confirmText, Function0 onCancel, Function0 onConfirm, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: defaultsMask 6 sets bits 2 and 4, so the title and message take the fixed
      // defaults while confirmText and onCancel stay as passed. Bit 1 is not tested, and onConfirm
      // always comes from the caller.
      this(context, (defaultsMask & 2) != 0 ? "获取权限" : titleText, (defaultsMask & 4) != 0 ? "此功能需要获取当前地理位置" : messageText, (defaultsMask & 8) != 0 ? "授权" : confirmText, (defaultsMask & 16) != 0 ? (Function0)DefaultCancelCallback.INSTANCE : onCancel, onConfirm);
   }

   private static final void onCancelClick(ConfirmDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      // Dismisses before invoking, so the callback runs with the dialog already closing.
      dialog.dismiss();
      dialog.cancelCallback.invoke();
   }

   private static final void onConfirmClick(ConfirmDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.dismiss();
      dialog.confirmCallback.invoke();
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.confirm_dialog);
      // Outside touches don't close it. cancelCallback runs only from the cancel view's click, not
      // when the dialog is closed some other way.
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      if (window != null) {
         // Color 0 is fully transparent, so only the layout's own drawing shows.
         window.setBackgroundDrawable(new ColorDrawable(0));
         WindowManager.LayoutParams params = window.getAttributes();
         // -1 is MATCH_PARENT for both sizes and 17 is Gravity.CENTER.
         params.width = -1;
         params.height = -1;
         params.gravity = 17;
         window.setAttributes(params);
      }

      ((TextView)this.findViewById(ViewIds.title)).setText(this.titleText);
      ((TextView)this.findViewById(ViewIds.message)).setText(this.messageText);
      ((TextView)this.findViewById(ViewIds.confirm)).setText(this.confirmText);
      // Captured by both click lambdas, which hand it to the static handlers.
      ConfirmDialog dialog = this;
      ((TextView)this.findViewById(ViewIds.cancel)).setOnClickListener(view -> onCancelClick(dialog, view));
      ((TextView)this.findViewById(ViewIds.confirm)).setOnClickListener(view -> onConfirmClick(dialog, view));
      // Applied to the decor view only when the window and its decor view both exist.
      StatusBarHelper helper = StatusBarHelper.INSTANCE;
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      Window dialogWindow = getWindow();
      if (dialogWindow != null) {
         View decorView = dialogWindow.getDecorView();
         if (decorView != null) {
            helper.applyTo(context, decorView);
         }
      }
   }
}

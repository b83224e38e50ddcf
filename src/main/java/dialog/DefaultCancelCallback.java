/*
 * Shared singleton that ConfirmDialog's defaulting constructor substitutes for onCancel when mask
 * bit 16 is set; invoke calls cancel and returns Unit.
 */
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default cancel action of ConfirmDialog: does nothing.
final class DefaultCancelCallback extends Lambda implements Function0 {
   public static final DefaultCancelCallback INSTANCE = new DefaultCancelCallback();

   DefaultCancelCallback() {
      // Arity 0: the function takes no arguments.
      super(0);
   }

   public final void cancel() {
   }

   @Override
   public Object invoke() {
      this.cancel();
      return Unit.INSTANCE;
   }
}

/*
 * Immutable holder for one order's display data: six text values, an icon resource id and a day
 * count, set once in the constructor and read back through getters. Dates and status arrive as
 * already formatted strings; nothing here parses or formats them.
 */
package order;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OrderSummary {
   @NotNull
   private final String name;
   @NotNull
   private final String orderText;
   @NotNull
   private final String fullDateText;
   @NotNull
   private final String shortDateText;
   @NotNull
   private final String descText;
   private final int iconRes;
   private final int daysAway;
   @NotNull
   private final String statusText;

   /**
    * Only the six strings are checked. iconRes and daysAway are plain ints, and any value is
    * accepted, including zero and negatives.
    */
   public OrderSummary(@NotNull String name, @NotNull String orderText, @NotNull String fullDateText, @NotNull String shortDateText, @NotNull String descText, int iconRes, int daysAway, @NotNull String statusText) {
      super();
      // Each check throws on a null argument, naming the parameter, in this order, so no field is
      // assigned unless all six pass.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(orderText, "orderText");
      Intrinsics.checkNotNullParameter(fullDateText, "fullDateText");
      Intrinsics.checkNotNullParameter(shortDateText, "shortDateText");
      Intrinsics.checkNotNullParameter(descText, "descText");
      Intrinsics.checkNotNullParameter(statusText, "statusText");
      this.name = name;
      this.orderText = orderText;
      this.fullDateText = fullDateText;
      this.shortDateText = shortDateText;
      this.descText = descText;
      this.iconRes = iconRes;
      this.daysAway = daysAway;
      this.statusText = statusText;
   }

   @NotNull
   public final String getDescText() {
      return this.descText;
   }

   @NotNull
   public final String getFullDateText() {
      return this.fullDateText;
   }

   /**
    * Returns the icon resource id exactly as passed, with no lookup or check.
    */
   public final int getIconRes() {
      return this.iconRes;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   public final int getDaysAway() {
      return this.daysAway;
   }

   @NotNull
   public final String getOrderText() {
      return this.orderText;
   }

   @NotNull
   public final String getShortDateText() {
      return this.shortDateText;
   }

   @NotNull
   public final String getStatusText() {
      return this.statusText;
   }
}

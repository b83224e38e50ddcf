/*
 * Turns one weather warning into a single string, for use as the per-item transform when a
 * report's warnings are joined.
 */
package app.notification;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import warning.WeatherWarning;

final class WarningFormatter extends Lambda<CharSequence> implements Function1<WeatherWarning, CharSequence> {
  public static final WarningFormatter instance = new WarningFormatter();

  WarningFormatter() {
    super(1);
  }

  /**
   * Fields are joined with no separators. The result feeds keyword matching in
   * AllergyNotifier.buildConditionText.
   */
  @Override
  public final CharSequence invoke(WeatherWarning warning) {
    Intrinsics.checkNotNullParameter(warning, "warning");
    // Java string concatenation writes any null field as the text "null" in the result.
    return warning.getType() + warning.getLevel() + warning.getTitle() + warning.getText();
  }
}

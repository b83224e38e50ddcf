/*
 * Converts a clock time, typed or picked, into one of twelve two-hour shichen and shows the time,
 * the shichen name and its range. parseTime turns the input text into a TimeValue,
 * getShichenByHour maps it to an entry of SHICHEN_RANGES, and the result is written to three text
 * views. Any edit to the input clears those views through the text watcher, so they stay blank
 * until the subtitle is tapped again. Picking a time in the dialog writes the text and then
 * updates at once. On start the input is filled with the current time and shown immediately.
 */
package ui.shichen;

import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.collections.CollectionsKt;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import toast.Toaster;

import statusbar.StatusBarHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import ui.cards.CardBinding;

import kotlin.text.StringsKt;

import app.base.BaseBindingActivity;

public final class ShichenActivity extends BaseBindingActivity<CardBinding> {
    /**
     * getShichenByHour indexes this array directly. Entry 0 spans midnight, and each later entry
     * starts two hours after the one before it, so this order must match that slot arithmetic.
     */
    private static final ShichenRange[] SHICHEN_RANGES = new ShichenRange[]{
            new ShichenRange("子", "23:00-01:00"),
            new ShichenRange("丑", "01:00-03:00"),
            new ShichenRange("寅", "03:00-05:00"),
            new ShichenRange("卯", "05:00-07:00"),
            new ShichenRange("辰", "07:00-09:00"),
            new ShichenRange("巳", "09:00-11:00"),
            new ShichenRange("午", "11:00-13:00"),
            new ShichenRange("未", "13:00-15:00"),
            new ShichenRange("申", "15:00-17:00"),
            new ShichenRange("酉", "17:00-19:00"),
            new ShichenRange("戌", "19:00-21:00"),
            new ShichenRange("亥", "21:00-23:00")
    };

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, this.getBinding().getRoot());
        this.getBinding().avatar.setOnClickListener((v) -> closeScreen(this, v));
        // Tapping the subtitle recomputes the result from whatever text the input currently holds.
        this.getBinding().subtitleText.setOnClickListener((v) -> onUpdateClicked(this, v));
        // Tapping the input opens the time picker instead of relying on typed text alone.
        this.getBinding().contentInput.setOnClickListener((v) -> onInputClicked(this, v));
        // The watcher is added before the initial setText, so that setText first clears the fields
        // and updateFromInput then fills them.
        this.getBinding().contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, even one that leaves a valid time, resets the display to "--".
                resetFields(ShichenActivity.this);
            }
        });
        this.getBinding().contentInput.setText(this.currentTimeText());
        this.updateFromInput();
    }

    @Override
    protected CardBinding createBinding() {
        CardBinding inflate = CardBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    private static final void closeScreen(ShichenActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private static final void onUpdateClicked(ShichenActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateFromInput();
    }

    private static final void onInputClicked(ShichenActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showTimePicker();
    }

    private final void updateFromInput() {
        Editable text = this.getBinding().contentInput.getText();
        // The text is trimmed, and a null Editable is treated as empty input.
        String input = text != null ? StringsKt.trim(text.toString()).toString() : null;
        if (input == null) {
            input = "";
        }

        boolean empty;
        if (input.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        if (empty) {
            // On empty input only a toast is shown, and the fields keep whatever the watcher last
            // set.
            Toaster.Logger.show("\u8bf7\u9009\u62e9\u73b0\u4ee3\u65f6\u523b");
        } else {
            ShichenActivity.TimeValue time = this.parseTime(input);
            if (time == null) {
                Toaster.Logger.show("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u65f6\u95f4");
            } else {
                ShichenActivity.ShichenRange shichen = this.getShichenByHour(time.hour());
                // The time is shown in normalized form, so "930" displays as "09:30".
                this.getBinding().likeText.setText((CharSequence) (this.padTwo(time.hour()) + ':' + this.padTwo(time.minute())));
                this.getBinding().timeText.setText((CharSequence) (shichen.name() + "\u65f6 (" + shichen.rangeText() + ')'));
                this.getBinding().nameText.setText((CharSequence) shichen.name());
            }
        }
    }

    // Each shichen covers two hours; 23:00 and 00:00 both fall into the first one.
    private final ShichenActivity.ShichenRange getShichenByHour(int hour) {
        // For example, hour 14 gives (14 + 1) / 2 = 7, which is the 13:00-15:00 entry, and hour 22
        // gives 11, the last entry. Hours above 23 would index past the array, but every caller
        // passes 0 to 23.
        int slot;
        if (hour != 0 && hour != 23) {
            slot = (hour + 1) / 2;
        } else {
            slot = 0;
        }

        int index = slot;
        return SHICHEN_RANGES[index];
    }

    private final ShichenActivity.TimeValue currentTime() {
        // HOUR_OF_DAY runs 0–23, so the result is always valid for getShichenByHour.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        return new ShichenActivity.TimeValue(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    private final String currentTimeText() {
        ShichenActivity.TimeValue now = this.currentTime();
        return this.padTwo(now.hour()) + ':' + this.padTwo(now.minute());
    }

    // Accepts "H:mm" (also with a full-width colon) or three to four digits like "930" / "1230".
    private final ShichenActivity.TimeValue parseTime(String rawValue) {
        // Full-width colons become ASCII colons, and all spaces are removed, so " 9 : 30" becomes
        // "9:30".
        String normalized = StringsKt.replace(rawValue, "\uff1a", ":", false);
        normalized = StringsKt.replace(normalized, " ", "", false);
        List parts;
        if (StringsKt.contains(normalized, ":", false)) {
            parts = StringsKt.split(normalized, new String[]{":"}, false, 0);
        } else if (normalized.length() != 3 && normalized.length() != 4) {
            parts = CollectionsKt.emptyList();
        } else {
            // Digits without a colon are split into the last two characters as minutes and the
            // rest as hours: "930" becomes 9 and 30, and "1230" becomes 12 and 30.
            parts = CollectionsKt.listOf(new String[]{StringsKt.take(normalized, normalized.length() - 2), StringsKt.takeLast(normalized, 2)});
        }

        // Inputs such as "12:30:45" (three parts) or "12345" (wrong length, empty list) are
        // rejected here.
        if (parts.size() != 2) {
            return null;
        } else {
            Integer hourValue = StringsKt.toIntOrNull((String) parts.get(0));
            if (hourValue != null) {
                int hour = hourValue.intValue();
                Integer minuteValue = StringsKt.toIntOrNull((String) parts.get(1));
                if (minuteValue != null) {
                    int minute = minuteValue.intValue();
                    boolean inRange;
                    // Hours must be 0 to 23 and minutes 0 to 59, so "24:00" and "9:75" both return
                    // null.
                    if (0 <= hour && hour < 24) {
                        inRange = true;
                    } else {
                        inRange = false;
                    }

                    if (inRange) {
                        if (0 <= minute && minute < 60) {
                            inRange = true;
                        } else {
                            inRange = false;
                        }

                        if (inRange) {
                            return new ShichenActivity.TimeValue(hour, minute);
                        }
                    }

                    return null;
                }
            }

            return null;
        }
    }

    private final void showTimePicker() {
        Editable text = this.getBinding().contentInput.getText();
        String input = text != null ? StringsKt.trim(text.toString()).toString() : null;
        if (input == null) {
            input = "";
        }

        // Unparsable input opens the dialog at the current time. The dialog's last argument
        // selects 24-hour mode.
        ShichenActivity.TimeValue time = this.parseTime(input);
        if (time == null) {
            time = this.currentTime();
        }

        (new TimePickerDialog(this, (picker, hour, minute) -> onTimeSet(this, picker, hour, minute), time.hour(), time.minute(), true)).show();
    }

    private static final void onTimeSet(ShichenActivity this$0, TimePicker picker, int hour, int minute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Setting the text fires the watcher, which clears the fields first. The update at the end
        // then refills them from the picked time.
        this$0.getBinding().contentInput.setText((CharSequence) (this$0.padTwo(hour) + ':' + this$0.padTwo(minute)));
        EditText input = this$0.getBinding().contentInput;
        CharSequence text = this$0.getBinding().contentInput.getText();
        // The cursor is placed at the end of the new text.
        input.setSelection(text != null ? text.length() : 0);
        this$0.updateFromInput();
    }

    private final String padTwo(int value) {
        // For example, 5 becomes "05" and 12 stays "12". Callers only pass hours and minutes,
        // which are never negative.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private final void clearDisplay() {
        this.getBinding().likeText.setText((CharSequence) "--");
        this.getBinding().timeText.setText((CharSequence) "--");
        this.getBinding().nameText.setText((CharSequence) "--");
    }

    /**
     * The text watcher calls this on every edit to blank the three result views.
     */
    public static final void resetFields(ShichenActivity this$0) {
        this$0.clearDisplay();
    }

    /**
     * The range text is only displayed and never parsed. The hour-to-entry mapping comes from
     * array position alone.
     */
    private static final class ShichenRange {
        private final String name;
        private final String rangeText;

        public ShichenRange(String name, String rangeText) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(rangeText, "rangeText");
            this.name = name;
            this.rangeText = rangeText;
        }

        public final String name() {
            return this.name;
        }

        public final String rangeText() {
            return this.rangeText;
        }
    }

    /**
     * This class does not check its values. parseTime and currentTime are what keep hour within 0
     * to 23 and minute within 0 to 59.
     */
    private static final class TimeValue {
        private final int hour;
        private final int minute;

        public TimeValue(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        public final int hour() {
            return this.hour;
        }

        public final int minute() {
            return this.minute;
        }
    }

    /**
     * The companion carries no state or methods.
     */
    public static final ShichenActivity.Companion companion = new ShichenActivity.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

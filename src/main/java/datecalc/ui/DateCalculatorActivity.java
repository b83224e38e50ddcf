/*
 * Shows today's date and, on tap, the date a typed number of days away along with its weekday.
 * initViews styles the status bar, wires the back icon and action text, and fills detailText.
 * calculate reads inputField, validates it, shifts a Calendar, and writes badgeText, valueText and
 * statusText.
 */
package datecalc.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.base.BaseBindingActivity;
import app.ui.ItemBinding;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.text.StringsKt;

import statusbar.StatusBarHelper;
import toast.Toaster;

/**
 * Date calculator: a number of days in, the date that many days from today and its weekday out.
 */
public final class DateCalculatorActivity extends BaseBindingActivity<ItemBinding> {

    @Override
    protected ItemBinding createBinding() {
        return ItemBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());
        getBinding().icon.setOnClickListener(view -> finish());
        getBinding().detailText.setText("今天是" + format(Calendar.getInstance(Locale.CHINA), "yyyy年M月d日 EEEE"));
        getBinding().actionText.setOnClickListener(view -> calculate());
    }

    private void calculate() {
        // Trimming lets input such as " 7 " parse as 7. Whitespace-only input becomes empty and
        // gets the first message.
        String input = StringsKt.trim(getBinding().inputField.getText().toString()).toString();
        if (input.isEmpty()) {
            Toaster.Logger.show("请输入天数");
            return;
        }
        // toIntOrNull returns null for non-digits, for decimals such as "1.5", and for values
        // beyond Int range such as "3000000000".
        Integer days = StringsKt.toIntOrNull(input);
        if (days == null) {
            Toaster.Logger.show("请输入有效的整数天数");
            return;
        }
        // Negative numbers count back from today.
        Calendar target = Calendar.getInstance(Locale.CHINA);
        // add rolls over month and year ends: January 30 plus 5 gives February 4.
        target.add(Calendar.DAY_OF_MONTH, days);
        // Zero takes the first branch. For -3 the second branch shows 3 with the other suffix.
        getBinding().badgeText.setText(days >= 0 ? days + "天后" : -days + "天前");
        getBinding().valueText.setText(format(target, "yyyy年M月d日"));
        getBinding().statusText.setText(format(target, "EEEE"));
    }

    private static String format(Calendar calendar, String pattern) {
        // Builds a new formatter on each call, so no instance is shared between calls.
        // Locale.CHINA gives Chinese weekday names for EEEE.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}

/*
 * Runs a screen that converts a wind speed between metres per second, kilometres per hour, miles
 * per hour and knots. Two pickers set the source and target units through a dropdown popup. A
 * convert button parses the typed value, routes it through metres per second and shows both sides
 * rounded to two decimals, and a copy button puts the last result on the clipboard. The field
 * lastResult ties these together: convert sets it, while changing a unit, clearing or editing the
 * input resets the shown results and nulls it. Copy therefore only offers a result that matches
 * the current input and units.
 */
package app.obsalor.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.Unit;

import databinding.ActivityWindSpeedConverterBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import resources.Dimens;

import statusbar.StatusBarHelper;

import toast.Toaster;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ui.rows.ListItemBinding;

import kotlin.text.StringsKt;

public final class WindSpeedConverterActivity extends BaseBindingActivity<ActivityWindSpeedConverterBinding> {
    /**
     * Text of the last successful conversion; it is null whenever the result lines show
     * placeholders.
     */
    private String lastResult;
    /**
     * Both units start at metres per second, so a fresh screen converts m/s to m/s until a picker
     * changes one.
     */
    private SpeedUnit sourceUnit = SpeedUnit.METER_PER_SECOND;
    private SpeedUnit targetUnit = SpeedUnit.METER_PER_SECOND;

    /**
     * Each unit carries a display label for the picker button, a short symbol appended to numbers,
     * and its size in metres per second. Conversion multiplies by the factor into m/s and divides
     * by it to get out of m/s.
     */
    private enum SpeedUnit {
        METER_PER_SECOND("米/秒 m/s", "m/s", 1.0d),
        /**
         * Equals 1000 m over 3600 s, so 36 km/h times this factor gives 10 m/s.
         */
        KILOMETER_PER_HOUR("公里/时 km/h", "km/h", 0.2777777777777778d),
        MILE_PER_HOUR("英里/时 mph", "mph", 0.44704d),
        KNOT("节 kn", "kn", 0.514444d);
        
        // How many metres per second one of this unit is.
        private final double factor;
        private final String label;
        private final String symbol;

        private SpeedUnit(String label2, String symbol2, double factor2) {
            this.label = label2;
            this.symbol = symbol2;
            this.factor = factor2;
        }

        public final String getLabel() {
            return this.label;
        }

        public final String getSymbol() {
            return this.symbol;
        }

        public final double toMetersPerSecond(double value) {
            return value * this.factor;
        }

        /**
         * Inverse of toMetersPerSecond. For example, 10 kn is 10 × 0.514444 = 5.14444 m/s, and
         * 5.14444 / 0.2777777777777778 ≈ 18.52 km/h.
         */
        public final double fromMetersPerSecond(double meters) {
            return meters / this.factor;
        }
    }

    private static final void onBackClick(WindSpeedConverterActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Opens the picker under the source button. On a choice it stores the new unit, refreshes both
     * labels and drops the old result, because that result was computed with the previous unit.
     */
    private static final void onSourceUnitClick(WindSpeedConverterActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LinearLayout sourceUnitAnchor = ((ActivityWindSpeedConverterBinding) this$0.getBinding()).sourceUnitButton;
        Intrinsics.checkNotNullExpressionValue(sourceUnitAnchor, "binding.sourceUnitButton");
        this$0.showUnitPopup(sourceUnitAnchor, this$0.sourceUnit, selected -> {
            Intrinsics.checkNotNullParameter(selected, "selected");
            this$0.sourceUnit = selected;
            this$0.updateUnitLabels();
            this$0.clearResult();
            return Unit.INSTANCE;
        });
    }

    /**
     * Same flow as the source picker, but it updates targetUnit.
     */
    private static final void onTargetUnitClick(WindSpeedConverterActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LinearLayout targetUnitAnchor = ((ActivityWindSpeedConverterBinding) this$0.getBinding()).targetUnitButton;
        Intrinsics.checkNotNullExpressionValue(targetUnitAnchor, "binding.targetUnitButton");
        this$0.showUnitPopup(targetUnitAnchor, this$0.targetUnit, selected -> {
            Intrinsics.checkNotNullParameter(selected, "selected");
            this$0.targetUnit = selected;
            this$0.updateUnitLabels();
            this$0.clearResult();
            return Unit.INSTANCE;
        });
    }

    private static final void onConvertClick(WindSpeedConverterActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.convert();
    }

    private static final void onClearClick(WindSpeedConverterActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.clearInput();
    }

    private static final void onCopyClick(WindSpeedConverterActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.copyResult();
    }

    /**
     * Writes both units' labels into the two unit buttons; it runs at start-up and after every
     * unit change.
     */
    private final void updateUnitLabels() {
        ((ActivityWindSpeedConverterBinding) getBinding()).sourceUnitText.setText(this.sourceUnit.getLabel());
        ((ActivityWindSpeedConverterBinding) getBinding()).targetUnitText.setText(this.targetUnit.getLabel());
    }

    /**
     * Resets both result lines to placeholders and forgets lastResult, so a later copy reports
     * that there is nothing to copy.
     */
    private final void clearResult() {
        ((ActivityWindSpeedConverterBinding) getBinding()).sourceResultText.setText("--");
        ((ActivityWindSpeedConverterBinding) getBinding()).targetResultText.setText("--");
        this.lastResult = null;
    }

    /**
     * Builds a new popup on every call from a layout with one row per unit, and marks the row of
     * the current unit. The popup is shown below the anchor, offset by the small spacing. It is
     * focusable and outside-touchable with a transparent background, so tapping elsewhere closes
     * it without calling onUnitSelected.
     */
    private final void showUnitPopup(View anchor, SpeedUnit selectedUnit, Function1<? super SpeedUnit, Unit> onUnitSelected) {
        ListItemBinding popupBinding = ListItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(popupBinding, "inflate(layoutInflater)");
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        LinearLayout root = popupBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "popupBinding.root");
        statusBarHelper.applyTo(this, root);
        // -2 is WRAP_CONTENT for both width and height; the final true makes the window focusable.
        PopupWindow popupWindow = new PopupWindow((View) popupBinding.getRoot(), -2, -2, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setElevation(getResources().getDimension(Dimens.spacingSmall));
        TextView meterPerSecondOption = popupBinding.meterPerSecondText;
        Intrinsics.checkNotNullExpressionValue(meterPerSecondOption, "popupBinding.meterPerSecondText");
        bindUnitOption(meterPerSecondOption, SpeedUnit.METER_PER_SECOND, selectedUnit, popupWindow, onUnitSelected);
        TextView kilometerPerHourOption = popupBinding.kilometerPerHourText;
        Intrinsics.checkNotNullExpressionValue(kilometerPerHourOption, "popupBinding.kilometerPerHourText");
        bindUnitOption(kilometerPerHourOption, SpeedUnit.KILOMETER_PER_HOUR, selectedUnit, popupWindow, onUnitSelected);
        TextView milePerHourOption = popupBinding.milePerHourText;
        Intrinsics.checkNotNullExpressionValue(milePerHourOption, "popupBinding.milePerHourText");
        bindUnitOption(milePerHourOption, SpeedUnit.MILE_PER_HOUR, selectedUnit, popupWindow, onUnitSelected);
        TextView knotOption = popupBinding.knotText;
        Intrinsics.checkNotNullExpressionValue(knotOption, "popupBinding.knotText");
        bindUnitOption(knotOption, SpeedUnit.KNOT, selectedUnit, popupWindow, onUnitSelected);
        popupWindow.showAsDropDown(anchor, 0, getResources().getDimensionPixelSize(Dimens.spacingSmall));
    }

    /**
     * Colours the option one way when it matches the current unit and another way otherwise. A tap
     * on it reports this unit and closes the popup.
     */
    private final void bindUnitOption(TextView target, SpeedUnit unit, SpeedUnit selectedUnit, PopupWindow popupWindow, Function1<? super SpeedUnit, Unit> onUnitSelected) {
        target.setTextColor(Color.parseColor(unit == selectedUnit ? "#FFFF6F91" : "#FF8A8A8A"));
        target.setOnClickListener(view -> onUnitOptionClicked(onUnitSelected, unit, popupWindow, view));
    }

    /**
     * The callback runs before dismiss, so labels and results are already updated when the popup
     * closes.
     */
    private static final void onUnitOptionClicked(Function1 $onSelected, SpeedUnit $unit, PopupWindow $popupWindow, View view) {
        Intrinsics.checkNotNullParameter($onSelected, "$onSelected");
        Intrinsics.checkNotNullParameter($unit, "$unit");
        Intrinsics.checkNotNullParameter($popupWindow, "$popupWindow");
        $onSelected.invoke($unit);
        $popupWindow.dismiss();
    }

    /**
     * Reads and trims the input, then rejects it in this order: empty, not a finite number,
     * negative. A valid value goes into m/s through the source unit and back out through the
     * target unit. Both sides are formatted and shown, then joined with " = " into lastResult.
     * Rejected input only shows a toast and leaves the shown results and lastResult as they were.
     */
    private final void convert() {
        CharSequence rawInput;
        Editable text = ((ActivityWindSpeedConverterBinding) getBinding()).speedInput.getText();
        String value = null;
        // A null Editable or null text falls back to the empty string, so it is caught by the
        // empty-input check below.
        if (!(text == null || (rawInput = text.toString()) == null)) {
            value = StringsKt.trim(rawInput).toString();
        }
        if (value == null) {
            value = "";
        }
        if (value.length() == 0) {
            Toaster.Logger.show("请输入风速数值");
            return;
        }
        Double inputValue = StringsKt.toDoubleOrNull(value);
        if (inputValue == null || Double.isNaN(inputValue.doubleValue()) || Double.isInfinite(inputValue.doubleValue())) {
            Toaster.Logger.show("请输入正确的风速数值");
        } else if (inputValue.doubleValue() < 0.0d) {
            Toaster.Logger.show("风速不能为负数");
        } else {
            double metersPerSecond = this.sourceUnit.toMetersPerSecond(inputValue.doubleValue());
            String sourceText = formatValue(inputValue.doubleValue()) + this.sourceUnit.getSymbol();
            // Symbols are appended with no space. For example, 36 with source km/h and target m/s
            // shows "36km/h" and "10m/s", and lastResult becomes "36km/h = 10m/s".
            String targetText = formatValue(this.targetUnit.fromMetersPerSecond(metersPerSecond)) + this.targetUnit.getSymbol();
            ((ActivityWindSpeedConverterBinding) getBinding()).sourceResultText.setText(sourceText);
            ((ActivityWindSpeedConverterBinding) getBinding()).targetResultText.setText(targetText);
            this.lastResult = sourceText + " = " + targetText;
        }
    }

    /**
     * Emptying the field fires the text watcher, which clears results only when lastResult is set.
     * The direct clearResult call then resets the placeholders in every case.
     */
    private final void clearInput() {
        Editable text = ((ActivityWindSpeedConverterBinding) getBinding()).speedInput.getText();
        if (text != null) {
            text.clear();
        }
        clearResult();
    }

    /**
     * Copies lastResult as plain text. It shows one toast when there is no result, and a failure
     * toast when the clipboard service is not a ClipboardManager.
     */
    private final void copyResult() {
        Unit unit;
        CharSequence result = this.lastResult;
        if (result == null || result.length() == 0) {
            Toaster.Logger.show("暂无可复制结果");
            return;
        }
        Object systemService = getSystemService("clipboard");
        if (!(systemService instanceof ClipboardManager)) {
            systemService = null;
        }
        ClipboardManager clipboardManager = (ClipboardManager) systemService;
        // unit stays null only when no clipboard manager was found, and that null selects the
        // failure toast below.
        if (clipboardManager == null) {
            unit = null;
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("风速换算", result));
            Toaster.Logger.show("已复制结果");
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            Toaster.Logger.show("复制失败");
        }
    }

    /**
     * Rounds half-up to two decimals and strips trailing zeros, so 18.519984 becomes 18.52 and
     * 10.000 becomes 10. toPlainString keeps 100, which is stored after stripping as 1E+2,
     * printing as "100". Values that round to zero, such as 0.004, return "0" through the explicit
     * check.
     */
    private final String formatValue(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        String plainString = decimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "{\n            decimal.toPlainString()\n        }");
        return plainString;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        statusBarHelper.applyTo(this, root);
        ((ActivityWindSpeedConverterBinding) getBinding()).backButton.setOnClickListener(v -> onBackClick(this, v));
        ((ActivityWindSpeedConverterBinding) getBinding()).sourceUnitButton.setOnClickListener(v -> onSourceUnitClick(this, v));
        ((ActivityWindSpeedConverterBinding) getBinding()).targetUnitButton.setOnClickListener(v -> onTargetUnitClick(this, v));
        ((ActivityWindSpeedConverterBinding) getBinding()).convertButton.setOnClickListener(v -> onConvertClick(this, v));
        ((ActivityWindSpeedConverterBinding) getBinding()).clearButton.setOnClickListener(v -> onClearClick(this, v));
        ((ActivityWindSpeedConverterBinding) getBinding()).copyButton.setOnClickListener(v -> onCopyClick(this, v));
        // Editing the input invalidates a result that is shown.
        ((ActivityWindSpeedConverterBinding) getBinding()).speedInput.addTextChangedListener(new TextWatcher() {
            // Runs after every edit, including the one made by clearInput; the null check skips
            // clearing when no result is shown.
            @Override
            public void afterTextChanged(Editable editable) {
                if (lastResult != null) {
                    clearResult();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // Shows the starting unit labels and placeholder results before any input is typed.
        updateUnitLabels();
        clearResult();
    }

    @Override
    protected ActivityWindSpeedConverterBinding createBinding() {
        ActivityWindSpeedConverterBinding inflate = ActivityWindSpeedConverterBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}

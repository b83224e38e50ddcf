/*
 * Converts a typed temperature between Celsius, Fahrenheit and Kelvin and lets the user copy the
 * result. initViews wires every button and the input watcher. The unit buttons open a popup whose
 * selection updates sourceUnit or targetUnit, refreshes the labels and clears the shown result.
 * convert validates the input, converts through Celsius as a common pivot, shows both formatted
 * values and fills resultText. resultText is the copyable result: it is null whenever no current
 * result matches the input, and every edit, unit change or clear resets it.
 */
package temperature.converter;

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

import databinding.ActivityTemperatureConverterBinding;

import kotlin.Unit;

import toast.Toaster;

import statusbar.StatusBarHelper;

import kotlin.jvm.functions.Function1;

import resources.Dimens;

import popupbinding.UnitPopupBinding;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TemperatureConverterActivity extends BaseBindingActivity<ActivityTemperatureConverterBinding> {
    private TemperatureUnit sourceUnit = TemperatureUnit.CELSIUS;
    private TemperatureUnit targetUnit = TemperatureUnit.FAHRENHEIT;
    /**
     * Null means nothing is available to copy; convert sets it and resetResult clears it.
     */
    private String resultText;

    @Override
    protected ActivityTemperatureConverterBinding createBinding() {
        ActivityTemperatureConverterBinding activityBinding = ActivityTemperatureConverterBinding.inflate(getLayoutInflater());
        return activityBinding;
    }

    @Override
    protected void initViews() {
        // Sets up the status bar before applying the helper to the root layout.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor("#D9E9BB")
                .init();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        ConstraintLayout root = getBinding().getRoot();
        statusBarHelper.applyTo(this, root);

        getBinding().backButton.setOnClickListener(v -> {
            onBackClicked(this, v);
        });

        getBinding().sourceUnitButton.setOnClickListener(v -> {
            onSourceUnitClicked(this, v);
        });

        getBinding().targetUnitButton.setOnClickListener(v -> {
            onTargetUnitClicked(this, v);
        });

        getBinding().convertButton.setOnClickListener(v -> {
            onConvertClicked(this, v);
        });

        getBinding().clearButton.setOnClickListener(v -> {
            onClearClicked(this, v);
        });

        getBinding().copyButton.setOnClickListener(v -> {
            onCopyClicked(this, v);
        });

        getBinding().inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit after a conversion invalidates the shown result, so a stale value can't
                // be copied. The null check skips redundant resets while no result is shown.
                if (resultText != null) {
                    resetResult();
                }
            }
        });

        // Shows the default Celsius-to-Fahrenheit pair and empty placeholders on first display.
        updateUnitLabels();
        resetResult();
    }

    private static final void onBackClicked(TemperatureConverterActivity activity, View view) {
        activity.finish();
    }

    private static final void onSourceUnitClicked(TemperatureConverterActivity activity, View view) {
        LinearLayout anchor = activity.getBinding().sourceUnitButton;
        // The callback runs when an option is tapped. Changing a unit clears the result, because
        // the old value no longer matches the chosen units.
        activity.showUnitPopup(anchor, activity.sourceUnit, selected -> {
            activity.sourceUnit = selected;
            activity.updateUnitLabels();
            activity.resetResult();
            return Unit.INSTANCE;
        });
    }

    private static final void onTargetUnitClicked(TemperatureConverterActivity activity, View view) {
        LinearLayout anchor = activity.getBinding().targetUnitButton;
        activity.showUnitPopup(anchor, activity.targetUnit, selected -> {
            activity.targetUnit = selected;
            activity.updateUnitLabels();
            activity.resetResult();
            return Unit.INSTANCE;
        });
    }

    private static final void onConvertClicked(TemperatureConverterActivity activity, View view) {
        activity.convert();
    }

    private static final void onClearClicked(TemperatureConverterActivity activity, View view) {
        activity.clearInput();
    }

    private static final void onCopyClicked(TemperatureConverterActivity activity, View view) {
        activity.copyResult();
    }

    /**
     * Runs the selection callback first and then closes the popup.
     */
    private static final void onUnitOptionClicked(Function1 onSelected, TemperatureUnit unit, PopupWindow popupWindow, View view) {
        onSelected.invoke(unit);
        popupWindow.dismiss();
    }

    private final void updateUnitLabels() {
        getBinding().sourceUnitText.setText(sourceUnit.getLabel());
        getBinding().targetUnitText.setText(targetUnit.getLabel());
    }

    private final void resetResult() {
        getBinding().sourceResultText.setText("--");
        getBinding().targetResultText.setText("--");
        resultText = null;
    }

    private final void showUnitPopup(View anchor, TemperatureUnit current, Function1<? super TemperatureUnit, Unit> callback) {
        UnitPopupBinding popupBinding = UnitPopupBinding.inflate(getLayoutInflater());
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        LinearLayout root = popupBinding.getRoot();
        statusBarHelper.applyTo(this, root);
        // The two -2 sizes are WRAP_CONTENT, and true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(
                popupBinding.getRoot(),
                -2,
                -2,
                true
        );
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setElevation(getResources().getDimension(Dimens.spacingSmall));

        // Each popup inflates a fresh layout and binds all three options. The unit currently in
        // use is highlighted.
        TextView celsiusText = popupBinding.celsiusText;
        bindUnitOption(celsiusText, TemperatureUnit.CELSIUS, current, popupWindow, callback);

        TextView fahrenheitText = popupBinding.fahrenheitText;
        bindUnitOption(fahrenheitText, TemperatureUnit.FAHRENHEIT, current, popupWindow, callback);

        TextView kelvinText = popupBinding.kelvinText;
        bindUnitOption(kelvinText, TemperatureUnit.KELVIN, current, popupWindow, callback);
        popupWindow.showAsDropDown(anchor, 0, getResources().getDimensionPixelSize(Dimens.spacingSmall));
    }

    private final void bindUnitOption(TextView textView, TemperatureUnit option, TemperatureUnit current, PopupWindow popupWindow, Function1<? super TemperatureUnit, Unit> onSelected) {
        // Only the option equal to the current unit gets the highlight color; the others stay
        // grey.
        String color = option == current ? "#FFFF6F91" : "#FF8A8A8A";
        textView.setTextColor(Color.parseColor(color));
        textView.setOnClickListener(v -> onUnitOptionClicked(onSelected, option, popupWindow, v));
    }

    private final void convert() {
        Editable text = getBinding().inputEditText.getText();
        // The input is trimmed first, so surrounding spaces neither block parsing nor count as
        // content.
        String inputText = text != null ? StringsKt.trim(text.toString()).toString() : null;
        if (inputText == null) {
            inputText = "";
        }
        if (inputText.length() == 0) {
            Toaster.Logger.show("请输入温度数值");
            return;
        }
        Double inputValue = StringsKt.toDoubleOrNull(inputText);
        // Rejects text that doesn't parse, and also parsed NaN or infinite values.
        if (inputValue == null || Double.isNaN(inputValue) || Double.isInfinite(inputValue)) {
            Toaster.Logger.show("请输入正确的温度数值");
            return;
        }
        double celsius = sourceUnit.convertToCelsius(inputValue);
        // The check is done in Celsius so one limit covers all three source units. For example,
        // -500 ℉ gives (-532) * 5 / 9, about -295.6, and is rejected, while 0 K gives exactly
        // -273.15 and is accepted.
        if (celsius < -273.15d) {
            Toaster.Logger.show("温度低于绝对零度");
            return;
        }

        double targetValue = targetUnit.convertFromCelsius(celsius);
        // For example, 100 ℉ to Celsius shows "100℉" and "37.78℃", and resultText becomes "100℉ =
        // 37.78℃".
        String sourceFormatted = formatValue(inputValue) + sourceUnit.getSymbol();
        String targetFormatted = formatValue(targetValue) + targetUnit.getSymbol();
        getBinding().sourceResultText.setText(sourceFormatted);
        getBinding().targetResultText.setText(targetFormatted);
        resultText = sourceFormatted + " = " + targetFormatted;
    }

    private final void clearInput() {
        Editable editable = getBinding().inputEditText.getText();
        if (editable != null) {
            editable.clear();
        }
        // Clearing the text already triggers the watcher when a result exists; this call also
        // resets the display when no result was shown.
        resetResult();
    }

    private final void copyResult() {
        CharSequence charSequence = resultText;
        if (charSequence == null || charSequence.length() == 0) {
            Toaster.Logger.show("暂无可复制结果");
            return;
        }
        Object systemService = getSystemService("clipboard");
        // A missing or unexpected service gives null, which is reported instead of causing a
        // crash.
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboardManager == null) {
            Toaster.Logger.show("复制失败");
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("温度换算", charSequence));
        Toaster.Logger.show("已复制结果");
    }

    private final String formatValue(double value) {
        // Rounds half-up to two places and then drops trailing zeros, so 98.6 gives 98.6, 37.777…
        // gives 37.78 and 32.0 gives 32.
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Compares by value, so anything that rounds to zero, such as 0.004, prints as a plain 0.
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        // toPlainString avoids exponent form, so 100 prints as "100" and not "1E+2" after the
        // zeros are stripped.
        String plainString = decimal.toPlainString();
        return plainString;
    }

    /**
     * Each unit converts only to and from Celsius. Any pair of units therefore converts in two
     * steps, with Celsius in between. label is shown on the unit buttons and symbol is appended to
     * the formatted numbers.
     */
    private enum TemperatureUnit {
        CELSIUS("摄氏度 ℃", "℃") {
            @Override
            public double convertToCelsius(double value) {
                return value;
            }

            @Override
            public double convertFromCelsius(double celsius) {
                return celsius;
            }
        },
        FAHRENHEIT("华氏度 ℉", "℉") {
            @Override
            public double convertToCelsius(double value) {
                // For example, 212 ℉ gives (212 - 32) * 5 / 9 = 100 ℃.
                return (value - 32.0) * 5.0 / 9.0;
            }

            @Override
            public double convertFromCelsius(double celsius) {
                return celsius * 9.0 / 5.0 + 32.0;
            }
        },
        KELVIN("开尔文 K", "K") {
            @Override
            public double convertToCelsius(double value) {
                // Subtracts 273.15, so 0 K gives -273.15 ℃.
                return value + -273.15;
            }

            @Override
            public double convertFromCelsius(double celsius) {
                // Adds 273.15, so 25 ℃ gives 298.15 K.
                return celsius - -273.15;
            }
        };

        private final String label;
        private final String symbol;

        TemperatureUnit(String label, String symbol) {
            this.label = label;
            this.symbol = symbol;
        }

        public abstract double convertFromCelsius(double celsius);

        public abstract double convertToCelsius(double value);

        public final String getLabel() {
            return label;
        }

        public final String getSymbol() {
            return symbol;
        }
    }
}

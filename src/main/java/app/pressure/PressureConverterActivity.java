/*
 * Runs a pressure unit converter screen. The user types a value, picks source and target units
 * from drop-down popups, and taps views to convert, clear, copy or leave. Conversion goes through
 * hectopascals as a common base, so each unit needs only one factor. The shared state is the two
 * selected units and the last result string. convert fills result and the two output views, while
 * any unit change or input edit resets both views to "--" and clears result, so copyResult only
 * copies a result matching the current input and units.
 */
package app.pressure;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import binding3.WeatherItemBinding;

import databinding.PopupUnitBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import resources.Dimens;

import toast.Toaster;

import statusbar.StatusBarHelper;

import app.base.BaseBindingActivity;

public final class PressureConverterActivity
        extends BaseBindingActivity<WeatherItemBinding> {
    /**
     * Each unit carries a display label, a symbol appended to formatted numbers, and its
     * hPa-per-unit factor. toHectopascal multiplies and fromHectopascal divides, so 760 mmHg
     * becomes 760 × 1.333223684 ≈ 1013.25 hPa, and that becomes 1013.25 / 33.8638866667 ≈ 29.92
     * inHg.
     */
    private enum PressureUnit {
        HECTOPASCAL("百帕 hPa", "hPa", 1.0),
        MILLIMETER_MERCURY("毫米汞柱 mmHg", "mmHg", 1.333223684),
        INCH_MERCURY("英寸汞柱 inHg", "inHg", 33.8638866667);

        private final String label;
        private final String symbol;
        // 换算为百帕时的倍数
        private final double factor;

        PressureUnit(String label, String symbol, double factor) {
            this.label = label;
            this.symbol = symbol;
            this.factor = factor;
        }

        double toHectopascal(double value) {
            return value * factor;
        }

        double fromHectopascal(double value) {
            return value / factor;
        }

        String getLabel() {
            return label;
        }

        String getSymbol() {
            return symbol;
        }
    }

    /**
     * Both units start as hPa, so converting before any choice returns the input value unchanged.
     */
    private PressureUnit sourceUnit = PressureUnit.HECTOPASCAL;
    private PressureUnit targetUnit = PressureUnit.HECTOPASCAL;
    // 最近一次换算结果，供复制使用
    private String result;

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());
        getBinding().iconImage.setOnClickListener(view -> finish());
        // Each unit button opens a popup with its current unit highlighted. The callback stores
        // the choice, refreshes both labels and drops any stale result; as a Kotlin Function1 it
        // must return Unit.INSTANCE.
        getBinding().sourceUnitButton.setOnClickListener(view ->
                showUnitPopup(getBinding().sourceUnitButton, sourceUnit, selected -> {
                    sourceUnit = selected;
                    updateUnitLabels();
                    resetResultViews();
                    return Unit.INSTANCE;
                }));
        getBinding().targetUnitButton.setOnClickListener(view ->
                showUnitPopup(getBinding().targetUnitButton, targetUnit, selected -> {
                    targetUnit = selected;
                    updateUnitLabels();
                    resetResultViews();
                    return Unit.INSTANCE;
                }));
        // The title, subtitle and detail text views act as the convert, clear and copy buttons.
        getBinding().titleText.setOnClickListener(view -> convert());
        getBinding().subtitleText.setOnClickListener(view -> clearInput());
        getBinding().detailText.setOnClickListener(view -> copyResult());
        getBinding().inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The guard on result skips rewriting the output views while nothing is converted.
                // Once a result exists, the first edit discards it.
                if (result != null) resetResultViews();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        // In the initial state, the labels show the default units and the outputs show
        // placeholders.
        updateUnitLabels();
        resetResultViews();
    }

    private void updateUnitLabels() {
        getBinding().labelText.setText(sourceUnit.getLabel());
        getBinding().footerText.setText(targetUnit.getLabel());
    }

    private void resetResultViews() {
        getBinding().valueText.setText("--");
        getBinding().extraText.setText("--");
        // Clearing result here is what makes copyResult refuse to copy after the units or input
        // change.
        result = null;
    }

    private void showUnitPopup(
            View anchor,
            PressureUnit current,
            Function1<? super PressureUnit, Unit> onSelected) {
        // A fresh binding and popup are built on every open, so the highlight always reflects the
        // unit passed in.
        PopupUnitBinding popupBinding = PopupUnitBinding.inflate(getLayoutInflater());
        StatusBarHelper.INSTANCE.applyTo(this, popupBinding.getRoot());

        // The popup is focusable and accepts outside touches, so touching elsewhere dismisses it.
        PopupWindow popupWindow = new PopupWindow(
                popupBinding.getRoot(), WRAP_CONTENT, WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setElevation(getResources().getDimension(Dimens.spacingSmall));

        bindUnitOption(popupBinding.hectopascalText, PressureUnit.HECTOPASCAL,
                current, popupWindow, onSelected);
        bindUnitOption(popupBinding.millimeterMercuryText,
                PressureUnit.MILLIMETER_MERCURY, current, popupWindow, onSelected);
        bindUnitOption(popupBinding.inchMercuryText, PressureUnit.INCH_MERCURY,
                current, popupWindow, onSelected);
        // The popup is shown below the anchor button, offset down by spacingSmall pixels.
        popupWindow.showAsDropDown(anchor, 0,
                getResources().getDimensionPixelSize(Dimens.spacingSmall));
    }

    private void bindUnitOption(
            TextView textView,
            PressureUnit unit,
            PressureUnit current,
            PopupWindow popupWindow,
            Function1<? super PressureUnit, Unit> onSelected) {
        // The option equal to the current unit gets one color and the other options a second
        // color.
        textView.setTextColor(
                Color.parseColor(unit == current ? "#FFFF6F91" : "#FF8A8A8A"));
        textView.setOnClickListener(view -> {
            // The callback runs before dismiss, so labels and outputs are already updated when the
            // popup closes.
            onSelected.invoke(unit);
            popupWindow.dismiss();
        });
    }

    private void convert() {
        Editable text = getBinding().inputField.getText();
        // Input is trimmed first, so text made only of whitespace counts as empty.
        String input = text != null ? StringsKt.trim(text.toString()).toString() : "";
        if (input.isEmpty()) {
            Toaster.Logger.show("请输入气压数值");
            return;
        }
        Double value = StringsKt.toDoubleOrNull(input);
        if (value == null || value.isNaN() || value.isInfinite()) {
            Toaster.Logger.show("请输入正确的气压数值");
            return;
        }
        // This rejects zero and negative input, including -0.0, since -0.0 <= 0.0 holds.
        if (value <= 0.0) {
            Toaster.Logger.show("气压必须大于0");
            return;
        }

        // For example, 30 inHg with target hPa gives 30 × 33.8638866667 ≈ 1015.9166, formatted as
        // "1015.92hPa" with no space before the symbol.
        double hectopascal = sourceUnit.toHectopascal(value);
        double converted = targetUnit.fromHectopascal(hectopascal);
        String sourceText = formatValue(value) + sourceUnit.getSymbol();
        String targetText = formatValue(converted) + targetUnit.getSymbol();

        getBinding().valueText.setText(sourceText);
        getBinding().extraText.setText(targetText);
        // result joins both strings, as in "30inHg = 1015.92hPa", and is the exact text copyResult
        // puts on the clipboard.
        result = sourceText + " = " + targetText;
    }

    private void clearInput() {
        Editable text = getBinding().inputField.getText();
        if (text != null) {
            // Clearing the editable fires afterTextChanged, which resets the outputs if a result
            // existed. The reset below also covers the case where none did.
            text.clear();
        }
        resetResultViews();
    }

    private void copyResult() {
        String text = result;
        if (text == null || text.isEmpty()) {
            Toaster.Logger.show("暂无可复制结果");
            return;
        }
        // getSystemService may return null; the instanceof check turns that into the failure
        // toast.
        Object service = getSystemService(CLIPBOARD_SERVICE);
        ClipboardManager cm = service instanceof ClipboardManager ? (ClipboardManager) service : null;
        if (cm == null) {
            Toaster.Logger.show("复制失败");
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("气压换算", text));
        Toaster.Logger.show("已复制结果");
    }

    private String formatValue(double value) {
        // BigDecimal.valueOf goes through the double's decimal string, then the value is rounded
        // half-up to two places and trailing zeros are dropped. So 1015.9166 gives 1015.92, and
        // 100.0 becomes 100.00, strips to 1E+2 and prints as 100 through toPlainString.
        BigDecimal decimal = BigDecimal.valueOf(value)
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        // Any value that rounds to zero, such as a converted 0.001, prints as "0" rather than a
        // scaled zero string.
        return decimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : decimal.toPlainString();
    }

    @Override
    protected WeatherItemBinding createBinding() {
        return WeatherItemBinding.inflate(getLayoutInflater());
    }
}

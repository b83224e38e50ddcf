/*
 * Converts a temperature in degrees Celsius and a relative humidity in percent into a dew point
 * and shows the result. The calculate button trims and validates both inputs, runs
 * computeDewPoint, writes formatted summaries to two result views and stores a copyable text in
 * resultText. Editing either input or pressing clear resets the views to "--" and nulls
 * resultText, so copy only works while the shown result still matches the inputs.
 */
package app.dewpoint;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import statusbar.StatusBarHelper;
import kotlin.text.StringsKt;
import toast.Toaster;
import ui.dewpoint.DewPointLayoutBinding;

/**
 * 露点换算界面
 *
 */
public final class DewPointActivity extends BaseBindingActivity<DewPointLayoutBinding> {

    /**
     * Null whenever no valid result is shown; it is set only at the end of a successful
     * calculation and is read by the watcher and by copyResult.
     */
    @Nullable
    private String resultText;

    @Override
    protected DewPointLayoutBinding createBinding() {
        DewPointLayoutBinding binding = DewPointLayoutBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor("#D9E9BB")
                .init();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        ConstraintLayout root = getBinding().getRoot();
        statusBarHelper.applyTo(this, root);

        getBinding().backButton.setOnClickListener(view -> finish());
        getBinding().calculateButton.setOnClickListener(view -> calculateDewPoint());
        getBinding().clearButton.setOnClickListener(view -> clearInputs());
        getBinding().copyButton.setOnClickListener(view -> copyResult());

        // Any edit invalidates a previously shown result
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checking resultText first skips resetting the views on every keystroke when no
                // result is shown.
                if (resultText != null) {
                    clearResults();
                }
            }
        };
        getBinding().temperatureInput.addTextChangedListener(watcher);
        getBinding().humidityInput.addTextChangedListener(watcher);

        // Starts in the empty state, so both result views show "--" before any calculation.
        clearResults();
    }

    /**
     * Each check returns early with a toast at the first problem, in this order: empty text,
     * unparsable number, the absolute-zero limit, the humidity range, then a non-finite result.
     */
    private void calculateDewPoint() {
        String temperatureRaw = getBinding().temperatureInput.getText() != null
                ? StringsKt.trim(getBinding().temperatureInput.getText().toString()).toString()
                : null;
        String temperatureValue = temperatureRaw != null ? temperatureRaw : "";
        String humidityRaw = getBinding().humidityInput.getText() != null
                ? StringsKt.trim(getBinding().humidityInput.getText().toString()).toString()
                : null;
        String humidityValue = humidityRaw != null ? humidityRaw : "";

        if (temperatureValue.length() == 0) {
            Toaster.Logger.show("请输入当前温度");
            return;
        }

        if (humidityValue.length() == 0) {
            Toaster.Logger.show("请输入相对湿度");
            return;
        }

        Double temperature = StringsKt.toDoubleOrNull(temperatureValue);
        if (temperature == null || Double.isNaN(temperature) || Double.isInfinite(temperature)) {
            Toaster.Logger.show("请输入正确的温度");
            return;
        }

        if (temperature < -273.15) {
            Toaster.Logger.show("温度低于绝对零度");
            return;
        }

        Double humidity = StringsKt.toDoubleOrNull(humidityValue);
        if (humidity == null || Double.isNaN(humidity) || Double.isInfinite(humidity)) {
            Toaster.Logger.show("请输入正确的相对湿度");
            return;
        }

        // Zero is excluded because ln(0) in computeDewPoint would be negative infinity.
        if (humidity <= 0 || humidity > 100) {
            Toaster.Logger.show("相对湿度需大于0且不超过100");
            return;
        }

        double dewPoint = computeDewPoint(temperature, humidity);
        // Valid inputs can still give a non-finite result: a temperature of exactly -243.04 makes
        // b + temperatureC zero, alpha infinite and the final quotient NaN.
        if (Double.isNaN(dewPoint) || Double.isInfinite(dewPoint)) {
            Toaster.Logger.show("露点温度计算失败");
            return;
        }

        String inputSummary = formatNumber(temperature) + "℃ / " + formatNumber(humidity) + "%RH";
        String dewPointSummary = formatNumber(dewPoint) + "℃";
        getBinding().tempHumidityView.setText(inputSummary);
        getBinding().dewPointView.setText(dewPointSummary);

        resultText = "温度/湿度: " + inputSummary + "\n露点温度: " + dewPointSummary;
    }

    /**
     * Magnus-type approximation: alpha = ln(RH/100) + aT/(b+T), and the dew point is
     * b·alpha/(a−alpha); for 25 ℃ and 50 %, alpha = -0.6931 + 1.6439 = 0.9507, giving
     * 243.04·0.9507/16.6743 ≈ 13.86 ℃.
     */
    private double computeDewPoint(double temperatureC, double humidityPercent) {
        double a = 17.625;
        double b = 243.04;
        double alpha = Math.log(humidityPercent / 100.0) + (a * temperatureC) / (b + temperatureC);
        return (b * alpha) / (a - alpha);
    }

    private void clearInputs() {
        if (getBinding().temperatureInput.getText() != null) {
            getBinding().temperatureInput.getText().clear();
        }
        if (getBinding().humidityInput.getText() != null) {
            getBinding().humidityInput.getText().clear();
        }
        clearResults();
    }

    private void copyResult() {
        CharSequence text = resultText;
        if (text == null || text.length() == 0) {
            Toaster.Logger.show("暂无可复制结果");
            return;
        }

        // A null or unexpected service object fails the instanceof check, and both cases end in
        // the failure toast.
        Object systemService = getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager clipboard = systemService instanceof ClipboardManager
                ? (ClipboardManager) systemService
                : null;
        if (clipboard == null) {
            Toaster.Logger.show("复制失败");
            return;
        }

        ClipData clip = ClipData.newPlainText("露点换算", text);
        clipboard.setPrimaryClip(clip);
        Toaster.Logger.show("已复制结果");
    }

    /**
     * Rounds to two decimals half-up and drops trailing zeros, so 13.8577 becomes "13.86" and 25.0
     * becomes "25"; toPlainString keeps 100 as "100" rather than the "1E+2" that stripping leaves.
     */
    private String formatNumber(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value)
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        // Any value that rounds to zero, such as 0.004 or -0.004, returns "0".
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    /**
     * Leaves resultText null so that copyResult reports there is nothing to copy.
     */
    private void clearResults() {
        getBinding().tempHumidityView.setText("--");
        getBinding().dewPointView.setText("--");
        resultText = null;
    }
}

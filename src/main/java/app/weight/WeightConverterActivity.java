/*
 * Converts a weight typed in kilograms into jin and pounds when the button is pressed. convert
 * trims, parses and validates the input, then writes both results through formatNumber. Any edit
 * to the input resets both results to placeholders, so old results never stay next to changed
 * input.
 */
package app.weight;

import android.text.Editable;
import android.text.TextWatcher;

import app.base.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import statusbar.StatusBarHelper;
import toast.Toaster;
import weightbinding.WeightConverterBinding;
import kotlin.text.StringsKt;

public final class WeightConverterActivity extends BaseBindingActivity<WeightConverterBinding> {
    public static final Companion Companion = new Companion();
    /**
     * BigDecimal factors keep the arithmetic exact; the pound factor carries eleven decimals.
     */
    private static final BigDecimal JIN_PER_KG = new BigDecimal("2");
    private static final BigDecimal POUND_PER_KG = new BigDecimal("2.20462262185");

    @Override
    protected WeightConverterBinding createBinding() {
        return WeightConverterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());

        getBinding().backButton.setOnClickListener(view -> finish());
        getBinding().convertButton.setOnClickListener(view -> convert());
        getBinding().weightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so results are shown only after an explicit convert.
                resetResults();
            }
        });
        resetResults();
    }

    private void convert() {
        Editable text = getBinding().weightInput.getText();
        // Surrounding whitespace is trimmed before parsing.
        String kg = text != null ? StringsKt.trim((CharSequence) text.toString()).toString() : "";
        if (kg.isEmpty()) {
            Toaster.Logger.show("请输入重量数值");
            return;
        }
        // Returns null for text that is not a decimal number, such as "1.2.3".
        BigDecimal value = StringsKt.toBigDecimalOrNull(kg);
        if (value == null) {
            Toaster.Logger.show("请输入正确的重量数值");
            return;
        }
        // Zero passes this check and converts to 0 in both units.
        if (value.compareTo(BigDecimal.ZERO) < 0) {
            Toaster.Logger.show("重量不能为负数");
            return;
        }
        // For 1.5 kg this gives 3.0 jin and 3.306933932775 pounds, shown as 3 and 3.31.
        BigDecimal jin = value.multiply(JIN_PER_KG);
        BigDecimal pound = value.multiply(POUND_PER_KG);
        String kgText = formatNumber(value);
        getBinding().jinText.setText(kgText + " kg=" + formatNumber(jin) + " 斤");
        getBinding().poundText.setText(kgText + " kg=" + formatNumber(pound) + " 磅");
    }

    private String formatNumber(BigDecimal value) {
        // Rounds half up to two decimals, then strips zeros; 100.00 becomes 1E+2, which
        // toPlainString prints as "100". Any zero value is printed as "0".
        BigDecimal scaled = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return scaled.compareTo(BigDecimal.ZERO) == 0 ? "0" : scaled.toPlainString();
    }

    private void resetResults() {
        getBinding().jinText.setText("--");
        getBinding().poundText.setText("--");
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

/*
 * Lists the held report's weather warnings. initViews styles the status bar, wires the back button
 * and title, then inflates one row per warning into warningList and shows emptyText only when
 * there are none. WeatherRepository is read once here, so a later report does not change a screen
 * that is already open.
 */
package personal.entry.screen;

import android.view.View;

import app.base.BaseBindingActivity;
import app.binding.WarningItemBinding;
import app.weather.model.WeatherReport;

import com.gyf.immersionbar.ImmersionBar;

import databinding.MineEntryBinding;
import repository.WeatherRepository;
import statusbar.StatusBarHelper;
import warning.WeatherWarning;

/**
 * The Mine tab's entry screen: the current report's warnings, one WarningItemBinding row each, or
 * a plain line when there are none.
 */
public final class MineEntryActivity extends BaseBindingActivity<MineEntryBinding> {

    @Override
    protected MineEntryBinding createBinding() {
        return MineEntryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());
        getBinding().backButton.setOnClickListener(view -> finish());
        getBinding().titleText.setText("天气预警");
        WeatherReport report = WeatherRepository.INSTANCE.getCurrent();
        for (WeatherWarning warning : report.getWarnings()) {
            // Passing true adds each row to warningList as it is inflated, so rows appear in
            // report order.
            WarningItemBinding row = WarningItemBinding.inflate(getLayoutInflater(), getBinding().warningList, true);
            row.titleText.setText(warning.getTitle());
            row.levelText.setText(warning.getLevel());
            row.tipText.setText(warning.getType());
            row.detailText.setText(warning.getText());
        }
        // The rows and this line exclude each other: a single warning makes it GONE.
        getBinding().emptyText.setVisibility(report.getWarnings().isEmpty() ? View.VISIBLE : View.GONE);
    }
}

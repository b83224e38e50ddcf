package ninthpage.tool.page.ui;

import app.base.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import databinding.PageBinding;
import statusbar.StatusBarHelper;

/**
 * A tool card's page: back button and title. The tenth card's page is this page with its own title.
 */
public class NinthPageActivity extends BaseBindingActivity<PageBinding> {

    @Override
    protected PageBinding createBinding() {
        return PageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());
        getBinding().backButton.setOnClickListener(view -> finish());
        getBinding().titleText.setText(pageTitle());
    }

    protected String pageTitle() {
        return "第九页";
    }
}

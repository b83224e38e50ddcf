package tenthpage.page.ui;

import ninthpage.tool.page.ui.NinthPageActivity;

/**
 * The tenth tool card's page: the ninth page's back button and title, titled 第十页.
 */
public final class TenthPageActivity extends NinthPageActivity {

    @Override
    protected String pageTitle() {
        return "第十页";
    }
}

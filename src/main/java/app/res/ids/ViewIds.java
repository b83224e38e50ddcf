/*
 * Exposes three generated view IDs under shorter names, for the title, agree and exit views.
 */
package app.res.ids;

import app.R;

public final class ViewIds {
    public static final int titleViewId = R.id.tv_title;           // 2131296618
    public static final int agreeViewId = R.id.iv_agree;          // 2131297092
    public static final int exitViewId = R.id.iv_exit;            // 2131297240
}

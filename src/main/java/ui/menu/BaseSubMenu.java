/*
 * Combines BaseMenu with android.view.SubMenu without declaring any members of its own.
 */
package ui.menu;

import android.view.SubMenu;

public interface BaseSubMenu extends BaseMenu, SubMenu {
}

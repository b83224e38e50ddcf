/*
 * Marker interface that adds nothing to android.view.Menu; BaseSubMenu extends it.
 */
package ui.menu;

import android.view.Menu;

public interface BaseMenu extends Menu {
}

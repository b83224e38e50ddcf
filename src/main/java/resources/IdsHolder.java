/*
 * Exposes a single int constant, appFont, assigned once when the class initializes.
 */
package resources;

public final class IdsHolder {
    public static final int appFont;

    static {
        appFont = 2131230720;
    }
}

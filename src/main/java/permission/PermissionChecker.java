package permission;

import android.content.Context;

import city.CityManager;

/** The notification permission's state, and how often the user has refused it (kept by CityManager). */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context) {
        return NotificationPermission.instance.isEnabled(context);
    }

    /** A grant resets the refusal count, a refusal adds one. */
    public static void markRequested(String permission, boolean granted) {
        CityManager.instance.setPermissionGranted(permission, granted);
    }

    /** How many times in a row the user has refused the permission. */
    public static int refusalCount(String permission) {
        return CityManager.instance.getPermissionCount(permission);
    }
}

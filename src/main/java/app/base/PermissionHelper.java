package app.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Permission checks made before a screen asks the system for a permission.
 */
public final class PermissionHelper {
    public static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * Fine or coarse location is enough: the city is looked up from the coordinates either way.
     */
    public boolean hasLocationPermission(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}

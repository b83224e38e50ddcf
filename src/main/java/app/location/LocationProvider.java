package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Current position from the platform LocationManager.
 */
public final class LocationProvider {
    public static final LocationProvider instance = new LocationProvider();

    private LocationProvider() {
    }

    /**
     * The newest last-known fix of the enabled providers, or null when none has one. Throws
     * SecurityException without a location permission.
     */
    public Location getLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}

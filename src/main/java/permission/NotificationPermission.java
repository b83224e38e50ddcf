package permission;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may post notifications (on Android 13+ this follows POST_NOTIFICATIONS). */
public final class NotificationPermission {
    public static final NotificationPermission instance = new NotificationPermission();

    private NotificationPermission() {
    }

    public boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}

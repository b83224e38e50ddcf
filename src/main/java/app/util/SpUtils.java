/*
 * Keeps one cached SharedPreferences wrapper per file name, created on first request and shared
 * after that. Reads go straight to the underlying prefs. Each write opens its own editor and
 * either commits synchronously or applies asynchronously, as a flag chooses. The two-argument
 * write overloads always apply.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("ApplySharedPref")
public final class SpUtils {

    /**
     * Keyed only by the resolved file name, so the mode passed on later calls for a name that is
     * already cached has no effect.
     */
    private static final Map<String, SpUtils> instances = new ConcurrentHashMap<>();
    private        SharedPreferences prefs;

    private SpUtils(String name, int mode) {
        prefs = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(name, mode);
    }

    public static SpUtils getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SpUtils getByName(String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(String spName, int mode) {
        // Null, empty and whitespace-only names all resolve to the same "spUtils" file, so
        // getDefault shares its instance with getByName("spUtils").
        if (isBlank(spName)) spName = "spUtils";
        SpUtils spUtils = instances.get(spName);
        if (spUtils == null) {
            // Double-checked creation: the second lookup under the class lock stops two racing
            // threads from each building an instance and one replacing the other in the map.
            synchronized (SpUtils.class) {
                spUtils = instances.get(spName);
                if (spUtils == null) {
                    spUtils = new SpUtils(spName, mode);
                    instances.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }

    private static boolean isBlank(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * A missing key reads as an empty string rather than null.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * commit blocks until the write reaches disk, and its success result is discarded here; apply
     * updates memory at once and writes in the background.
     */
    public void putInt(String key, int value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public void putInt(String key, int value) {
        putInt(key, value, false);
    }

    public void putString(String key, String value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putString(String key, String value) {
        putString(key, value, false);
    }

    public void putBoolean(String key, boolean value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void remove(String key, boolean isCommit) {
        if (isCommit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    public void remove(String key) {
        remove(key, false);
    }
}

package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local per-key replacements for remote config values. There is no store until one is created
 * with a context; RemoteConfigHelper then reads every remote value through it.
 */
public final class ConfigOverrideStore {
    private static ConfigOverrideStore instance;

    private final Preferences preferences;

    private ConfigOverrideStore(Context context) {
        preferences = new Preferences(context.getSharedPreferences("qw_cmn_rc_overrides", Context.MODE_PRIVATE));
    }

    public static ConfigOverrideStore getInstance() {
        return instance;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /**
     * Stored values by key; a key that is not stored gives the default passed in.
     */
    public static final class Preferences {
        private final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        public long getLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }

        public double getDouble(String key, double defValue) {
            return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : defValue;
        }

        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }
    }
}

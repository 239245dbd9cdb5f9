/*
 * Wraps one FirebaseRemoteConfig per process and answers typed lookups. init stores overrides and
 * registers an activity tracker. The first activity creation then runs setup, which merges
 * defaults and overrides into values, builds the singleton, hands values to Firebase as defaults
 * and starts fetchAndActivate. Fetch completion records the outcome and runs queued whenFetched
 * callbacks. Getters choose between the local and the remote value, and throw
 * IllegalStateException before setup has run.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoteConfigHelper {
    /**
     * Overrides from init, merged last in setup so they win over every other source; setup reads
     * their size, so init must run before the first activity is created.
     */
    private static Map overrides;

    /**
     * Merged local table built once by setup, given to Firebase as defaults and also read directly
     * by the getters.
     */
    private static Map values;
    /**
     * Maps from addOverrides, merged in the order added; any added after setup has run are never
     * merged.
     */
    private static final List pendingOverrides = new ArrayList();
    private final FirebaseRemoteConfig config;
    private static RemoteConfigHelper instance;
    private static final List callbacks = new ArrayList();
    /**
     * Set on completion whether or not the fetch worked; fetchSucceeded keeps the outcome for
     * callers that arrive later.
     */
    private static boolean fetched = false;
    private static boolean fetchSucceeded = false;

    /**
     * Builds the helper lazily when the first activity it sees is created; all other activity
     * events are ignored.
     */
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setup(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Only activities created after this registration reach the tracker, so call it before the
     * first activity starts.
     */
    public static void init(Application application, Map overrideDefaults) {
        // The default app normally comes from FirebaseInitProvider before this runs; where no
        // provider has run, it is made here from the google_app_id resources.
        FirebaseApp.initializeApp(application);
        overrides = overrideDefaults;
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static void addOverrides(Map overrideDefaults) {
        pendingOverrides.add(overrideDefaults);
    }

    /**
     * Runs on every activity creation but builds only once. Later maps overwrite earlier keys:
     * defaults {a:1,b:2}, pending {b:3} and init overrides {b:4,c:5} give values {a:1,b:4,c:5}.
     */
    private static void setup(Activity activity) {
        if (instance == null) {
            Map defaults = DefaultConfig.getDefaults();
            Map combined = new HashMap(defaults.size() + overrides.size());
            values = combined;
            combined.putAll(defaults);

            for (Map pending : (List<Map>) pendingOverrides) {
                values.putAll(pending);
            }
            values.putAll(overrides);
            instance = new RemoteConfigHelper(activity);
        }
    }

    private RemoteConfigHelper(Activity activity) {
        final long start = System.currentTimeMillis();
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        config = rc;
        // Fetches within an hour of the last successful one reuse cached values, and a fetch gives
        // up after 10 seconds.
        rc.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).setFetchTimeoutInSeconds(10).build());
        rc.setDefaultsAsync(values);
        final Context app = activity.getApplicationContext();
        rc.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(app, start, task));
    }

    private static void onFetchComplete(Context app, long fetchStart, Task task) {
        AppUtils.logElapsedTime(app, "remote_config_loaded", fetchStart);
        fetched = true;
        boolean success = task.isSuccessful();
        fetchSucceeded = success;
        if (success) {
            Log.d("QW_RemoteConfig", "Config params updated successfully");
            if (AppUtils.isDebuggable(app)) {
                new RemoteConfigDiffLogger(FirebaseRemoteConfig.getInstance().getAll(), values).logDiff();
            }
        } else {
            Log.e("QW_RemoteConfig", "Config params fetch failed");
        }

        for (BooleanCallback callback : (List<BooleanCallback>) callbacks) {
            callback.onResult(success);
        }
        callbacks.clear();
    }

    /**
     * If the fetch has finished, answers at once with the stored outcome; otherwise the callback
     * waits until onFetchComplete runs it and clears the list.
     */
    public static void whenFetched(BooleanCallback callback) {
        if (fetched) {
            callback.onResult(fetchSucceeded);
        } else {
            callbacks.add(callback);
        }
    }

    public static String getString3(Context context, String key) {
        return getString2(context, key, false);
    }

    /**
     * Returns the local value when the key is in values and either the build is debuggable without
     * forceRC, or Firebase has no value for the key; a null local value becomes "". Otherwise it
     * uses the remote string, replaced by ConfigOverrideStore's preference when that store exists
     * and holds the key. Example: in a debuggable build with forceRC false, a key in values gives
     * the local value even after a remote fetch.
     */
    public static String getString2(Context context, String key, boolean forceRC) {
        if (instance != null) {
            // Source 0 is FirebaseRemoteConfig.VALUE_SOURCE_STATIC, meaning neither a fetched
            // value nor a default is set for the key.
            boolean rcSet = instance.config.getValue(key).getSource() != 0;
            if ((!forceRC && AppUtils.isDebuggable(context) || !rcSet) && values.containsKey(key)) {
                String str2 = (String) values.get(key);
                return str2 == null ? "" : str2;
            }
            String str = instance.config.getString(key);
            return ConfigOverrideStore.getInstance() != null ? ConfigOverrideStore.getInstance().getPreferences().getString(key, str) : str;
        }
        throw new IllegalStateException("FirebaseRCHelper is not configured");
    }

    /**
     * Has no forceRC. The remote value, possibly replaced by ConfigOverrideStore, is used when the
     * build is not debuggable and Firebase has a value, or when values lacks the key. Otherwise
     * the local entry, which must be a Number, is returned; getDouble follows the same rule.
     */
    public static long getLong2(Context context, String key) {
        if (instance != null) {
            boolean rcSet = instance.config.getValue(key).getSource() != 0;
            if (!AppUtils.isDebuggable(context) && rcSet || !values.containsKey(key)) {
                long and = instance.config.getLong(key);
                return ConfigOverrideStore.getInstance() != null ? ConfigOverrideStore.getInstance().getPreferences().getLong(key, and) : and;
            }
            return ((Number) values.get(key)).longValue();
        }
        throw new IllegalStateException("FirebaseRCHelper is not configured");
    }

    public static double getDouble(Context context, String key) {
        if (instance != null) {
            boolean rcSet = instance.config.getValue(key).getSource() != 0;
            if (!AppUtils.isDebuggable(context) && rcSet || !values.containsKey(key)) {
                double dL = instance.config.getDouble(key);
                return ConfigOverrideStore.getInstance() != null ? ConfigOverrideStore.getInstance().getPreferences().getDouble(key, dL) : dL;
            }
            return ((Number) values.get(key)).doubleValue();
        }
        throw new IllegalStateException("FirebaseRCHelper is not configured");
    }

    public static boolean getBoolean2(Context context, String key) {
        if (instance != null) {
            boolean rcSet = instance.config.getValue(key).getSource() != 0;
            if (!AppUtils.isDebuggable(context) && rcSet || !values.containsKey(key)) {
                boolean zK = instance.config.getBoolean(key);
                return ConfigOverrideStore.getInstance() != null ? ConfigOverrideStore.getInstance().getPreferences().getBoolean(key, zK) : zK;
            }
            return ((Boolean) values.get(key)).booleanValue();
        }
        throw new IllegalStateException("FirebaseRCHelper is not configured");
    }

    /**
     * Returns the remote config keys that start with key, not their values, and bypasses both
     * values and ConfigOverrideStore.
     */
    public static Set getStringSet(Context context, String key) {
        if (instance != null) {
            return instance.config.getKeysByPrefix(key);
        }
        throw new IllegalStateException("FirebaseRCHelper is not configured");
    }

    public static FirebaseRemoteConfig getConfig() {
        if (instance != null) {
            return instance.config;
        }
        throw new IllegalStateException("FirebaseRCHelper is not configured");
    }
}

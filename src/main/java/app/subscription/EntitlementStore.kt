/*
 * Keeps one boolean per access level, under active_ plus the level's id, and one device ID string
 * in a private preferences file. Every caller shares a single store, built on first use from the
 * application context.
 */
package app.subscription

import android.content.Context
import android.content.SharedPreferences

/**
 * Persists the last known state of each access level and the generated device ID.
 */
class EntitlementStore private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("mn_subs_entitlements", Context.MODE_PRIVATE)

    /**
     * An id that was never written reads as inactive.
     */
    fun isActive(id: String): Boolean = prefs.getBoolean(KEY_ACTIVE_PREFIX + id, false)

    fun setActive(id: String, isActive: Boolean) {
        prefs.edit().putBoolean(KEY_ACTIVE_PREFIX + id, isActive).apply()
    }

    fun getStoredDeviceId(): String? = prefs.getString(KEY_DEVICE_ID, null)

    fun saveDeviceId(deviceId: String) {
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }

    companion object {
        private const val KEY_ACTIVE_PREFIX = "active_"
        private const val KEY_DEVICE_ID = "device_id"

        @Volatile
        private var instance: EntitlementStore? = null

        /**
         * Double-checked locking: the second null check inside the lock stops two threads from
         * each building a store.
         */
        fun getInstance(context: Context): EntitlementStore =
            instance ?: synchronized(this) {
                instance ?: EntitlementStore(context).also { instance = it }
            }
    }
}

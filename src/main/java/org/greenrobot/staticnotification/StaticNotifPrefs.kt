package org.greenrobot.staticnotification

import android.content.Context
import android.content.SharedPreferences

object StaticNotifPrefs {
    fun isNotificationOn(context: Context): Boolean {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("mn_staticnotification", Context.MODE_PRIVATE)
        // Until a value is saved, this follows the remote config flag, so the default can change
        // after a fetch. The flag is read only then: the daily worker also runs in a process where
        // no activity has set up remote config.
        return if (sharedPreferences.contains("status")) sharedPreferences.getBoolean("status", false)
        else StaticNotificationModule.isEnabledByConfig(context)
    }

    /**
     * Returns the count before the increment. apply writes asynchronously, so the new value is
     * visible in memory at once.
     */
    fun incrementOpenCount(context: Context): Long {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("mn_staticnotification", Context.MODE_PRIVATE)
        val count = sharedPreferences.getLong("open_count", 0)
        sharedPreferences.edit().putLong("open_count", count + 1).apply()
        return count
    }

    fun saveNotificationOn(context: Context, isOn: Boolean) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("mn_staticnotification", Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("status", isOn).apply()
    }
}

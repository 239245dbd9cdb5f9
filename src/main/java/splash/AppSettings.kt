package splash

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * Settings the splash prepares for the rest of the app: the time of the first launch, which tags
 * purchases with the user's age in days.
 */
class AppSettings private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /**
     * Keeps the first value ever recorded.
     */
    fun recordFirstLaunch() {
        if (!prefs.contains(KEY_FIRST_LAUNCH)) {
            prefs.edit().putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply()
        }
    }

    /**
     * "d" followed by the whole days since the first launch, e.g. "d0" on the install day.
     */
    fun getTagSuffix(): String {
        val now = System.currentTimeMillis()
        val firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now)
        return "d" + TimeUnit.MILLISECONDS.toDays(now - firstLaunch)
    }

    companion object {
        private const val KEY_FIRST_LAUNCH = "first_launch_time"

        @Volatile
        private var instance: AppSettings? = null

        fun getInstance(context: Context): AppSettings =
            instance ?: synchronized(this) {
                instance ?: AppSettings(context).also { instance = it }
            }
    }
}

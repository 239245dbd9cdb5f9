package splash

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the app settings while the splash is shown, off the main thread.
 */
class SplashLoader private constructor(private val activity: Activity) {

    suspend fun load() = withContext(Dispatchers.IO) {
        AppSettings.getInstance(activity).recordFirstLaunch()
    }

    companion object {
        fun create(activity: Activity): SplashLoader = SplashLoader(activity)
    }
}

package startup

import android.os.Handler
import android.os.Looper

/**
 * Runs start-up work on the main thread after the current task (e.g. Application.onCreate) ends.
 */
object AppStartup {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}

package loader

import android.util.Log

/**
 * Called once the modules are set up at process start. No module registers a layout with it, so
 * there is nothing to preload and it only records the call.
 */
object AppLayoutLoader {
    fun load() {
        Log.d("QW_AppLayoutLoader", "load")
    }
}

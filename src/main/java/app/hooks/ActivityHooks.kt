/*
 * Holds a list of initializers. Once install registers this object with an Application, it calls
 * every initializer in registration order for each AppCompatActivity as it is created. Other
 * activity types and all other lifecycle events do nothing.
 */
package app.hooks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.ActivityInitializer

/**
 * Runs the registered initializers for every AppCompatActivity as it is created, once installed
 * on the application.
 */
object ActivityHooks : Application.ActivityLifecycleCallbacks {
    private val initializers = mutableListOf<ActivityInitializer>()

    fun install(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Duplicates are kept, so registering the same initializer twice runs it twice.
     */
    fun registerInitializer(initializer: ActivityInitializer) {
        initializers.add(initializer)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity) {
            // Iterating a snapshot lets an initializer register another one mid-loop without a
            // concurrent-modification error. The new one first runs for the next activity created.
            initializers.toList().forEach { it.initialize(activity) }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

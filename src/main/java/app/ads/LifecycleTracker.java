/*
 * Forwards resume, pause and destroy of every activity in the application to one Listener, and
 * separately tracks through ProcessLifecycleOwner whether the whole process is in the foreground.
 * The constructor registers both hooks and unregister removes them. Call them as a pair, because
 * the application and process lifecycle keep holding the hooks, and through them the listener,
 * until unregister runs. foreground starts true and flips on process start and stop.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class LifecycleTracker {
    private final Listener listener;
    /**
     * Starts true, so a read before the first process start or stop treats the app as visible; it
     * is written only by the process observer.
     */
    public boolean foreground = true;

    public interface Listener {
        void onResume(Activity activity);
        void onPause(Activity activity);
        void onDestroy(Activity activity);
    }

    public LifecycleTracker(Activity activity, Listener listener) {
        this.listener = listener;
        // Field initializers run before this body, so lifecycleCallbacks and observer are already
        // built here even though they are declared further down.
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // A newly added lifecycle observer is brought up to the current state, so onStart runs
        // right away if the process is already started.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    public void unregister(Activity activity) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) { }

                @Override
                public void onActivityResumed(Activity activity) { listener.onResume(activity); }

                @Override
                public void onActivityPaused(Activity activity) {
                    listener.onPause(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) { }

                @Override
                public void onActivityStopped(Activity activity) { }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

                @Override
                public void onActivityDestroyed(Activity activity) { listener.onDestroy(activity); }
            };

    private final DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
        @Override
        public void onStart(LifecycleOwner owner) {
            foreground = true;
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            foreground = false;
        }
    };
}

/*
 * Starts an activity from any Context and returns a PendingResult that later carries the result
 * code and data. When the Context is a ComponentActivity, each launch registers its own callback
 * under a new key in that activity's ActivityResultRegistry, launches through it and unregisters
 * on the first result. From any other Context the intent is started directly, and its
 * PendingResult never receives anything. PendingResult keeps whichever arrives first, the callback
 * or the result, so onResult works before or after delivery.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import app.launcher.ActivityResultCallback;
import app.options.ActivityLaunchOptions;
import app.result.ActivityLaunchRequest;
import app.result.ActivityResult2;

/**
 * Starts an activity for a result from a Context and hands the result to the callback given to
 * onResult. A result can be read only when the Context is a ComponentActivity; from any other
 * Context the activity is just started and no result arrives.
 */
public final class ActivityLauncher {

    /**
     * Shared by every launcher, so each registration key built from it differs within the process,
     * for example "#0" then "#1".
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Context context;

    private ActivityLauncher(final Context context) {
        this.context = context;
    }

    public static ActivityLauncher from(final Context context) {
        return new ActivityLauncher(context);
    }

    public PendingResult launch(final Intent intent) {
        return launch(new ActivityLaunchRequest(intent, null));
    }

    private PendingResult launch(final ActivityLaunchRequest request) {
        final PendingResult pending = new PendingResult();
        final ActivityLaunchOptions options = request.getOptions();
        if (context instanceof ComponentActivity) {
            final ActivityResultRegistry registry = ((ComponentActivity) context).getActivityResultRegistry();
            final String key = "app.launch.ActivityLauncher#" + nextKey.getAndIncrement();
            // A one-element array lets the lambda reach the launcher that register returns,
            // because that launcher is not assigned yet when the lambda is created.
            final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
            holder[0] = registry.register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
                // The registration is removed on its first result, so each launch uses its key
                // once.
                holder[0].unregister();
                pending.deliver(new ActivityResult2(result.getResultCode(), result.getData()));
            });
            // A null options object or null inner options both launch without transition options.
            holder[0].launch(request.getIntent(), options == null ? null : options.getOptions());
        } else {
            final Intent intent = request.getIntent();
            // An Activity can start another activity in its own task; any other Context gets
            // FLAG_ACTIVITY_NEW_TASK added to the request's Intent.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent, options == null || options.getOptions() == null ? null : options.getOptions().toBundle());
        }
        return pending;
    }

    /**
     * The result still to come from a started activity; the callback receives it once.
     */
    public static final class PendingResult {
        private ActivityResultCallback callback;
        private ActivityResult2 result;

        /**
         * Setting a callback replaces the previous one; if the result is already stored, it is
         * handed over at once.
         */
        public void onResult(final ActivityResultCallback callback) {
            this.callback = callback;
            if (result != null) {
                callback.onResult(result);
            }
        }

        /**
         * Stores the result so a callback set later still gets it; a callback already set gets it
         * now.
         */
        private void deliver(final ActivityResult2 result) {
            this.result = result;
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }
}

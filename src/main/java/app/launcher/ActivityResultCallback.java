package app.launcher;

import app.result.ActivityResult2;

/**
 * Receives the result of an activity started for a result.
 */
public interface ActivityResultCallback {
    void onResult(ActivityResult2 result);
}

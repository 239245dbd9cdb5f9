/*
 * A callback that receives an AppCompatActivity to set it up.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityInitializer {
    void initialize(AppCompatActivity activity);
}

/*
 * Builds a new NavOptions on each call with the shared slides: forward navigation enters from the
 * right and leaves to the left, and going back reverses both.
 */
package app.ads;

import androidx.navigation.NavOptions;

public final class NavAnimations {
    public static final NavAnimations INSTANCE = new NavAnimations();

    private NavAnimations() {
    }

    public final NavOptions defaultAnimations() {
        return new NavOptions.Builder()
            .setEnterAnim(AnimationIds.qw_cmn_from_right)
            .setExitAnim(AnimationIds.qw_cmn_to_left)
            .setPopEnterAnim(AnimationIds.qw_cmn_from_left)
            .setPopExitAnim(AnimationIds.qw_cmn_to_right)
            .build();
    }
}

package androidx.compose.animation;

import animation.AnimationSpec;

/**
 * Base of f_2; b returns the animation spec.
 */
abstract class e_2 {
    e_2(Object marker) {
    }

    public abstract AnimationSpec b();
}

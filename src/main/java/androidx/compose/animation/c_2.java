package androidx.compose.animation;

import animation.AnimationSpec;

/**
 * Base of d_2; b returns the animation spec.
 */
abstract class c_2 {
    c_2(Object marker) {
    }

    public abstract AnimationSpec b();
}

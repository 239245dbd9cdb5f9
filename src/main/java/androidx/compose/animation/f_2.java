/*
 * Subclass of e_2 that passes null to its parent constructor, stores one AnimationSpec and returns
 * it unchanged from b().
 */
package androidx.compose.animation;

import animation.AnimationSpec;

final class f_2 extends e_2 {
    private final AnimationSpec d;

    public f_2(AnimationSpec animationSpec) {
        super(null);
        this.d = animationSpec;
    }

    @Override
    public AnimationSpec b() {
        return this.d;
    }
}

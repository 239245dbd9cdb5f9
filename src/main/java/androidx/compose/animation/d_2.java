/*
 * Subclass of c_2 that passes null to its parent constructor, stores one AnimationSpec and returns
 * it unchanged from b().
 */
package androidx.compose.animation;

import animation.AnimationSpec;

final class d_2 extends c_2 {
    private final AnimationSpec c;

    public d_2(AnimationSpec animationSpec) {
        super(null);
        this.c = animationSpec;
    }

    @Override
    public AnimationSpec b() {
        return this.c;
    }
}

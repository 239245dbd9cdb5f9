package app.render;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of the render graph that outputs frames: each frame it renders goes to every target, in
 * the order they were added. A null target is not attached.
 */
public abstract class RenderItem {
    protected final List<RenderTarget> targets = new CopyOnWriteArrayList<>();

    public void addTarget(RenderTarget target) {
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public void addFilter(RenderTarget target) {
        addTarget(target);
    }

    public void removeFilter(RenderTarget target) {
        targets.remove(target);
    }

    /**
     * Hands the rendered frame to every target.
     */
    protected void deliver(int texture, boolean lastPass) {
        for (RenderTarget target : targets) {
            target.drawPass(texture, this, lastPass);
        }
    }
}

package app.render;

/**
 * Anything a render item can feed: a filter, a filter group, or an output endpoint. The frame
 * arrives as a texture handle (see {@link app.texture.TextureLoader}) together with its source.
 */
public interface RenderTarget {
    void drawPass(int texture, RenderItem source, boolean lastPass);
}

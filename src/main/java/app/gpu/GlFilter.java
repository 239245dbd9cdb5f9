package app.gpu;

import android.graphics.Bitmap;

import app.render.RenderItem;
import app.render.RenderTarget;
import app.texture.TextureLoader;

/**
 * One filter of the render graph: it takes a frame, renders it and hands the result to its
 * targets. The fragment shader (u_Texture0, v_TexCoord) says what the filter does; there is no
 * OpenGL context here, so every frame is rendered by {@link #process(Bitmap)}, the CPU version of
 * that shader. The base filter passes the frame through unchanged.
 */
public class GlFilter extends RenderItem implements RenderTarget {
    protected int program;

    public void setParameter(String key, float level) {
    }

    public void release() {
    }

    protected String getFragmentShader() {
        return "precision mediump float;\nuniform sampler2D u_Texture0;\nvarying vec2 v_TexCoord;\nvoid main(){\n  gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n}\n";
    }

    protected void queryUniforms() {
    }

    protected void applyUniforms() {
    }

    @Override
    public void drawPass(int texture, RenderItem source, boolean lastPass) {
        Bitmap input = TextureLoader.getBitmap(texture);
        deliver(TextureLoader.frame(process(input)), lastPass);
    }

    /**
     * Renders one frame into a new bitmap; the input is never changed. By default each pixel goes
     * through {@link #processPixel}.
     */
    protected Bitmap process(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] px = CpuPixels.pixels(input);
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = processPixel(px[y * w + x], x, y, w, h);
            }
        }
        return CpuPixels.bitmap(out, w, h);
    }

    protected int processPixel(int color, int x, int y, int w, int h) {
        return color;
    }
}

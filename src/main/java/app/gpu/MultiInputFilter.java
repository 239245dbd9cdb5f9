package app.gpu;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.render.RenderItem;
import app.texture.TextureLoader;

/**
 * A filter with several inputs (u_Texture0, u_Texture1, ...). setInput says which source feeds
 * which slot; a frame is rendered once every slot has received one, and frames from sources that
 * are not inputs are ignored.
 */
public class MultiInputFilter extends GlFilter {
    protected List<RenderItem> inputs = new ArrayList<>();
    private final int numInputs;
    private final int[] received;
    private int receivedCount;

    public MultiInputFilter(int numInputs) {
        this.numInputs = numInputs;
        this.received = new int[numInputs];
    }

    public void clearInputs() {
        inputs.clear();
        receivedCount = 0;
        java.util.Arrays.fill(received, 0);
    }

    public void setInput(RenderItem source, int slot) {
        while (inputs.size() <= slot) {
            inputs.add(null);
        }
        inputs.set(slot, source);
    }

    @Override
    public void drawPass(int texture, RenderItem source, boolean lastPass) {
        int slot = inputs.indexOf(source);
        if (slot < 0 || slot >= numInputs) {
            return;
        }
        if (received[slot] == 0) {
            receivedCount++;
        }
        received[slot] = texture;
        if (receivedCount < numInputs) {
            return;
        }
        Bitmap[] frames = new Bitmap[numInputs];
        for (int i = 0; i < numInputs; i++) {
            frames[i] = TextureLoader.getBitmap(received[i]);
            received[i] = 0;
        }
        receivedCount = 0;
        deliver(TextureLoader.frame(process(frames)), lastPass);
    }

    /**
     * Renders the inputs, in slot order, into a new bitmap the size of input 0. By default each
     * pixel of input 0 and the matching (same relative position) pixel of input 1 go through
     * {@link #blendPixel}.
     */
    protected Bitmap process(Bitmap[] in) {
        int w = in[0].getWidth();
        int h = in[0].getHeight();
        int[] a = CpuPixels.pixels(in[0]);
        int w1 = in[1].getWidth();
        int h1 = in[1].getHeight();
        int[] b = CpuPixels.pixels(in[1]);
        boolean same = w1 == w && h1 == h;
        int[] out = new int[a.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int other = same ? b[i] : CpuPixels.sample(b, w1, h1, (x + 0.5f) / w, (y + 0.5f) / h);
                out[i] = blendPixel(a[i], other);
            }
        }
        return CpuPixels.bitmap(out, w, h);
    }

    protected int blendPixel(int base, int overlay) {
        return base;
    }
}

/*
 * Replaces each pixel with one quadrant of a pattern atlas, chosen by the pixel's luminance and
 * repeated scaling times along each axis. The constructor gets the atlas bitmap through the shared
 * BitmapCache. drawPass wires the filter's inputs, uploads the bitmap as a GL texture on first use
 * and feeds it in as the second input, and release deletes that texture. process performs the same
 * mapping on two bitmaps on the CPU.
 */
package app.filter;

import app.gpu.CpuPixels;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.gpu.MultiInputFilter;
import app.imagefilter.BitmapCache;
import app.render.RenderItem;
import app.texture.TextureLoader;

public class HalftoneFilter extends MultiInputFilter {
    /**
     * GL texture name of the atlas, where 0 means not uploaded. release resets it to 0, so the
     * next drawPass uploads the kept bitmap again.
     */
    private int textureId;
    private Bitmap zeroTexture;

    float scaling;
    public HalftoneFilter(Context context, int overlayDrawableId, int mode) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Bitmaps are cached per drawable id, so filters on the same id share one bitmap. The
        // decode options apply only on a cache miss, which decodes at native size as RGB_565.
        Bitmap bt = BitmapCache.getInstance().get(overlayDrawableId);
        this.zeroTexture = bt;
        if (bt == null) {
            this.zeroTexture = BitmapFactory.decodeResource(context.getResources(), overlayDrawableId, options);
            BitmapCache.getInstance().put(overlayDrawableId, this.zeroTexture);
        }
        // Stored as a float so the shader constant prints with a decimal point (2 becomes 2.0),
        // since GLSL ES has no implicit int-to-float conversion.
        scaling = mode;
    }

    @Override
    public void drawPass(int redrawable, RenderItem to, boolean lastPass) {
        // Input 0 is the incoming image, input 1 is this filter fed with the overlay texture
        if (this.inputs.size() < 2 || !to.equals(this.inputs.get(0))) {
            // Rewiring happens only when input 0 is no longer the source drawing in, so repeated
            // draws from one source keep their wiring.
            clearInputs();
            setInput(to, 0);
            setInput(this, 1);
        }
        // The upload happens lazily on the first draw, with 0 marking that no texture exists yet.
        if (this.textureId == 0) {
            this.textureId = TextureLoader.loadTexture(this.zeroTexture);
        }
        // The atlas texture goes in under this filter's own slot and the frame under the slot of
        // `to`, matching the inputs set above.
        super.drawPass(this.textureId, this, lastPass);
        super.drawPass(redrawable, to, lastPass);
    }

    @Override
    public void release() {
        super.release();
        int i = this.textureId;
        if (i != 0) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.textureId = 0;
        }
    }

    // The scaling value is baked into the shader source as a constant
    @Override
    protected String getFragmentShader() {
        // Luminance above 0.75 picks the quadrant at (0,0), above 0.5 the one at (0.5,0), above
        // 0.25 the one at (0,0.5), and anything lower (0.5,0.5). With scaling 2, u = 0.7 gives
        // modi mod(0.7, 0.5) × 2 / 2 = 0.2.
        return "precision highp float;\nuniform sampler2D u_Texture0;\nuniform sampler2D u_Texture1;\nuniform sampler2D u_Texture2;\nvarying vec2 v_TexCoord;\nconst float scaling =" + scaling + ";\nconst vec3 W = vec3(0.2125, 0.7154, 0.0721);\nvoid main()\n{\nvec3 color;\nvec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\nfloat gray = dot(sample4, W);\nvec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\nif(gray > 0.75)\ncolor= texture2D(u_Texture1, modi).rgb;\nelse if (gray > 0.50)\ncolor= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\nelse if (gray > 0.25)\ncolor= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\nelse\ncolor= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\ngl_FragColor = vec4(color, 1.0);\n}\n";
    }

    // CPU version of the shader above: input 0 is the image, input 1 the 2×2 pattern atlas.
    @Override
    protected Bitmap process(Bitmap[] in) {
        int w = in[0].getWidth();
        int h = in[0].getHeight();
        int[] px = CpuPixels.pixels(in[0]);
        int tw = in[1].getWidth();
        int th = in[1].getHeight();
        int[] tex = CpuPixels.pixels(in[1]);
        int[] out = new int[px.length];
        // Tile width in texture coordinates, so scaling 2 gives 0.5.
        float cell = 1.0f / scaling;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Sampling at pixel centres matches the shader's interpolated coordinates.
                float u = (x + 0.5f) / w;
                float v = (y + 0.5f) / h;
                float mu = (u % cell) * scaling / 2.0f;
                float mv = (v % cell) * scaling / 2.0f;
                float gray = CpuPixels.lum(px[y * w + x]);
                // These offsets reproduce the shader's choice: gray 0.6 gives (0.5, 0), gray 0.3
                // gives (0, 0.5), gray 0.1 gives (0.5, 0.5).
                float ou = gray > 0.50f && gray <= 0.75f || gray <= 0.25f ? 0.5f : 0f;
                float ov = gray > 0.50f ? 0f : 0.5f;
                out[y * w + x] = 0xff000000 | CpuPixels.sample(tex, tw, th, mu + ou, mv + ov);
            }
        }
        return CpuPixels.bitmap(out, w, h);
    }
}

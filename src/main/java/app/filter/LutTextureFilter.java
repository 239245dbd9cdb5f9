/*
 * Sorts pixels into three luminance bands. Pixels above 0.20 become white, those at or below 0.05
 * become black, and the rest blend their grey level with the part of an overlay texture between
 * 0.5 and 1 on both axes. Caching, input wiring and texture lifetime work as in HalftoneFilter:
 * the bitmap is shared through BitmapCache, uploaded on the first drawPass and deleted on release.
 * process and band reproduce the shader on the CPU.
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

public class LutTextureFilter extends MultiInputFilter {
    /**
     * GL texture name of the overlay, where 0 means not uploaded. release resets it to 0 so the
     * next draw uploads again.
     */
    private int textureId;
    private Bitmap zeroTexture;

    public LutTextureFilter(Context context, int overlayDrawableId) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Filters on the same drawable id share one cached bitmap. The RGB_565 native-size decode
        // runs only on a cache miss.
        Bitmap bt = BitmapCache.getInstance().get(overlayDrawableId);
        this.zeroTexture = bt;
        if (bt == null) {
            this.zeroTexture = BitmapFactory.decodeResource(context.getResources(), overlayDrawableId, options);
            BitmapCache.getInstance().put(overlayDrawableId, this.zeroTexture);
        }
    }

    @Override
    public void drawPass(int redrawable, RenderItem to, boolean lastPass) {
        // Input 0 is the incoming image, input 1 is this filter fed with the overlay texture
        if (this.inputs.size() < 2 || !to.equals(this.inputs.get(0))) {
            // Rewiring happens only when the source drawing in differs from input 0.
            clearInputs();
            setInput(to, 0);
            setInput(this, 1);
        }
        // The upload happens lazily on the first draw.
        if (this.textureId == 0) {
            this.textureId = TextureLoader.loadTexture(this.zeroTexture);
        }
        // The overlay texture goes in under this filter's own slot before the frame goes in under
        // the slot of `to`.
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

    @Override
    protected String getFragmentShader() {
        // The coordinates (u/2 + 0.5, v/2 + 0.5) stretch the whole image over one quarter of the
        // overlay rather than tiling it. The mid-band colour expression uses color2.a = 1, so its
        // last term vanishes.
        return "precision mediump float;\nuniform sampler2D u_Texture0;\nuniform sampler2D u_Texture1;\nuniform sampler2D u_Texture2;\nvarying vec2 v_TexCoord;\nconst vec3 W = vec3(0.2125, 0.7154, 0.0721);\nvoid main()\n{\nvec3 color;\nvec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\nfloat gray = dot(sample4, W);\nif (gray > 0.20)\ncolor= vec3(1.0);\nelse if (gray > 0.05){\ncolor= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\nvec4 color2;\nvec4 color1;\ncolor2= vec4(color, 1.0);\ncolor1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\ncolor = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2 * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;}\nelse\ncolor = vec3(0.0);\ngl_FragColor = vec4(color, 1.0);\n}\n";
    }

    // CPU version of the shader above: input 0 is the image, input 1 the overlay texture.
    @Override
    protected Bitmap process(Bitmap[] in) {
        int w = in[0].getWidth();
        int h = in[0].getHeight();
        int[] px = CpuPixels.pixels(in[0]);
        int tw = in[1].getWidth();
        int th = in[1].getHeight();
        int[] tex = CpuPixels.pixels(in[1]);
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float gray = CpuPixels.lum(px[y * w + x]);
                // 0xffffffff and 0xff000000 are the shader's vec3(1.0) and vec3(0.0) with alpha 1.
                if (gray > 0.20f) {
                    out[y * w + x] = 0xffffffff;
                } else if (gray > 0.05f) {
                    // The same stretched quarter lookup as the shader, sampled at pixel centres.
                    int t = CpuPixels.sample(tex, tw, th, ((x + 0.5f) / w) / 2f + 0.5f, ((y + 0.5f) / h) / 2f + 0.5f);
                    out[y * w + x] = CpuPixels.rgb(band(gray, CpuPixels.r(t)), band(gray, CpuPixels.g(t)), band(gray, CpuPixels.b(t)));
                } else {
                    out[y * w + x] = 0xff000000;
                }
            }
        }
        return CpuPixels.bitmap(out, w, h);
    }

    // color1 = (gray, gray, gray, 0.8) and color2 = (texture, 1.0) as in the shader's mid band.
    private static float band(float gray, float texture) {
        // Per channel, gray 0.1 with texture 1.0 gives 0.1 × (0.125 + 2 × 0.875) + 0.2 = 0.3875,
        // and with texture 0 it gives 0.0125.
        float a1 = 0.8f;
        return gray * (gray / a1 + 2.0f * texture * (1.0f - gray / a1)) + texture * (1.0f - a1);
    }
}

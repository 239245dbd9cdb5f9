/*
 * Applies saturation, then brightness, then contrast to each pixel, both in a GLSL shader and in a
 * matching CPU path. setParameter turns levels into the three factors, queryUniforms reads their
 * uniform locations from the program, and applyUniforms uploads the stored values. The defaults of
 * saturation 1, brightness 0 and contrast 1 leave the image unchanged.
 */
package app.filter;

import app.gpu.CpuPixels;
import android.opengl.GLES20;

import app.gpu.GlFilter;

public class SaturationContrastFilter extends GlFilter {
    private int brightnessLocation;
    private float contrast = 1.0f;
    private int contrastLocation;
    private int saturationLocation;
    private float saturation = 1.0f;
    private float brightness = 0.0f;

    @Override
    public void setParameter(String key, float level) {
        // The keys are tested independently, so a key that matches none of them changes nothing.
        // Strength maps to brightness 0.06 × level − 0.3, so level 5 gives 0 and level 7 gives
        // 0.12.
        if (key.equals(FilterPreset.KEY_STRENGTH)) {
            this.brightness = (0.06f * level) - 0.3f;
        }
        if (key.equals(FilterPreset.KEY_GAMMA)) {
            // Gamma maps to saturation, so level 10 gives 1 (no change), level 8 gives 0.8 and
            // level 0 gives full greyscale.
            this.saturation = 0.1f * level;
        }
        if (key.equals(FilterPreset.KEY_CONTRAST)) {
            // Contrast maps to 0.15 × level + 0.5, so level 0 gives 0.5 and level 7 gives 1.55.
            this.contrast = (level * 0.15f) + 0.5f;
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected String getFragmentShader() {
        // The saturation mix is skipped when the factor is exactly 1, and contrast pivots around
        // mid-grey 0.5.
        return "precision mediump float;\nuniform sampler2D u_Texture0;\nuniform float u_Saturation;\nuniform float u_Contrast;\nuniform float u_Brightness;\nconst vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\nvarying vec2 v_TexCoord;\nvoid main(){\n  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n  if (u_Saturation != 1.0)\n  {\n   float luminance = dot(lutColor.rgb, luminanceWeighting);\n   vec3 greyScaleColor = vec3(luminance);\n   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n  }\n  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 1);\n  lutColor = lutColor + br;\n  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n}\n";
    }

    @Override
    protected void queryUniforms() {
        super.queryUniforms();
        this.saturationLocation = GLES20.glGetUniformLocation(this.program, "u_Saturation");
        this.contrastLocation = GLES20.glGetUniformLocation(this.program, "u_Contrast");
        this.brightnessLocation = GLES20.glGetUniformLocation(this.program, "u_Brightness");
    }

    @Override
    protected void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.saturationLocation, this.saturation);
        GLES20.glUniform1f(this.contrastLocation, this.contrast);
        GLES20.glUniform1f(this.brightnessLocation, this.brightness);
    }

    // CPU version of the shader above, used when no OpenGL context renders the frame.
    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        float r = CpuPixels.r(c);
        float g = CpuPixels.g(c);
        float b = CpuPixels.b(c);
        if (this.saturation != 1.0f) {
            float l = CpuPixels.lum(c);
            // Moves from the luminance grey toward the original colour, as the shader's mix does.
            r = l + (r - l) * this.saturation;
            g = l + (g - l) * this.saturation;
            b = l + (b - l) * this.saturation;
        }
        // Brightness is added before the contrast stretch, so with contrast 1.55 and brightness
        // 0.12, mid-grey 0.5 becomes (0.5 + 0.12 − 0.5) × 1.55 + 0.5 = 0.686.
        return CpuPixels.rgb(
                (r + this.brightness - 0.5f) * this.contrast + 0.5f,
                (g + this.brightness - 0.5f) * this.contrast + 0.5f,
                (b + this.brightness - 0.5f) * this.contrast + 0.5f);
    }
}

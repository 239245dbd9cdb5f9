package app.gpu;

import java.io.IOException;

/**
 * A colour stage whose effect comes from a source text: a 4×5 colour matrix, row by row (red,
 * green, blue, alpha), each row four channel weights and an offset in 0..1 units. Numbers are
 * separated by spaces, commas or new lines; lines starting with '#' are comments. Until a source
 * is set the stage passes frames through.
 */
public class FilterPipeline extends GlFilter {
    private float[] matrix;

    public void setSource(String source) throws IOException {
        StringBuilder numbers = new StringBuilder();
        for (String line : source.split("\n")) {
            if (!line.trim().startsWith("#")) {
                numbers.append(line).append(' ');
            }
        }
        String[] parts = numbers.toString().trim().split("[\\s,]+");
        if (parts.length != 20) {
            throw new IOException("A colour matrix needs 20 numbers, found " + parts.length);
        }
        float[] values = new float[20];
        try {
            for (int i = 0; i < 20; i++) {
                values[i] = Float.parseFloat(parts[i]);
            }
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
        matrix = values;
    }

    @Override
    protected String getFragmentShader() {
        if (matrix == null) {
            return super.getFragmentShader();
        }
        float[] m = matrix;
        return "precision mediump float;\nuniform sampler2D u_Texture0;\nvarying vec2 v_TexCoord;\nvoid main(){\n  vec4 c = texture2D(u_Texture0, v_TexCoord);\n"
                + "  gl_FragColor = clamp(vec4(dot(c, vec4(" + m[0] + "," + m[1] + "," + m[2] + "," + m[3] + "))+" + m[4]
                + ", dot(c, vec4(" + m[5] + "," + m[6] + "," + m[7] + "," + m[8] + "))+" + m[9]
                + ", dot(c, vec4(" + m[10] + "," + m[11] + "," + m[12] + "," + m[13] + "))+" + m[14]
                + ", 1.0), 0.0, 1.0);\n}\n";
    }

    @Override
    protected int processPixel(int color, int x, int y, int w, int h) {
        float[] m = matrix;
        if (m == null) {
            return color;
        }
        float r = CpuPixels.r(color);
        float g = CpuPixels.g(color);
        float b = CpuPixels.b(color);
        return CpuPixels.rgb(
                m[0] * r + m[1] * g + m[2] * b + m[3] + m[4],
                m[5] * r + m[6] * g + m[7] * b + m[8] + m[9],
                m[10] * r + m[11] * g + m[12] * b + m[13] + m[14]);
    }
}

package filter;

import android.opengl.GLES20;

import app.crop.Filter;
import app.crop.FilterGroup;
import app.crop.GpuFilter;

/**
 * A one-value adjustment of the editor, 0..200: kind 1 is contrast (50 leaves the image as it is),
 * kind 2 is blur (0 leaves it sharp, the radius grows with the value).
 */
public final class SimpleFilter extends Filter {
    /**
     * 1 is contrast; any other kind builds the blur.
     */
    public int kind;

    public SimpleFilter(int kind, int index, String label) {
        this.kind = kind;
        this.index = index;
        this.label = label;
    }

    /**
     * Starts from the value that leaves the image as it is.
     */
    public void init() {
        // Contrast 50 gives factor 1.0; blur 0 gives radius 0.
        progress = kind == 1 ? 50 : 0;
    }

    public void setValue(int value) {
        // Taken as given; nothing here holds it to 0..200.
        progress = value;
    }

    @Override
    public Filter copy() {
        // A separate filter with the same progress, so changing the copy leaves this one as it is.
        SimpleFilter filter = new SimpleFilter(kind, index, label);
        filter.progress = progress;
        return filter;
    }

    @Override
    public FilterGroup createEffect() {
        FilterGroup group = new FilterGroup(0);
        if (kind == 1) {
            // Factor progress/50: 0 turns everything mid-grey, 100 doubles each channel's distance
            // from 0.5.
            group.addFilter(new Pass(CONTRAST, progress / 50.0f, 0.0f, 0.0f));
        } else {
            // Blur runs across, then down; each pass spreads 9 samples over the radius.
            float radius = progress / 20.0f;
            // Radius progress/20: 200 gives 10, so samples reach 10 px either side on a 1080 px
            // image.
            group.addFilter(new Pass(BLUR, radius, 1.0f, 0.0f));
            group.addFilter(new Pass(BLUR, radius, 0.0f, 1.0f));
        }
        return group;
    }

    private static final String CONTRAST = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform lowp float value;\n" +
            "uniform highp vec2 step;\n" +
            "\n" +
            "void main() {\n" +
            "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4((color.rgb - vec3(0.5)) * value + vec3(0.5), color.a);\n" +
            "}";

    /**
     * The weights sum to 1.0 (0.2 + 2 × 0.4), so flat areas keep their brightness. Samples sit at
     * 0 to 4 quarters of the radius on each side.
     */
    private static final String BLUR = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float value;\n" +
            "uniform highp vec2 step;\n" +
            "\n" +
            "void main() {\n" +
            "    lowp vec4 sum = texture2D(inputImageTexture, textureCoordinate) * 0.2;\n" +
            "    highp vec2 offset = step * value / 4.0;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate + offset) * 0.16;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate - offset) * 0.16;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate + 2.0 * offset) * 0.12;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate - 2.0 * offset) * 0.12;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate + 3.0 * offset) * 0.07;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate - 3.0 * offset) * 0.07;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate + 4.0 * offset) * 0.05;\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate - 4.0 * offset) * 0.05;\n" +
            "    gl_FragColor = sum;\n" +
            "}";

    /**
     * One shader pass with its value; step is the direction of the blur.
     */
    public static final class Pass extends GpuFilter {
        public final float value;
        public final float stepX;
        public final float stepY;

        public Pass(String fragmentShader, float value, float stepX, float stepY) {
            // Takes GpuFilter's default vertex shader; only the fragment shader differs.
            super(new GpuFilter().vertexShader, fragmentShader);
            this.value = value;
            this.stepX = stepX;
            this.stepY = stepY;
        }

        @Override
        public void onBeforeDraw() {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, "value"), value);
            // The radius is counted on a 1080 px image, so a larger export blurs alike.
            float width = Math.max(1, getOutputSize().x);
            float height = Math.max(1, getOutputSize().y);
            // A 2160 x 1440 output gives scale 2, so radius 10 reaches 20 px.
            float scale = Math.max(width, height) / 1080.0f;
            // One of stepX and stepY is 0, so each pass blurs along one axis; dividing by the size
            // turns pixels into texture units.
            GLES20.glUniform2f(GLES20.glGetUniformLocation(programId, "step"), stepX * scale / width, stepY * scale / height);
        }
    }
}

/*
 * Runs the pop-art fragment shader over the image. Callers store parameters by handle in values,
 * and the touch point in point, through the synchronized setters. onBeforeDraw reads them under
 * the same lock and uploads them as uniforms before each draw, which lets them be set from another
 * thread. Colour channels are kept on a 0..255 scale and divided by 255 on upload.
 */
package filter;

import android.opengl.GLES20;

import app.crop.GpuFilter;
import app.crop.IntUniformSetter;

/**
 * The pop-art pass. Brightness falls into stripMode levels, darkest first, each drawn in its colour
 * (color1..color5); the level stripFlag (1-based) is filled with stripes of strip1 and strip2 along
 * angle; where a neighbour borderWidth away lies on another level, the border colour is drawn.
 * Values are kept per handle and sent to the shader at each draw, so they may be set before the
 * program exists. Colours come on a 0..255 scale.
 */
public final class FilterProcessor extends GpuFilter {
    /**
     * Colour handles are consecutive red, green, blue triples in COLORS order, because
     * onBeforeDraw reads colour i from values[3*i] to values[3*i+2]. For example, strip1 is
     * COLORS[5] and is read from 15, 16 and 17.
     */
    public final int color1Red = 0, color1Green = 1, color1Blue = 2;
    public final int color2Red = 3, color2Green = 4, color2Blue = 5;
    public final int color3Red = 6, color3Green = 7, color3Blue = 8;
    public final int color4Red = 9, color4Green = 10, color4Blue = 11;
    public final int color5Red = 12, color5Green = 13, color5Blue = 14;
    public final int strip1Red = 15, strip1Green = 16, strip1Blue = 17;
    public final int strip2Red = 18, strip2Green = 19, strip2Blue = 20;
    public final int borderRed = 21, borderGreen = 22, borderBlue = 23;
    /**
     * The shader feeds the angle straight into cos and sin, so it is in radians.
     */
    public final int angle = 24;
    public final int borderWidth = 25;
    public final int stripMode = 26;
    public final int stripFlag = 27;

    /**
     * One slot for each handle, 0..27, each starting at 0.
     */
    public final float[] values = new float[28];
    public final float[] point = new float[2];

    private static final String[] COLORS = {"color1", "color2", "color3", "color4", "color5", "strip1", "strip2", "border"};

    /**
     * level() floors luma times stripMode and caps it at stripMode-1, so full white lands in the
     * top level. For example, with stripMode 3 a luma of 0.5 gives floor(1.5) = 1, which is
     * color2. Levels from 4 up all use color5. Stripes are 1/60 of the image's longer side wide.
     * The border test reaches borderWidth/500 of the longer side, so borderWidth 5 on a 1000 px
     * image reaches 10 px.
     */
    private static final String FRAGMENT_SHADER = "#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#else\nprecision mediump float;\n#endif\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec3 color1;\nuniform vec3 color2;\nuniform vec3 color3;\nuniform vec3 color4;\nuniform vec3 color5;\n" +
            "uniform vec3 strip1;\nuniform vec3 strip2;\nuniform vec3 border;\n" +
            "uniform float angle;\nuniform float borderWidth;\nuniform int stripMode;\nuniform int stripFlag;\n" +
            "uniform vec2 point;\nuniform vec2 texelSize;\n" +
            "\n" +
            "float level(vec2 uv) {\n" +
            "    float luma = dot(texture2D(inputImageTexture, uv).rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    float levels = float(stripMode);\n" +
            "    return min(floor(luma * levels), levels - 1.0);\n" +
            "}\n" +
            "\n" +
            "vec3 levelColor(float i) {\n" +
            "    if (i < 0.5) return color1;\n" +
            "    if (i < 1.5) return color2;\n" +
            "    if (i < 2.5) return color3;\n" +
            "    if (i < 3.5) return color4;\n" +
            "    return color5;\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    float l = level(textureCoordinate);\n" +
            "    vec3 color = levelColor(l);\n" +
            "    if (int(l) + 1 == stripFlag) {\n" +
            "        vec2 pixel = textureCoordinate / texelSize - point;\n" +
            "        float along = dot(pixel, vec2(cos(angle), sin(angle))) * min(texelSize.x, texelSize.y);\n" +
            "        color = mod(floor(along * 60.0), 2.0) < 0.5 ? strip1 : strip2;\n" +
            "    }\n" +
            "    if (borderWidth > 0.0) {\n" +
            "        vec2 d = texelSize * borderWidth * max(1.0 / texelSize.x, 1.0 / texelSize.y) / 500.0;\n" +
            "        if (level(textureCoordinate + vec2(d.x, 0.0)) != l || level(textureCoordinate - vec2(d.x, 0.0)) != l\n" +
            "                || level(textureCoordinate + vec2(0.0, d.y)) != l || level(textureCoordinate - vec2(0.0, d.y)) != l) {\n" +
            "            color = border;\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = vec4(color, 1.0);\n" +
            "}";

    public FilterProcessor() {
        super("attribute vec4 position;\nattribute vec2 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    textureCoordinate = inputTextureCoordinate;\n    gl_Position = position;\n}",
                FRAGMENT_SHADER);
    }

    /**
     * handle must be 0..27; any other value throws ArrayIndexOutOfBoundsException.
     */
    public synchronized void setParam(int handle, float value) {
        values[handle] = value;
    }

    /**
     * Stores the setter's value under its location, which is used as a handle here.
     */
    public synchronized void addEffect(IntUniformSetter effect) {
        values[effect.location] = effect.value;
    }

    /**
     * The touch point, in pixels, where the stripes start.
     */
    public synchronized void setPoint(float x, float y) {
        point[0] = x;
        point[1] = y;
    }

    @Override
    public synchronized void onBeforeDraw() {
        for (int i = 0; i < COLORS.length; i++) {
            GLES20.glUniform3f(location(COLORS[i]), values[3 * i] / 255.0f, values[3 * i + 1] / 255.0f, values[3 * i + 2] / 255.0f);
        }
        GLES20.glUniform1f(location("angle"), values[angle]);
        GLES20.glUniform1f(location("borderWidth"), values[borderWidth]);
        // A stripMode of 0 or less is raised to 1, so the whole image is one level, color1.
        GLES20.glUniform1i(location("stripMode"), Math.max(1, (int) values[stripMode]));
        // Levels are 0-based and the flag is 1-based, so 0 matches no level and no stripes are
        // drawn.
        GLES20.glUniform1i(location("stripFlag"), (int) values[stripFlag]);
        GLES20.glUniform2f(location("point"), point[0], point[1]);
        // One pixel measured in texture coordinates, e.g. 1/1080 for a 1080 px width. max(1, ...)
        // avoids dividing by zero before an output size exists.
        GLES20.glUniform2f(location("texelSize"), 1.0f / Math.max(1, getOutputSize().x), 1.0f / Math.max(1, getOutputSize().y));
    }

    /**
     * Looked up at each draw rather than cached. GL ignores a glUniform call made with location
     * -1.
     */
    private int location(String name) {
        return GLES20.glGetUniformLocation(programId, name);
    }
}

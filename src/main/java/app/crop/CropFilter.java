/*
 * GPU pass that draws the input texture through a quad whose texture coordinates are narrowed to
 * the crop insets, and shrinks the output size to match. drawFrame maps the four inset edges to
 * quad corners in an order chosen by the current rotation and flip. setRotatedSize scales the size
 * the superclass sets by the kept fractions and keeps the width even. Both shaders only pass the
 * sampled colour through.
 */
package app.crop;

import android.graphics.Point;
import android.graphics.RectF;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class CropFilter extends GpuFilter
{
    public RectF cropRect;

    public CropFilter(RectF cropRect)
    {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        this.cropRect = cropRect;
    }

    @Override
    public final void drawFrame(int textureId, long presentationTimeUs)
    {
        // 32 bytes hold 8 floats: four corners of two coordinates each, the same layout as the
        // crop buffer below.
        FloatBuffer textureBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) textureBuffer.put(GpuRenderer.TEXTURE_COORDS)).position(0);

        float[] cropCoords = new float[8];
        float left = cropRect.left;
        float top = cropRect.top;
        // Example: insets (0.1, 0.2, 0.3, 0.1) give left 0.1, top 0.2, invTop 0.9 and invLeft 0.7,
        // which are the kept region's edges in texture space.
        float invTop = 1.0f - cropRect.bottom;
        float invLeft = 1.0F - cropRect.right;
        switch(Orientation.of(rotation))
        {
            // Corners run left-top, right-top, left-bottom, right-bottom, the order of
            // TEXTURE_NORMAL; the example above gives (0.1,0.2), (0.7,0.2), (0.1,0.9), (0.7,0.9).
            case NORMAL:
                cropCoords = (new float[] {
                    left, top, invLeft, top,
                    left, invTop, invLeft, invTop
                });
                break;

            // The 180 and 270 cases and their flipped forms transpose the axes, putting the
            // vertical edges in x and the mirrored horizontal edges in y.
            case ROTATE_180:
                cropCoords = (new float[] {
                    invTop, 1.0f - invLeft, invTop, 1.0f - left,
                    top, 1.0f - invLeft, top, 1.0f - left
                });
                break;

            case ROTATE_270:
                cropCoords = (new float[] {
                    top, 1.0f - left, top, 1.0f - invLeft,
                    invTop, 1.0f - left, invTop, 1.0f - invLeft
                });
                break;

            // Same corners as NORMAL with the top and bottom rows swapped; the flipped cases below
            // instead swap left and right.
            case ROTATE_90:
                cropCoords = (new float[] {
                    left, invTop, invLeft, invTop,
                    left, top, invLeft, top
                });
                break;

            case ROTATE_NORMAL_FLIPPED:
                cropCoords = (new float[] {
                    invLeft, top, left, top,
                    invLeft, invTop, left, invTop
                });
                break;

            case ROTATE_180_FLIPPED:
                cropCoords = (new float[] {
                    top, 1.0f - invLeft, top, 1.0f - left,
                    invTop, 1.0f - invLeft, invTop, 1.0f - left
                });
                break;

            case ROTATE_270_FLIPPED:
                cropCoords = (new float[] {
                    invTop, 1.0f - left, invTop, 1.0f - invLeft,
                    top, 1.0f - left, top, 1.0f - invLeft
                });
                break;

            case ROTATE_90_FLIPPED:
                cropCoords = (new float[] {
                    invLeft, invTop, left, invTop,
                    invLeft, top, left, top
                });
                break;
        }

        FloatBuffer cropBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) cropBuffer.put(cropCoords)).position(0);
        // The crop coordinates are passed to drawQuad together with the renderer's standard
        // texture coordinates.
        drawQuad(textureBuffer, cropBuffer);
    }

    @Override
    public final void setRotatedSize(Point point, int i)
    {
        // super runs first because the code below scales the outputSize it leaves.
        super.setRotatedSize(point, i);
        // f and f2 are the kept width and height fractions; insets of 0.1 and 0.1 on both sides
        // leave 0.8.
        float f = 1.0F - cropRect.left - cropRect.right;
        float f2 = 1.0F - cropRect.top - cropRect.bottom;
        float f3 = (float)outputSize.x * f;
        int i2 = (int)f3;
        float f4 = (float)outputSize.y * f2;
        int j2 = (int)f4;
        int k2 = i2;
        // Keep the output width even, preserving the aspect ratio
        if(i2 % 2 != 0)
        {
            k2 = i2 + 1;
            // Example: a kept size of 999 by 500 becomes width 1000 and height (int)(1000 / (999 /
            // 500.0)) = 500.
            j2 = (int)((float)k2 / (f3 / f4));
        }
        outputSize = new Point(k2, j2);
    }

    /**
     * Passes position and texture coordinate straight through to the fragment stage.
     */
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
    "attribute vec2 inputTextureCoordinate;\n" +
    "varying vec2 textureCoordinate;\n" +
    "varying vec2 screenCoord;\n" +
    " \n" +
    "void main()\n" +
    "{\n" +
    "    textureCoordinate = inputTextureCoordinate;\n" +
    "    gl_Position = position;\n" +
    "    screenCoord = vec2(textureCoordinate.x, textureCoordinate.y);\n" +
    "}";

    /**
     * Samples the input texture at the interpolated coordinate with no colour change.
     */
    private static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
    " \n" +
    " uniform sampler2D inputImageTexture;\n" +
    " \n" +
    " void main()\n" +
    " {\n" +
    "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
    " }";
}

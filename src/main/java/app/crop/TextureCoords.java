/*
 * Tables of four texture corners, one per quarter rotation; getTextureCoords picks one by
 * orientation and optionally mirrors it along either axis.
 */
package app.crop;

public final class TextureCoords
{
    /**
     * Corner order left-top, right-top, left-bottom, right-bottom, as for a triangle-strip quad.
     */
    public static final float TEXTURE_NORMAL[] = {
        0.0f, 0.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 1.0f
    };

    public static final float TEXTURE_ROTATE_90[] = {
        1.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        0.0f, 1.0f
    };

    public static final float TEXTURE_ROTATE_180[] = {
        1.0f, 1.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 0.0f
    };

    public static final float TEXTURE_ROTATE_270[] = {
        0.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        1.0f, 0.0f
    };

    /**
     * Maps 0 to 1 and any other value to 0, which mirrors correctly because the tables hold only 0
     * and 1.
     */
    public static float invert(float coordinate)
    {
        return coordinate != 0.0f ? 0.0f : 1.0f;
    }

    public static float[] getTextureCoords(Orientation orientation, boolean flipHorizontal, boolean flipVertical)
    {
        float[] coords;
        switch(orientation)
        {
            // Any orientation besides the three rotations, flipped ones included, falls back to
            // the normal table.
            default:
                coords = TEXTURE_NORMAL;
                break;
            case ROTATE_90:
                coords = TEXTURE_ROTATE_90;
                break;

            case ROTATE_180:
                coords = TEXTURE_ROTATE_180;
                break;

            case ROTATE_270:
                coords = TEXTURE_ROTATE_270;
                break;
        }

        // Flips build new arrays, so the shared static tables stay intact; without flips the
        // static table itself is returned and must not be written to. Example: ROTATE_90 flipped
        // horizontally becomes (0,0), (0,1), (1,0), (1,1).
        if(flipHorizontal)
        {
            coords = new float[] {
                invert(coords[0]), coords[1],
                invert(coords[2]), coords[3],
                invert(coords[4]), coords[5],
                invert(coords[6]), coords[7]
            };
        }
        // Applied after the horizontal flip, so both flags together mirror both axes.
        if(flipVertical)
        {
            coords = new float[] {
                coords[0], invert(coords[1]),
                coords[2], invert(coords[3]),
                coords[4], invert(coords[5]),
                coords[6], invert(coords[7])
            };
        }

        return coords;
    }
}

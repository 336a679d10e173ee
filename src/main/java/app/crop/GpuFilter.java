/*
 * Base GPU pass: it draws its input texture through a shader program into an offscreen render
 * target, then hands that target on to its children. renderFrame drives the chain: it gives the
 * output to each child, sizes and draws each child, drops its own reference, then recurses into
 * the children. drawQuad builds the program on first use and takes a pooled target of the output
 * size. It then runs the queued uniform setters, draws, and releases its input. Render targets are
 * shared by reference count, so each setInputFramebuffer is balanced by an unref in drawQuad or in
 * the next setInputFramebuffer.
 */
package app.crop;

import android.graphics.Point;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.LinkedList;

public class GpuFilter extends RenderNode implements Renderable {
    /**
     * Static, so calling setViewSize on any instance changes the size that every instance sees.
     */
    public static int viewWidth;
    public static int viewHeight;
    /**
     * The input currently held; setInputFramebuffer takes one reference to it, and drawQuad drops
     * that reference.
     */
    public RenderTarget inputTarget;
    /**
     * False until the first drawQuad, and false again after releaseProgram, so the next draw
     * rebuilds the program.
     */
    public boolean initialized;
    public int programId;
    public String vertexShader;
    public String fragmentShader;
    public Point inputSize;
    /**
     * The input size, with width and height swapped for quarter-turn rotations; getOutputSize
     * reports (0,0) while this is unset.
     */
    public Point outputSize;
    public int outputWidth;
    public int outputHeight;
    /**
     * While this is false, renderFrame drops this pass's reference to its output once the children
     * have drawn.
     */
    public boolean finished;
    public int positionAttrib;
    public int texCoordAttrib;
    public int textureUniform;
    public float bgRed;
    public float bgGreen;
    public float bgBlue;
    public float bgAlpha;
    public Rotation rotation;

    public GpuFilter(String vertexShader, String fragmentShader) {
        new LinkedList<>();
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        rotation = Rotation.CGLImageNoRotation;
        finished = false;
        bgRed = 0.0f;
        bgGreen = 0.0f;
        bgBlue = 0.0f;
        bgAlpha = 1.0f;
    }

    public GpuFilter() {
        this("attribute vec4 position;\nattribute vec2 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nvarying vec2 screenCoord;\n \nvoid main()\n{\n    textureCoordinate = inputTextureCoordinate;\n    gl_Position = position;\n    screenCoord = vec2(textureCoordinate.x, textureCoordinate.y);\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    @Override
    public void setFrameSize(ApproxPoint resolution, int index) {
        Point newSize = new Point((int) resolution.x, (int) resolution.y);
        setRotatedSize(newSize, index);
    }

    /**
     * The loops must run in this order. Every child first takes a reference to the output, then
     * each child is sized and drawn, and only then does this pass release its own reference;
     * otherwise a target could return to the pool while a child still needs it. children and
     * childIndices are read as parallel lists by position.
     */
    @Override
    public void renderFrame(long timestamp) {
        ApproxPoint size = new ApproxPoint(getOutputSize().x, getOutputSize().y);
        int i;

        for (i = 0; i < children.size(); ++i) {
            Renderable child = children.get(i);
            int childIndex = childIndices.get(i);
            child.setInputFramebuffer(outputTarget, childIndex);
        }

        for (i = 0; i < children.size(); ++i) {
            Renderable child = children.get(i);
            int childIndex = childIndices.get(i);
            child.setFrameSize(size, childIndex);
            child.drawFrame(childIndex, timestamp);
        }

        if (!finished && outputTarget != null) {
            outputTarget.unref();
            outputTarget = null;
        }

        for (i = 0; i < children.size(); ++i) {
            children.get(i).renderFrame(timestamp);
        }
    }

    /**
     * vertexBuffer and textureBuffer each hold four vertices of two floats. inputTarget must have
     * been set first, because it is dereferenced here and then cleared, so each input is drawn
     * once per setInputFramebuffer.
     */
    public final void drawQuad(FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (!initialized) {
            initProgram();
            initialized = true;
            onInit();
        }

        GLES20.glUseProgram(programId);
        ApproxPoint size = new ApproxPoint(getOutputSize().x, getOutputSize().y);
        // Take a pooled render target of this size, or allocate a new one
        HashMap cache = RenderTargetCache.cache;
        RenderTarget target;
        // On first use the pool is created empty, so a fresh target is allocated.
        if (cache == null) {
            RenderTargetCache.cache = new HashMap<>();
            RenderTargetCache.persistentTargets = new LinkedList<>();
            target = null;
        } else {
            // Looks up the pool list stored under the output size and takes its first entry, if
            // there is one.
            synchronized (cache) {
                LinkedList<RenderTarget> targets = (LinkedList<RenderTarget>) RenderTargetCache.cache.get(size);
                if (targets != null && !targets.isEmpty()) {
                    target = targets.pollFirst();
                } else {
                    target = null;
                }
            }
        }
        if (target == null) {
            target = new RenderTargetCache.CachedRenderTarget(size);
        }
        outputTarget = target;
        // The viewport matches the target's size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferIds[0]);
        GLES20.glViewport(0, 0, (int) target.size.x, (int) target.size.y);
        // Persistent targets are not counted, which matches unref ignoring them.
        if (!outputTarget.persistent) {
            outputTarget.refCount++;
        }

        onBeforeDraw();

        // glUniform calls act on the program in use, so queued setters can only run after
        // glUseProgram; tasks run once each, oldest first, and the queue is checked again under
        // the lock before each removal.
        while (!runOnDraw.isEmpty()) {
            synchronized (runOnDraw) {
                if (!runOnDraw.isEmpty()) {
                    runOnDraw.removeFirst().run();
                }
            }
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTarget.textureIds[0]);
        GLES20.glClearColor(bgRed, bgGreen, bgBlue, bgAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Two floats per vertex, tightly packed.
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The input is bound to texture unit 0, and the sampler uniform is set to 0 to match.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTarget.textureIds[0]);
        GLES20.glUniform1i(textureUniform, 0);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Drops the reference taken in setInputFramebuffer; the target may then be freed or
        // returned to the pool.
        inputTarget.unref();
        inputTarget = null;
    }

    @Override
    public void setInputFramebuffer(RenderTarget framebuffer, int index) {
        if (inputTarget != null) {
            inputTarget.unref();
        }

        inputTarget = framebuffer;
        if (inputTarget != null && !inputTarget.persistent) {
            inputTarget.refCount++;
        }

    }

    /**
     * Copies the eight floats of CUBE_VERTICES into a direct buffer in native byte order (8 × 32
     * bits / 8 = 32 bytes), as the GLES20 bindings expect. It then draws with texture coordinates
     * for the current rotation.
     */
    @Override
    public void drawFrame(int textureIndex, long timestamp) {
        float[] squareVertices = GlConstants.CUBE_VERTICES;
        FloatBuffer squareBuffer =
                ByteBuffer.allocateDirect(8 * Float.SIZE / 8)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
        squareBuffer.put(squareVertices).position(0);
        FloatBuffer textureBuffer = rotatedTexCoords(rotation);
        drawQuad(squareBuffer, textureBuffer);
    }

    /**
     * Rotations without a case, such as CGLImageNoRotation, get TEXTURE_NORMAL. The others get
     * TextureCoords values for the matching orientation and flips, copied into a direct buffer of
     * 4 bytes per float.
     */
    public static FloatBuffer rotatedTexCoords(Rotation r) {
        float[] baseCoords = TextureCoords.TEXTURE_NORMAL;
        float[] rotatedCoords = null;
        FloatBuffer textureBuffer = ByteBuffer.allocateDirect(8 * Float.SIZE / 8)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(baseCoords).position(0);

        switch (r) {
            case CGLImageRotate_180:
                rotatedCoords = TextureCoords.getTextureCoords(Orientation.ROTATE_180, false, false);
                break;
            case CGLImageRotateRight:
                rotatedCoords = TextureCoords.getTextureCoords(Orientation.ROTATE_90, false, false);
                break;
            case CGLImageFlipVertical:
                rotatedCoords = TextureCoords.getTextureCoords(Orientation.NORMAL, false, true);
                break;
            case CGLImageFlipHorizontal:
                rotatedCoords = TextureCoords.getTextureCoords(Orientation.NORMAL, true, false);
                break;
            case CGLImageRotateRightFlipVertical:
                rotatedCoords = TextureCoords.getTextureCoords(Orientation.ROTATE_90, false, true);
                break;
            case CGLImageRotateLeft:
                rotatedCoords = TextureCoords.getTextureCoords(Orientation.ROTATE_270, false, false);
                break;
            case CGLImageRotateRightFlipHorizontal:
                rotatedCoords = TextureCoords.getTextureCoords(Orientation.ROTATE_90, true, false);
                break;
        }

        if (rotatedCoords == null) return textureBuffer;
        FloatBuffer rotBuffer = ByteBuffer.allocateDirect(rotatedCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        rotBuffer.put(rotatedCoords).position(0);
        return rotBuffer;
    }

    public void onInit() {
    }

    public void onReleased() {
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    /**
     * Deletes the program only if one was made, and resets initialized so a later draw rebuilds
     * it. It then runs the onReleased hook and does the same for every child that is a GpuFilter.
     */
    public final void releaseProgram() {
        initialized = false;
        if (programId > 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }

        onReleased();

        for (int i = 0; i < children.size(); ++i) {
            Renderable child = children.get(i);
            if (child instanceof GpuFilter) {
                ((GpuFilter) child).releaseProgram();
            }
        }
    }

    /**
     * Custom shaders must declare position, inputTextureCoordinate and inputImageTexture, because
     * these names are looked up here.
     */
    public void initProgram() {
        programId = ShaderProgram.createProgram(vertexShader, fragmentShader);
        positionAttrib = GLES20.glGetAttribLocation(programId, "position");
        textureUniform = GLES20.glGetUniformLocation(programId, "inputImageTexture");
        texCoordAttrib = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        initialized = true;
    }

    public final Point getOutputSize() {
        return outputSize == null ? new Point(0, 0) : this.outputSize;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Queues the upload, so it takes effect at the next drawQuad, once this pass's program is in
     * use.
     */
    public final void setFloatUniform(final int location, final float floatValue) {
        runOnDraw(new FloatUniformSetter(location, floatValue));
    }

    /**
     * Example: 1080×720 with CGLImageRotateRight gives an outputSize of 720×1080, while
     * outputWidth and outputHeight stay 1080 and 720 from the input. Without a quarter turn,
     * outputSize is the same Point object as inputSize.
     */
    public void setRotatedSize(Point rotatedWidth, int index) {
        this.inputSize = rotatedWidth;
        // Quarter-turn rotations swap width and height
        if (rotation != Rotation.CGLImageRotateRight && rotation != Rotation.CGLImageRotateLeft && rotation != Rotation.CGLImageRotateRightFlipHorizontal && rotation != Rotation.CGLImageRotateRightFlipVertical) {
            this.outputSize = rotatedWidth;
        } else {
            this.outputSize = new Point(this.inputSize.y, this.inputSize.x);
        }

        outputWidth = inputSize.x;
        outputHeight = inputSize.y;
    }

    public final class FloatUniformSetter implements Runnable {
        public final int location;
        public final float value;

        public FloatUniformSetter(int location, float value) {
            this.location = location;
            this.value = value;
        }

        @Override
        public final void run() {
            GLES20.glUniform1f(location, value);
        }
    }
}

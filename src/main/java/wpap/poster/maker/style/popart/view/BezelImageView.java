/*
 * Draws an ImageView's content through an optional mask drawable and under an optional border
 * drawable, and can desaturate it while pressed. Both drawables and the press flag come from XML
 * attributes in the constructor. setFrame sizes the drawables to the view, and onDraw renders
 * everything into a reusable offscreen bitmap before copying it to the screen canvas. Nothing is
 * drawn until setFrame has set bounds.
 */
package wpap.poster.maker.style.popart.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import wpap.poster.maker.style.popart.R;

@SuppressLint({"AppCompatCustomView"})
public class BezelImageView extends ImageView {
    public Drawable maskDrawable;
    public Drawable foregroundDrawable;
    public boolean saturatePressed = false;
    public ColorMatrixColorFilter saturationFilter;
    public Paint maskPaint;
    public Paint blackPaint;
    public Rect bounds;
    public RectF boundsF;
    // Offscreen ARGB bitmap reused across draws; bitmapWidth and bitmapHeight record the size it
    // was created at.
    public Bitmap buffer;
    public int bitmapWidth;
    public int bitmapHeight;

    public BezelImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.BezelImageView, 0, 0);
        maskDrawable = a.getDrawable(R.styleable.BezelImageView_maskDrawable);
        if (maskDrawable != null) {
            // Registering this view as callback sends the drawable's invalidation requests to
            // invalidateDrawable below.
            maskDrawable.setCallback(this);
        }
        foregroundDrawable = a.getDrawable(R.styleable.BezelImageView_borderDrawable);
        if (foregroundDrawable != null) {
            foregroundDrawable.setCallback(this);
        }
        saturatePressed = a.getBoolean(R.styleable.BezelImageView_desaturateOnPress, saturatePressed);
        a.recycle();
        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        maskPaint = new Paint();
        // SRC_IN keeps the source layer only where the destination, here the drawn mask, already
        // has alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A 1x1 bitmap; with bitmapWidth still 0, the first real draw replaces it with one of the
        // view's size.
        buffer = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        if (saturatePressed) {
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0.5 halves colour intensity, and it is applied only while pressed.
            colorMatrix.setSaturation(0.5f);
            saturationFilter = new ColorMatrixColorFilter(colorMatrix);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
            foregroundDrawable.setState(getDrawableState());
        }
        if (maskDrawable != null && maskDrawable.isStateful()) {
            maskDrawable.setState(getDrawableState());
        }
        // When the pressed state comes from the parent, a redraw is posted so the desaturation
        // follows it.
        if (isDuplicateParentStateEnabled()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        if (who == foregroundDrawable || who == maskDrawable) {
            invalidate();
        } else {
            super.invalidateDrawable(who);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width;
        int height;
        if (bounds == null || (width = bounds.width()) == 0 || (height = bounds.height()) == 0) {
            return;
        }
        // A new bitmap is made only on a size change; otherwise the old one is cleared so the last
        // frame does not show through.
        if (width != bitmapWidth || height != bitmapHeight) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmapWidth = width;
            bitmapHeight = height;
        } else {
            buffer.eraseColor(Color.TRANSPARENT);
        }
        Canvas canvas2 = new Canvas(buffer);
        if (maskDrawable != null) {
            // Order matters: the mask is drawn first, then a SRC_IN layer receives the image, and
            // restoring to sc merges that layer onto the mask. The image survives only inside the
            // mask, passed through the optional saturation filter.
            int sc = canvas2.save();
            maskDrawable.draw(canvas2);
            maskPaint.setColorFilter(saturatePressed && isPressed() ? saturationFilter : null);
            canvas2.saveLayer(boundsF, maskPaint, Canvas.ALL_SAVE_FLAG);
            if (buffer != null) {
                super.onDraw(canvas2);
                canvas2.restoreToCount(sc);
            }
        } else if (!saturatePressed || !isPressed()) {
            super.onDraw(canvas2);
        } else {
            // Without a mask, an opaque black rectangle over the whole buffer gives SRC_IN full
            // coverage, so the layer only adds the saturation filter.
            int sc2 = canvas2.save();
            canvas2.drawRect(0.0f, 0.0f, (float) bitmapWidth, (float) bitmapHeight, blackPaint);
            maskPaint.setColorFilter(saturationFilter);
            canvas2.saveLayer(boundsF, maskPaint, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas2);
            canvas2.restoreToCount(sc2);
        }
        // The border is drawn after the restore, so it is neither masked nor desaturated.
        if (foregroundDrawable != null) {
            foregroundDrawable.draw(canvas2);
        }
        if (buffer != null && !buffer.isRecycled()) {
            canvas.drawBitmap(buffer, bounds.left, bounds.top, null);
        }
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = super.setFrame(left, top, right, bottom);
        // Bounds start at 0,0 in the view's own coordinates, so the final drawBitmap places the
        // buffer at the view's origin.
        bounds = new Rect(0, 0, right - left, bottom - top);
        boundsF = new RectF(bounds);
        if (foregroundDrawable != null) {
            foregroundDrawable.setBounds(bounds);
        }
        if (maskDrawable != null) {
            maskDrawable.setBounds(bounds);
        }
        return changed;
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Claiming both drawables lets their invalidate and scheduling calls reach this view.
        return who == foregroundDrawable || who == maskDrawable || super.verifyDrawable(who);
    }
}

/*
 * Lets the user pick an HSV colour on a hue and saturation disc set inside a ring. The ring's left
 * half shows the current colour, and its right half is a value scale from black at the top to the
 * full colour at the bottom. onSizeChanged derives all radii from the width and prebuilds the disc
 * bitmap, rotation matrix and half-ring paths that onDraw uses. Touches inside the disc set hue
 * and saturation, touches on the right of the ring set value, and the hsv array is kept across
 * instance state saves.
 */
package wpap.poster.maker.style.popart.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    /**
     * Holds hue in degrees, then saturation and value in 0..1; it starts as white.
     */
    public float[] hsv;
    public Paint linePaint;
    public Paint outlinePaint;
    public Paint handlePaint;
    public Paint wheelPaint;
    public Paint valuePaint;
    public Paint fillPaint;
    public Path leftHalfPath;
    public Path rightHalfPath;
    public Path handlePath;
    public Bitmap wheelBitmap;
    public Matrix rotationMatrix;
    /**
     * Radii are in pixels from the centre and are set in onSizeChanged: the disc uses wheelRadius,
     * the ring runs from innerRadius to outerRadius, and the value handle reaches ringWidth past
     * it.
     */
    public int innerRadius;
    public int outerRadius;
    public int wheelRadius;
    public int ringWidth;
    public RectF outerRect;
    public RectF innerRect;
    public RectF thumbRect;

    public ColorPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        hsv = new float[]{0.0f, 0.0f, 1.0f};
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2.0f);
        outlinePaint.setARGB(128, 0, 0, 0);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.0f);
        handlePaint = new Paint();
        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        leftHalfPath = new Path();
        rightHalfPath = new Path();
        handlePath = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        thumbRect = new RectF();
    }

    public int getColor() {
        return Color.HSVToColor(this.hsv);
    }

    public void setColor(int color) {
        // Fills the existing array in place and does not call invalidate itself.
        Color.colorToHSV(color, hsv);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        int halfWidth = getWidth() / 2;
        int halfHeight = getHeight() / 2;
        canvas.drawBitmap(this.wheelBitmap, halfWidth - this.wheelRadius, halfHeight - this.wheelRadius, null);
        this.fillPaint.setColor(Color.HSVToColor(this.hsv));
        canvas.drawPath(this.leftHalfPath, this.fillPaint);
        // The value gradient uses the current hue and saturation at full value. Turned by
        // rotationMatrix, its black start sits at the top and the colour lands at the bottom,
        // matching the value angles below.
        float[] colors = new float[]{this.hsv[0], this.hsv[1], 1.0f};
        int hue = Color.HSVToColor(colors);
        SweepGradient sweepGradient = new SweepGradient((float) halfWidth, (float) halfHeight, new int[]{Color.BLACK, hue, Color.WHITE}, null);
        sweepGradient.setLocalMatrix(this.rotationMatrix);
        this.valuePaint.setShader(sweepGradient);
        canvas.drawPath(this.rightHalfPath, this.valuePaint);
        // The thumb is placed opposite the hue angle, which undoes the 180 added in onTouchEvent:
        // hue 180 gives cos = -1, so the thumb sits to the right at saturation times wheelRadius.
        double hueAngle = (double) ((float) Math.toRadians(this.hsv[0]));
        int thumbX = (int) (-Math.cos(hueAngle) * (double) this.hsv[1] * (double) this.wheelRadius) + halfWidth;
        int thumbY = (int) (-Math.sin(hueAngle) * (double) this.hsv[1] * (double) this.wheelRadius) + halfHeight;
        // Thumb diameter is 7.5% of the disc radius.
        float size = 0.075f * (float) this.wheelRadius;
        float halfSize = size / 2.0f;
        float thumbLeft = (int) (thumbX - halfSize);
        float thumbTop = (int) (thumbY - halfSize);
        this.thumbRect.set(thumbLeft, thumbTop, thumbLeft + size, size + thumbTop);
        canvas.drawOval(this.thumbRect, this.outlinePaint);
        // The marker line's grey is the inverse of value so it stays visible: value 1 gives a
        // black line and value 0 a white one.
        float line = 1.0f - this.hsv[2];
        colors = new float[]{0.0f, 0.0f, line};
        this.linePaint.setColor(Color.HSVToColor(colors));
        // Maps value 0..1 to -90°..+90°, from the top through the right to the bottom; value 0.5
        // points straight right.
        double piValue = (this.hsv[2] - 0.5f) * Math.PI;
        float cosValue = (float) Math.cos(piValue);
        float sinValue = (float) Math.sin(piValue);
        canvas.drawLine((float) halfWidth + ((float) this.innerRadius * cosValue), (float) halfHeight + ((float) this.innerRadius * sinValue), (float) halfWidth + (cosValue * (float) this.outerRadius), (float) halfHeight + (sinValue * (float) this.outerRadius), this.linePaint);
        // The handle is a triangle with its tip on the outer radius and its base ringWidth further
        // out, spread a small fixed angle to either side. It is filled with the current colour and
        // outlined in black.
        if (this.ringWidth > 0) {
            halfWidth = getWidth() / 2;
            halfHeight = getHeight() / 2;
            piValue = (this.hsv[2] - 0.5f) * Math.PI;
            double leftRadius = piValue + 0.032724923474893676;
            double rightRadius = piValue - 0.032724923474893676;
            double d1 = Math.cos(piValue) * (double) this.outerRadius;
            double d2 = Math.sin(piValue) * (double) this.outerRadius;
            double d3 = Math.cos(leftRadius) * (double) (this.outerRadius + this.ringWidth);
            double d4 = Math.sin(leftRadius) * (double) (this.outerRadius + this.ringWidth);
            double d5 = Math.cos(rightRadius) * (double) (this.outerRadius + this.ringWidth);
            double d6 = Math.sin(rightRadius) * (double) (this.outerRadius + this.ringWidth);
            this.handlePath.reset();
            this.handlePath.moveTo((float) halfWidth + (float) d1, (float) halfHeight + (float) d2);
            this.handlePath.lineTo((float) halfWidth + (float) d3, (float) halfHeight + (float) d4);
            this.handlePath.lineTo((float) halfWidth + (float) d5, (float) halfHeight + (float) d6);
            this.handlePath.lineTo((float) halfWidth + (float) d1, (float) halfHeight + (float) d2);
            this.handlePaint.setColor(Color.HSVToColor(this.hsv));
            this.handlePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.handlePath, this.handlePaint);
            this.handlePaint.setStyle(Paint.Style.STROKE);
            this.handlePaint.setStrokeJoin(Paint.Join.ROUND);
            this.handlePaint.setColor(Color.BLACK);
            canvas.drawPath(this.handlePath, this.handlePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is a square sized to the smaller offered size, which onSizeChanged relies on
        // when it reads only the width.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The keys match onSaveInstanceState, and the view's own state travels nested under
            // "super".
            hsv = bundle.getFloatArray("color");
            state = bundle.getParcelable("super");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int centerX = width / 2;
        int centerY = height / 2;
        // For width 1000: margin 50, padding 20, ring 40, outer radius 500-20-40 = 440, inner
        // 440-100 = 340, disc 340-50 = 290.
        int wheelMargin = 5 * width / 100;
        int padding = width * 2 / 100;
        this.ringWidth = width * 4 / 100;
        this.outerRadius = width / 2 - padding - this.ringWidth;
        this.innerRadius = this.outerRadius - width * 10 / 100;
        this.wheelRadius = this.innerRadius - wheelMargin;
        this.outerRect.set((float) (centerX - this.outerRadius), (float) (centerY - this.outerRadius), (float) (centerX + this.outerRadius), (float) (centerY + this.outerRadius));
        this.innerRect.set((float) (centerX - this.innerRadius), (float) (centerY - this.innerRadius), (float) (centerX + this.innerRadius), (float) (centerY + this.innerRadius));
        int diameter = this.wheelRadius * 2;
        Bitmap bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] hueColors = new int[13];
        float[] hueHsv = new float[]{0.0f, 1.0f, 1.0f};
        // Thirteen hue stops 30° apart start at 180, so the colour at sweep angle 0 (right of
        // centre) has hue 180, as the touch formula expects; the last stop equals the first to
        // close the circle.
        for (int i = 0; i < 13; ++i) {
            hueHsv[0] = (180 + i * 30) % 360;
            hueColors[i] = Color.HSVToColor(hueHsv);
        }
        hueColors[12] = hueColors[0];
        float center = diameter / 2;
        Shader sweepGradient = new SweepGradient(center, center, hueColors, null);
        // Colour -1 is opaque white and 0xFFFFFF is white with zero alpha, so over the hue sweep
        // the disc fades from white at the centre (saturation 0) to pure hue at the rim.
        Shader radialGradient = new RadialGradient(center, center, this.wheelRadius, -1, 0xFFFFFF, Shader.TileMode.CLAMP);
        Shader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);
        this.wheelPaint.setShader(composeShader);
        canvas.drawCircle(center, center, (float) this.wheelRadius, this.wheelPaint);
        this.wheelBitmap = bitmap;
        this.rotationMatrix = new Matrix();
        // Turns the value gradient 270° about the view centre so it starts at the top.
        this.rotationMatrix.preRotate(270.0f, centerX, centerY);
        this.leftHalfPath.reset();
        this.rightHalfPath.reset();
        // Left half: the outer arc runs from the top anticlockwise to the bottom, then the inner
        // arc runs back up, and arcTo joins them into one band; the right half mirrors it.
        this.leftHalfPath.arcTo(this.outerRect, 270.0f, -180.0f);
        this.leftHalfPath.arcTo(this.innerRect, 90.0f, 180.0f);
        this.rightHalfPath.arcTo(this.outerRect, 270.0f, 180.0f);
        this.rightHalfPath.arcTo(this.innerRect, 90.0f, -180.0f);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            int halfWidth = getWidth() / 2;
            int halfHeight = getHeight() / 2;
            int dx = x - halfWidth;
            int dy = y - halfHeight;
            double euclidean = Math.sqrt(dy * dy + dx * dx);
            // Inside the disc, atan2 gives -180..180, so hue lands in 0..360; saturation is
            // distance over radius, clamped.
            if (euclidean <= this.wheelRadius) {
                float highlight = (float) (180.0 + Math.toDegrees(Math.atan2(dy, dx)));
                float rgb = (float) (euclidean / this.wheelRadius);
                this.hsv[0] = highlight;
                this.hsv[1] = Math.max(0.0f, Math.min(1.0f, rgb));
                this.invalidate();
            } else if (x >= this.getWidth() / 2 && euclidean >= (double) this.innerRadius) {
                euclidean = Math.max(0.0, Math.min(1.0, 0.5 + Math.atan2(dy, dx) / Math.PI));
                this.hsv[2] = (float) euclidean;
                this.invalidate();
            }
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }
}

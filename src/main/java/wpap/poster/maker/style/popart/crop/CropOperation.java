package wpap.poster.maker.style.popart.crop;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import wpap.poster.maker.style.popart.crop.view.BitmapSize;

/**
 * The crop frame over the shown image (fit-centre in the overlay): drag a corner to size it, drag
 * inside to move it. The frame is kept in bitmap pixels; with an aspect set it keeps that shape.
 */
public class CropOperation extends Fragment {
    /**
     * Shared by every CropView touch event. A new ACTION_DOWN clears it.
     */
    public final Controls controls = new Controls();
    public final CropState cropState = new CropState();
    public int aspectX;
    public int aspectY;
    public BitmapSize bitmapSize;
    public CropView cropView;

    /**
     * The drag in progress: the corner held (or -1 to move the frame) and its touch points.
     */
    public static final class Controls {
        public final List<PointF> points = new ArrayList<>();
        public int corner = -1;

        public void reset() {
            points.clear();
            corner = -1;
        }
    }

    public static final class CropState {
        public RectF cropRect = new RectF();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cropView = new CropView(getActivity());
        return cropView;
    }

    /**
     * Starts from the whole image, or from the largest centred frame of the aspect.
     */
    public void setup(Activity activity) {
        float width = bitmapSize.bitmapWidth();
        float height = bitmapSize.bitmapHeight();
        RectF rect = new RectF(0, 0, width, height);
        // Example: a 1600x1200 bitmap with aspect 1:1 gives scale min(1600, 1200) = 1200. The
        // inset is (1600 - 1200) / 2 = 200 on each side, so the frame is 1200x1200 at x 200..1400.
        if (aspectX > 0 && aspectY > 0) {
            float scale = Math.min(width / aspectX, height / aspectY);
            rect.inset((width - aspectX * scale) / 2, (height - aspectY * scale) / 2);
        }
        cropState.cropRect = rect;
        cropView.invalidate();
    }

    public final class CropView extends View {
        public final Paint shade = new Paint();
        public final Paint frame = new Paint();

        public CropView(Activity activity) {
            super(activity);
            shade.setColor(0x99000000);
            frame.setColor(Color.WHITE);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }

        /**
         * Bitmap pixels per view pixel of the fit-centred image, and where the image starts.
         */
        public float scale() {
            // The larger ratio wins, so the whole image fits. Example: 1600x1200 in an 800x800
            // view gives max(2, 1.5) = 2, so the image shows at 800x600.
            return Math.max((float) bitmapSize.bitmapWidth() / getWidth(), (float) bitmapSize.bitmapHeight() / getHeight());
        }

        public RectF toView(RectF rect) {
            float scale = scale();
            // These are the letterbox offsets. In the same example left = 0 and top = (800 - 600)
            // / 2 = 100.
            float left = (getWidth() - bitmapSize.bitmapWidth() / scale) / 2;
            float top = (getHeight() - bitmapSize.bitmapHeight() / scale) / 2;
            return new RectF(left + rect.left / scale, top + rect.top / scale, left + rect.right / scale, top + rect.bottom / scale);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Before layout the width is 0 and scale() would divide by zero.
            if (bitmapSize == null || getWidth() == 0) {
                return;
            }
            RectF crop = toView(cropState.cropRect);
            // These four bands cover the area outside the frame without overlapping, so the shade
            // is never doubled.
            canvas.drawRect(0, 0, getWidth(), crop.top, shade);
            canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, crop.top, crop.left, crop.bottom, shade);
            canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, shade);
            canvas.drawRect(crop, frame);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false before a bitmap is set lets the touch go to other views.
            if (bitmapSize == null) {
                return false;
            }
            float scale = scale();
            RectF rect = cropState.cropRect;
            PointF point = new PointF(event.getX(), event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    controls.reset();
                    RectF crop = toView(rect);
                    float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                    // A corner within 32 dp is held; elsewhere the whole frame moves.
                    float reach = 32 * getResources().getDisplayMetrics().density;
                    // There is no break. When the frame is small and several corners are in reach,
                    // the highest index wins.
                    for (int i = 0; i < 4; i++) {
                        if (Math.hypot(point.x - corners[i][0], point.y - corners[i][1]) < reach) {
                            controls.corner = i;
                        }
                    }
                    controls.points.add(point);
                    // Returning true on ACTION_DOWN is what brings the following MOVE events here.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    PointF last = controls.points.get(controls.points.size() - 1);
                    // Each view-pixel step is multiplied by scale to give a step in bitmap pixels.
                    float dx = (point.x - last.x) * scale;
                    float dy = (point.y - last.y) * scale;
                    controls.points.add(point);
                    if (controls.corner < 0) {
                        // The move is clamped so the frame stays inside the bitmap. With left at
                        // 10, a dx of -50 becomes -10.
                        dx = Math.max(-rect.left, Math.min(bitmapSize.bitmapWidth() - rect.right, dx));
                        dy = Math.max(-rect.top, Math.min(bitmapSize.bitmapHeight() - rect.bottom, dy));
                        rect.offset(dx, dy);
                    } else {
                        moveCorner(rect, controls.corner, dx, dy);
                    }
                    invalidate();
                    return true;
                // Up, cancel and any other action end the drag.
                default:
                    controls.reset();
                    return true;
            }
        }

        /**
         * The held corner follows the finger, inside the image and at least 10% of it; with an
         * aspect the other side follows.
         */
        public void moveCorner(RectF rect, int corner, float dx, float dy) {
            float width = bitmapSize.bitmapWidth();
            float height = bitmapSize.bitmapHeight();
            // The shortest side the frame may have: 1200 / 10 = 120 for a 1600x1200 bitmap.
            float min = Math.min(width, height) / 10;
            // Corner order matches the corners array: 0 top-left, 1 top-right, 2 bottom-left, 3
            // bottom-right.
            boolean left = corner % 2 == 0;
            boolean top = corner < 2;
            // The opposite edge stays put, so the frame can grow only as far as the image edge
            // beyond the held corner.
            float maxWidth = left ? rect.right : width - rect.left;
            float maxHeight = top ? rect.bottom : height - rect.top;
            // The maximum is applied last, so if the room left is under min, the room left wins.
            float newWidth = Math.min(maxWidth, Math.max(min, rect.width() + (left ? -dx : dx)));
            float newHeight = Math.min(maxHeight, Math.max(min, rect.height() + (top ? -dy : dy)));
            if (aspectX > 0 && aspectY > 0) {
                // The bigger of the two sides decides the size, then it is capped at what fits.
                // Example, 1:1: width 500, height 400, room 600x450 gives min(500, 450), a 450x450
                // frame.
                float size = Math.min(Math.max(newWidth / aspectX, newHeight / aspectY), Math.min(maxWidth / aspectX, maxHeight / aspectY));
                newWidth = size * aspectX;
                newHeight = size * aspectY;
            }
            // The edge under the finger moves and the opposite edge stays fixed.
            if (left) {
                rect.left = rect.right - newWidth;
            } else {
                rect.right = rect.left + newWidth;
            }
            if (top) {
                rect.top = rect.bottom - newHeight;
            } else {
                rect.bottom = rect.top + newHeight;
            }
        }
    }
}

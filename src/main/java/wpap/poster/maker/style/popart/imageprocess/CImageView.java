/*
 * Forwards single-finger touches on an image overlay to the hosting activity as point down, move
 * and up calls. Each event goes first to a RotationGestureTracker that has this view as its
 * listener, and while that tracker reports a two-finger move, the event is not forwarded.
 */
package wpap.poster.maker.style.popart.imageprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.crop.ImageOverlayView;

import wpap.poster.maker.style.popart.activity.ActivityBase;

public class CImageView extends ImageOverlayView implements RotationGestureTracker.Listener {
	public ActivityBase activity = null;
	public RotationGestureTracker gestureTracker = new RotationGestureTracker(this);
	
	public CImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		float x = motionEvent.getX();
		float y = motionEvent.getY();
		boolean gesture = gestureTracker.onTouchEvent(motionEvent);
		if (!gesture) {
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (activity != null) {
						activity.onPointDown(x, y);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (activity != null) {
						activity.onPointMove(x, y);
					}
					break;
				case MotionEvent.ACTION_UP:
					if (activity != null) {
						activity.onPointUp(x, y);
					}
					break;
			}
		}
		// Every event is consumed so that later moves and ups of the same gesture keep arriving
		// here.
		return true;
	}
}

/*
 * Tracks up to two pointers across a touch stream and, on each move with both down, measures how
 * far the line between them has turned since the last move. It then notifies the listener's host
 * activity through onMultiTouch. Pointer ids are recorded on down events, starting positions are
 * captured when the second finger lands, and ids are cleared on up, pointer-up and cancel.
 */
package wpap.poster.maker.style.popart.imageprocess;

import android.view.MotionEvent;

import app.crop.FilterHost;

public final class RotationGestureTracker {
	public float firstX;
	public float firstY;
	public int firstPointerId;
	public float secondX;
	public float secondY;
	public int secondPointerId;
	public RotationGestureTracker.Listener listener;
	
	public RotationGestureTracker(RotationGestureTracker.Listener _listener) {
		this.listener = _listener;
		// -1 marks a slot with no pointer, and a move is measured only when both slots hold an id.
		this.firstPointerId = -1;
		this.secondPointerId = -1;
	}
	
	// Returns true while a two-finger drag is being tracked
	public boolean onTouchEvent(MotionEvent motionEvent) {
		switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				this.firstPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.firstPointerId != -1 && this.secondPointerId != -1) {
					float x = motionEvent.getX(motionEvent.findPointerIndex(firstPointerId));
					float y = motionEvent.getY(motionEvent.findPointerIndex(firstPointerId));
					float x1 = motionEvent.getX(motionEvent.findPointerIndex(secondPointerId));
					float y1 = motionEvent.getY(motionEvent.findPointerIndex(secondPointerId));
					float l1 = (float)Math.atan2((secondY - firstY), (secondX - firstX));
					float l2 = (float)Math.atan2((y1 - y), (x1 - x));
					// Angle of the finger-to-finger line before minus after, in degrees: a vector
					// (1,0) at 0 rad that is now (0,1) at π/2 gives -90.
					float degrees = (float)Math.toDegrees((l1 - l2));
					// Storing the new positions makes the next move measure only the turn since
					// this one.
					firstX = x;
					firstY = y;
					secondX = x1;
					secondY = y1;
					
					if (this.listener != null)
					{
						// The listener is cast to CImageView to reach its activity, and with no
						// activity set the callback is skipped.
						FilterHost host = ((CImageView) this.listener).activity;
						if (host != null) {
							host.onMultiTouch();
						}
					}
					
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				firstPointerId = -1;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				secondPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
				firstX = motionEvent.getX(motionEvent.findPointerIndex(firstPointerId));
				firstY = motionEvent.getY(motionEvent.findPointerIndex(firstPointerId));
				secondX = motionEvent.getX(motionEvent.findPointerIndex(secondPointerId));
				secondY = motionEvent.getY(motionEvent.findPointerIndex(secondPointerId));
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// When the first finger lifts, the one still down is tracked as the first.
				if (motionEvent.getPointerId(motionEvent.getActionIndex()) == firstPointerId) {
					firstPointerId = secondPointerId;
				}
				secondPointerId = -1;
				break;
			case MotionEvent.ACTION_CANCEL:
				firstPointerId = -1;
				secondPointerId = -1;
				break;
			default:
				break;
		}
		return false;
	}
	
	public interface Listener {
	}
}

/*
 * Centres the child under the middle of a horizontal RecyclerView once a scroll comes to rest. The
 * view's own SnapScrollListener is installed at construction, while the overridden
 * setOnScrollListener only stores the caller's listener, which the internal one forwards to. On
 * each scroll, an optional ViewTransformer receives every visible child with its offset from the
 * middle. CenterLayoutManager runs smoothScrollToPosition through CenterSmoothScroller so targets
 * end centred, and CenterItemDecoration pads the end items so they can reach the middle.
 */
package wpap.poster.maker.style.popart.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollingSelectionView extends RecyclerView {
    public CenterLayoutManager layoutManager;
    /**
     * Set once onScrolled first centres a child; while it is false, every onScrolled tries that
     * first snap.
     */
    public boolean snapped;
    public RecyclerView.OnScrollListener userScrollListener;
    public ViewTransformer viewTransformer;

    public ScrollingSelectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Calls the superclass directly, because this class's override would only store the
        // listener.
        super.setOnScrollListener(new SnapScrollListener());
        layoutManager = new CenterLayoutManager();
        setLayoutManager(layoutManager);
        snapped = false;
    }

    public int getCenter() {
        // In the list's own coordinates, as its children's positions are.
        return getWidth() / 2;
    }

    @Override
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        userScrollListener = listener;
    }

    public void setViewTransformer(ViewTransformer viewTransformer) {
        this.viewTransformer = viewTransformer;
    }

    public interface ViewTransformer {
        /**
         * f is the child's centre offset from the list centre in child widths: 0 when centred, 1
         * when one width to the right.
         */
        void transformChild(ScrollingSelectionView scrollingSelectionView, View view, float f);
    }

    public final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            if (getChildCount() == 0) {
                return null;
            }
            // Targets before the midpoint of the visible positions scroll backwards: first 4 and
            // last 10 give a midpoint of 7, so target 5 gets -1 and target 8 gets +1.
            int direction = targetPosition < (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()) / 2 + layoutManager.findFirstVisibleItemPosition() ? -1 : 1;
            if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                return new PointF(direction, 0.0f);
            }
            return new PointF(0.0f, direction);
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and returns the shift that puts the view's centre on the box
            // centre: box 0..1000 and view 100..300 give 500 - 200 = 300.
            int halfView = (viewEnd - viewStart) / 2;
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + halfView);
        }

        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel shrinks as the visible share of items shrinks: 6 of 60 visible at 480
            // dpi gives 0.1 × 100 / 480 ≈ 0.021 ms per pixel.
            return (float) (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()) / layoutManager.getItemCount() * 100.0f / displayMetrics.densityDpi;
        }
    }

    public final class CenterLayoutManager extends LinearLayoutManager {
        public CenterLayoutManager() {
            super(ScrollingSelectionView.this.getContext(), RecyclerView.HORIZONTAL, false);
        }

        @Override
        public final void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
            CenterSmoothScroller smoothScroller = new CenterSmoothScroller(ScrollingSelectionView.this.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    // Pads the first and last items so they can be scrolled to the center
    public static final class CenterItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            // The first item gets a leading offset and the last a trailing one, each half the list
            // width minus half the item width. A list of 1080 and an item of 200 give 440, enough
            // for either item to sit centred.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = RecyclerView.NO_POSITION;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder != null) {
                position = holder.getAdapterPosition();
            }
            if (position == 0) {
                int offset = recyclerView.getWidth() / 2 - view.getWidth() / 2;
                if (linearLayoutManager.getOrientation() != RecyclerView.HORIZONTAL) {
                    rect.top = offset;
                } else {
                    rect.left = offset;
                }
            } else if (position == state.getItemCount() - 1) {
                int offset = recyclerView.getWidth() / 2 - view.getWidth() / 2;
                if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                    rect.right = offset;
                } else {
                    rect.bottom = offset;
                }
            }
        }
    }

    public final class SnapScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Set when this callback starts a snap scroll, and it decides in that same call whether
         * the idle state is forwarded.
         */
        public boolean snapping = false;

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Every state but idle and dragging, such as settling, is passed straight to the user's
            // listener.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecyclerView.OnScrollListener listener = ScrollingSelectionView.this.userScrollListener;
                    if (listener != null) {
                        listener.onScrollStateChanged(recyclerView, newState);
                    }
                    return;
                }
            } else {
                if (!snapping) {
                    // On idle, the child straddling the middle (left < middle <= right) is
                    // scrolled so its centre meets the middle: middle 540 with child left 500 and
                    // width 200 gives a scroll of 500 - 440 = 60.
                    int middle = getCenter();
                    View centerChild = null;
                    for (int i = 0; i < recyclerView.getChildCount(); ++i) {
                        View child = recyclerView.getChildAt(i);
                        if (child.getLeft() < middle && child.getRight() >= middle) {
                            centerChild = child;
                            break;
                        }
                    }
                    if (centerChild != null) {
                        int center = getCenter();
                        recyclerView.smoothScrollBy(centerChild.getLeft() - (center - centerChild.getWidth() / 2), 0);
                        snapping = true;
                    }
                } else {
                    snapping = false;
                }
                // The user listener gets the idle state only on a pass that has just started a
                // snap.
                if (snapping) {
                    RecyclerView.OnScrollListener listener = ScrollingSelectionView.this.userScrollListener;
                    if (listener != null) {
                        listener.onScrollStateChanged(recyclerView, newState);
                    }
                }
            }
            snapping = false;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (ScrollingSelectionView.this.viewTransformer != null) {
                int center = getCenter();
                for (int i = 0; i < recyclerView.getChildCount(); ++i) {
                    View child = recyclerView.getChildAt(i);
                    int width = child.getWidth();
                    // width / 2 is integer division: width 200, left 640 and centre 540 give (100
                    // + 100) / 200 = 1.
                    float offset = (float) (width / 2 + child.getLeft() - center) / (float) width;
                    ScrollingSelectionView.this.viewTransformer.transformChild(ScrollingSelectionView.this, child, offset);
                }
            }
            // Forwarded after the transformer runs, so the listener sees children already
            // transformed.
            RecyclerView.OnScrollListener listener = ScrollingSelectionView.this.userScrollListener;
            if (listener != null) {
                listener.onScrolled(recyclerView, dx, dy);
            }
            ScrollingSelectionView view = ScrollingSelectionView.this;
            if (!view.snapped) {
                int middle = view.getCenter();
                View centerChild = null;
                // Unlike the idle search, this loop keeps the last child seen when none straddles
                // the middle, so any non-empty list produces a snap.
                for (int i = 0; i < view.getChildCount(); ++i) {
                    centerChild = view.getChildAt(i);
                    if (centerChild.getLeft() < middle && centerChild.getRight() >= middle) {
                        break;
                    }
                }
                if (centerChild != null) {
                    int center = view.getCenter();
                    view.smoothScrollBy(centerChild.getLeft() - (center - centerChild.getWidth() / 2), 0);
                    view.snapped = true;
                }
            }
        }
    }

}

/*
 * Moves itself vertically through translationY only, so its layout position stays fixed while the
 * drag is clamped inside the parent. It consumes every touch event: ACTION_DOWN records the start,
 * ACTION_MOVE becomes a drag once past the slop, and ACTION_UP either ends the drag or performs a
 * click. The listener hears true once per drag and false on up or cancel.
 */
package com.jd.lib.Discovery.details.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating button the user can drag up and down along its edge; a touch that does not move past
 * the touch slop is a click. The move listener hears when a drag starts and ends.
 */
public class MovableView extends FrameLayout {
    /**
     * Scaled slop in pixels from ViewConfiguration; moves up to this distance still count as a
     * click.
     */
    private final int touchSlop;
    private MoveListener moveListener;
    /**
     * Raw screen Y is used so the view's own translation during the drag does not shift the
     * reference point.
     */
    private float downY;
    /**
     * Translation at gesture start; each move sets the translation to this value plus the total
     * dy, not incrementally.
     */
    private float startTranslation;
    private boolean dragging;

    public MovableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                startTranslation = getTranslationY();
                dragging = false;
                // Returning true claims the gesture, so the later MOVE and UP events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                // Only the first move past the slop starts the drag; after that, even small moves
                // follow the finger.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    if (moveListener != null) {
                        moveListener.onDragChanged(true);
                    }
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Kept inside the parent: between its top and its bottom.
                    float min = -getTop();
                    // For example, top 500 and bottom 600 in a 1000-high parent give min -500 and
                    // max 400.
                    float max = parent.getHeight() - getBottom();
                    setTranslationY(Math.max(min, Math.min(max, startTranslation + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (moveListener != null) {
                        moveListener.onDragChanged(false);
                    }
                } else {
                    // A touch that never became a drag goes through performClick, which fires the
                    // OnClickListener.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch never clicks; it only ends a drag already in progress.
                if (dragging && moveListener != null) {
                    moveListener.onDragChanged(false);
                }
                return true;
            default:
                return true;
        }
    }

    public interface MoveListener {
        void onDragChanged(boolean dragging);
    }
}

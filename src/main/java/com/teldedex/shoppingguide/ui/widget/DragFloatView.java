/*
 * FrameLayout that follows the finger once a gesture moves far enough, while shorter gestures
 * reach its children as taps.
 */
package com.teldedex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可拖拽的悬浮布局：按住拖动时跟随手指移动，轻点时照常触发点击
 */
public class DragFloatView extends FrameLayout {
    private float downX, downY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Feeds every intercepted event through onTouchEvent to track the gesture, and takes the
        // gesture from the children only once dragging has started.
        return onTouchEvent(event) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The finger's offset from the view's position, kept so the view does not jump
                // under the finger when dragging starts.
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                // Latches once the new position is more than 8 px from the current one, counting x
                // plus y: moves of 5 and 4 give 9, so dragging starts.
                dragging = dragging || Math.abs(x - getX()) + Math.abs(y - getY()) > 8;
                if (dragging) {
                    setX(x);
                    setY(y);
                }
                break;
            default:
                break;
        }
        return true;
    }
}

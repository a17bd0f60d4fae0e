/*
 * Stand-in for the SwipeToLoadLayout library's pull-to-refresh layout (the library is not served):
 * a ViewGroup that lays out its swipe_target child full size. Setting refreshing while refresh is
 * enabled calls the listener's onRefresh(); a pull gesture is a setRefreshing(true).
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private OnRefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean debug;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !refreshEnabled) {
            return;
        }
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (debug) {
            Log.d("SwipeToLoadLayout", "refreshing=" + refreshing);
        }
        if (start && listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }
}

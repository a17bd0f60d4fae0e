/*
 * Adds spacing around each RecyclerView item, converting spaceDp to pixels by screen density,
 * truncated, on every call.
 */
package com.teldedex.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：10010 为单列列表（条目下方留白），其它类型为网格（四周各留一半间距）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int spaceDp;

    public SpaceItemDecoration(int type, int spaceDp) {
        this.type = type;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (spaceDp * view.getResources().getDisplayMetrics().density);
        if (type == 10010) {
            outRect.set(0, 0, 0, space);
        } else {
            // Half the space on every side makes neighbours add up to the full gap between items
            // and leaves half at the outer edges: 10 dp at density 3 is 30 px, so 15 px on each
            // side.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}

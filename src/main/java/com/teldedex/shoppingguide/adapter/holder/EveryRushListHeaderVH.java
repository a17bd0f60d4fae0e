/*
 * Holds the header row view for the daily rush list; the constructor only passes the view to
 * RecyclerView.ViewHolder.
 */
package com.teldedex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每日必抢列表头
 */
public class EveryRushListHeaderVH extends RecyclerView.ViewHolder {
    public EveryRushListHeaderVH(View itemView, Activity activity) {
        super(itemView);
    }
}

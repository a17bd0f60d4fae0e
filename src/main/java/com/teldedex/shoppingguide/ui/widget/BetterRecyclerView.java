/*
 * RecyclerView subclass with only the (Context, AttributeSet) constructor that XML inflation uses;
 * it adds no behaviour of its own.
 */
package com.teldedex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 商品列表使用的RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

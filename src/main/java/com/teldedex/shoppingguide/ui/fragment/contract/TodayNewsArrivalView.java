/*
 * Contract for the new-arrivals goods list: the recycler view with its grid layout manager, the
 * swipe layout, the floating counter and back-to-top views, a cut line and the error-reload
 * layout.
 */
package com.teldedex.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 今日上新商品列表页面
 */
public interface TodayNewsArrivalView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    View getCutLine();

    LinearLayout getErrorReloadLayout();

    /**
     * The one member that acts instead of returning a view; loading is hidden through this call,
     * and no loading layout is exposed.
     */
    void hideLoadingView();

    GridLayoutManager getLayoutManager();
}

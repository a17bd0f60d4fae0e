/*
 * Contract for a home category goods page: getCid names the category it lists, and the rest return
 * its list, grid layout manager, swipe and order views, floating counter, back-to-top, cut line,
 * loading and error-reload views.
 */
package com.teldedex.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldedex.shoppingguide.ui.widget.BetterRecyclerView;
import com.teldedex.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 首页分类商品列表页面
 */
public interface IndexTodayCategoryView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCid();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    View getCutLine();
}

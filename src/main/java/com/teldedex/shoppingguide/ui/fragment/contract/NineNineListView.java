/*
 * Contract for a goods list page: the recycler view with its grid layout manager, the order bar
 * and swipe layout, the category tag it lists, the floating counter and back-to-top views, and the
 * loading and error-reload views with their retry button. Every member is a getter.
 */
package com.teldedex.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldedex.shoppingguide.ui.widget.BetterRecyclerView;
import com.teldedex.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 九块九商品列表页面
 */
public interface NineNineListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}

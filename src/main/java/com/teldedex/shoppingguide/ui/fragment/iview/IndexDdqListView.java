/*
 * Contract for one rush-buy round's goods list: the round as a RushBuyRoundBean, the recycler view
 * with a linear layout manager, the swipe layout, and the empty, floating counter, back-to-top,
 * loading and error-reload views.
 */
package com.teldedex.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldedex.shoppingguide.model.RushBuyRoundBean;
import com.teldedex.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * 咚咚抢场次商品列表页面
 */
public interface IndexDdqListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * Linear, unlike the grid managers in the category list contracts.
     */
    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}

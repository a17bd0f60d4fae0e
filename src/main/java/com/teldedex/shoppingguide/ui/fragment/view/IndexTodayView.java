/*
 * Contract for the home page: the title logo and hot-search text, the pager, tab layout and
 * cut-line indicator, a deploy grid, the drag-float view, a floating ad image and the error-reload
 * layout.
 */
package com.teldedex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.widget.DragFloatView;
import com.teldedex.shoppingguide.ui.widget.HackyViewPager;
import com.teldedex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页今日分类页面
 */
public interface IndexTodayView {
    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescText();

    ImageView getTitleLogoImage();

    Activity getHostActivity();

    /**
     * Returns the page itself as a BaseFragment, giving callers fragment APIs without the concrete
     * class.
     */
    BaseFragment asBaseFragment();

    GridView getDeployGrid();

    HackyViewPager getPager();

    DragFloatView getDragFloatView();

    CustomTabLayout getTabLayout();

    View getCutLineIndicator();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatAdImage();
}

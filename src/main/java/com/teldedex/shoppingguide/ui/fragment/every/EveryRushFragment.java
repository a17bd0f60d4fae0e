/*
 * Hosts a SwipeToLoadLayout whose swipe_target holds a single child list page, created as
 * EveryRushListReadyFragment1120.newInstance("ready"). A pull to refresh is forwarded to that
 * child's onRefresh. The refresh layout and cut line are published in static fields while the view
 * exists.
 */
package com.teldedex.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 每日必抢：下拉刷新布局中放即将开抢商品列表子页面，刷新交给子页面
 */
public class EveryRushFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Static, so they hold the views of the most recently inflated instance; onDestroyView sets
     * them back to null.
     */
    public static SwipeToLoadLayout refreshLayout;
    public static View cutLineView;

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush, container, false);
        refreshLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    protected void initViews() {
        refreshLayout.setOnRefreshListener(this);
        // The child fragment manager restores its fragments after recreation, so adding
        // unconditionally would stack a second child in swipe_target.
        if (getChildFragmentManager().findFragmentById(R.id.swipe_target) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.swipe_target, EveryRushListReadyFragment1120.newInstance("ready"))
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshLayout = null;
        cutLineView = null;
    }

    /**
     * The fragment in swipe_target must be a BaseChildFragment, or the cast fails.
     */
    @Override
    public void onRefresh() {
        ((BaseChildFragment) getChildFragmentManager().findFragmentById(R.id.swipe_target)).onRefresh();
    }
}

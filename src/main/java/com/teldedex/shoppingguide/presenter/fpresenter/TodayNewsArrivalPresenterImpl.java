/*
 * Runs the today new-arrivals list on top of GoodsListPresenter. It binds the list and floating
 * controls, chooses the request type from the swipe layout's refresh state, and records the scroll
 * position. params gives only the "goods/today" route. onReload hides the view's loading view and
 * then runs the base reload.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.teldedex.shoppingguide.ui.fragment.contract.TodayNewsArrivalView;

import java.util.Map;

/** 今日上新商品列表（goods/today） */
public class TodayNewsArrivalPresenterImpl extends GoodsListPresenter implements TodayNewsArrivalPresenter {
    private final TodayNewsArrivalView view;

    public TodayNewsArrivalPresenterImpl(TodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
        bindList(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadLayout().findViewById(R.id.btn_error_reload), null, null);
        bindFloat(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                view.getToTopLayout());
    }

    @Override
    public void loadGoods() {
        // TYPE_REFRESH is used while the swipe layout is refreshing; otherwise the fixed code
        // 70002 is passed.
        request(view.getSwipeToLoadLayout().isRefreshing() ? TYPE_REFRESH : 70002);
    }

    @Override
    public void updateScrollPosition(int position) {
        setScrollPosition(position);
    }

    /** 重新加载时首页分类与页面也一并重新加载 */
    @Override
    protected void onReload() {
        // The loading view is hidden before the base reload starts.
        view.hideLoadingView();
        super.onReload();
    }

    @Override
    protected Map<String, String> params() {
        return route("goods/today");
    }
}

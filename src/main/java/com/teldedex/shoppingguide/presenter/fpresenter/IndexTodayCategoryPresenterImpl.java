/*
 * Runs one category's goods list on top of GoodsListPresenter. resetList binds the list, refresh
 * and error views; prepareHeader binds the floating counter and to-top controls and watches the
 * order view. requestData passes the type straight to request. params builds the "goods/classify"
 * route map and adds the view's cid and current sort order.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexTodayCategoryPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexTodayCategoryView;

import java.util.Map;

/** 首页分类商品列表（goods/classify，按分类ID与排序） */
public class IndexTodayCategoryPresenterImpl extends GoodsListPresenter implements IndexTodayCategoryPresenter {
    private final IndexTodayCategoryView view;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void resetList() {
        bindList(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getLoadingLayout(), null);
    }

    @Override
    public void prepareHeader() {
        bindFloat(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                view.getToTopLayout());
        watchOrder(view.getOrderView());
    }

    @Override
    public void requestData(int type) {
        request(type);
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = route("goods/classify");
        params.put("cid", view.getCid());
        // Both values are read when params() is called, so the sort chosen at that moment goes
        // into the request map.
        params.put("sort", view.getOrderView().getOrder());
        return params;
    }
}

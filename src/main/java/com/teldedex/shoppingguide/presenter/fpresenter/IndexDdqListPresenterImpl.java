/*
 * Fills one round's goods list. resetList binds the view's list widgets through
 * GoodsListPresenter, and each request sends the ddq/goods route with the id of the round the view
 * holds.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexDdqListPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexDdqListView;

import java.util.Map;

/** 咚咚抢场次商品列表（ddq/goods，按场次）；本场无商品时显示空布局 */
public class IndexDdqListPresenterImpl extends GoodsListPresenter implements IndexDdqListPresenter {
    private final IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void resetList() {
        bindList(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getLoadingLayout(), view.getEmptyBaseLayout());
    }

    @Override
    public void requestData(int type) {
        request(type);
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = route("ddq/goods");
        // The round is read at each request, so the view must hold a round before any request is
        // made.
        params.put("round", view.getRushBuyRound().getRound());
        return params;
    }
}

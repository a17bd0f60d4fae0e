/*
 * Runs the 9.9 goods list on top of GoodsListPresenter. initList binds the list views, the
 * floating counter and the order watcher in one call. fetchGoods passes the type to request.
 * params builds the "goods/nine" route map with the view's category tag and current sort order.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.teldedex.shoppingguide.ui.fragment.contract.NineNineListView;

import java.util.Map;

/** 九块九商品列表（goods/nine，按标签与排序） */
public class NineNineListPresenterImpl extends GoodsListPresenter implements NineNineListPresenter {
    private final NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // The loading layout is passed here, unlike the today list, which passes null in that
        // place.
        bindList(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getLoadingLayout(), null);
        bindFloat(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                view.getToTopLayout());
        watchOrder(view.getOrderView());
    }

    @Override
    public void fetchGoods(int type) {
        request(type);
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = route("goods/nine");
        // The tag and sort are read when params() runs, so a new sort selection applies to the
        // next map built.
        params.put("tag", view.getCategoryTag());
        params.put("sort", view.getOrderView().getOrder());
        return params;
    }
}

/*
 * Contract for the today list: setup, loading goods and updating the scroll position.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.contract;

/**
 * 今日上新商品列表
 */
public interface TodayNewsArrivalPresenter {
    void initGoodsList();

    void loadGoods();

    void updateScrollPosition(int position);
}

/*
 * Contract for the 9.9 list: setup, fetch by request type and scroll position.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.contract;

/**
 * 九块九商品列表
 */
public interface NineNineListPresenter {
    void initList();

    void fetchGoods(int type);

    void setScrollPosition(int position);
}

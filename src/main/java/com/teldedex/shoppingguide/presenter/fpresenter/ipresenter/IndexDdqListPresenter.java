/*
 * Contract for a flash-sale round's goods list: reset, request by type and scroll position.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 咚咚抢场次商品列表
 */
public interface IndexDdqListPresenter {
    void resetList();

    void requestData(int type);

    void setScrollPosition(int position);
}

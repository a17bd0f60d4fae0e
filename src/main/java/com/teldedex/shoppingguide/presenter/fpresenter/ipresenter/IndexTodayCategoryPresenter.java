/*
 * Contract for a category goods list: list reset, header setup, request by type and scroll
 * position.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 首页分类商品列表
 */
public interface IndexTodayCategoryPresenter {
    void resetList();

    void prepareHeader();

    void requestData(int type);

    void setScrollPosition(int position);
}

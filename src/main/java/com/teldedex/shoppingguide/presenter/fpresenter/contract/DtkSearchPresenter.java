/*
 * Contract for in-site search: view setup, first load, refresh and search by a hot-search entry.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.contract;

import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 站内搜索
 */
public interface DtkSearchPresenter {
    void initViews();

    void loadData();

    void refreshData();

    void search(Goods_Search_Hot_New hotSearch);
}

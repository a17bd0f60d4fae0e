/*
 * Contract for all-network search: load the page data and search by a hot-search entry, either
 * directly or through the clipboard path.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.contract;

import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 全网搜索
 */
public interface AllSearchPresenter {
    void loadData();

    void search(Goods_Search_Hot_New hotSearch);

    void searchFromClipboard(Goods_Search_Hot_New hotSearch);
}

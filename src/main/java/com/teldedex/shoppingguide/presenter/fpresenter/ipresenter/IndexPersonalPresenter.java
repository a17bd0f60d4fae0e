/*
 * Contract for the personal tab: version and cache display, cache clearing, sharing, update checks
 * and web page entries.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 个人中心
 */
public interface IndexPersonalPresenter {
    void loadData();

    void clearCache();

    void shareApp();

    void checkUpdate();

    void toTradePage(int type);

    void toPersonalPage(int type);
}

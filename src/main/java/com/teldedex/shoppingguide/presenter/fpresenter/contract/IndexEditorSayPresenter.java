/*
 * Contract for the web page tab: setup, load, refresh, and a back-key hook that returns whether it
 * consumed the key.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * 小编说
 */
public interface IndexEditorSayPresenter {
    void init();

    void loadData();

    void refresh();

    boolean onKeyDown(int keyCode, KeyEvent event);
}

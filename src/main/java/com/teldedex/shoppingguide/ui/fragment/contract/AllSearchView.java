/*
 * Gives the code driving the web-wide search page its host activity, input box, keyword bar and
 * right icon area, the current keyword, and searchWithKeyword to run a search.
 */
package com.teldedex.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldedex.shoppingguide.ui.widget.CleanableEditText;

/**
 * 全网搜索页面
 */
public interface AllSearchView {
    Activity getHostActivity();

    CleanableEditText getEditText();

    LinearLayout getSearchKeywordBack();

    TextView getSearchKeywordView();

    LinearLayout getRightIconContainer();

    String getKeyword();

    void searchWithKeyword(String keyword);
}

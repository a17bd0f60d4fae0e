/*
 * Contract for the in-site search page: the host activity and its launching intent, the input box,
 * the hot, category and history tag layouts with their containers, the clear-history view, the
 * related-word layout and list, the keyword bar, and the current keyword.
 */
package com.teldedex.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldedex.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 站内搜索页面
 */
public interface DtkSearchView {
    Activity getHostActivity();

    Intent getActivityIntent();

    CleanableEditText getEditText();

    LinearLayout getRightIconContainer();

    LinearLayout getHistoryListView();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getCategoryTagLayout();

    TagFlowLayout getHistoryTagLayout();

    LinearLayout getClearHistoryView();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();

    LinearLayout getSearchKeywordBack();

    TextView getSearchKeywordView();

    LinearLayout getHotListView();

    LinearLayout getCategoryListView();

    String getKeyword();

    /**
     * The only action in the contract; every other member returns a view or a value.
     */
    void searchWithKeyword(String keyword);
}

/*
 * Drives the web-wide search screen. loadData hooks the search button and the keyboard search key
 * so they ask the view to search with its current keyword. search opens a results page for a
 * keyword by sending a VIEW intent for a page address on the API host. wireSearch and openResults
 * are static and package-visible, so the in-app search presenter reuses them.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.teldedex.shoppingguide.ui.fragment.contract.AllSearchView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 全网搜索：搜索框、剪贴板关键词，打开搜索结果页
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    /** 打开关键词的搜索结果页 */
    static void openResults(Activity activity, String keyword) {
        try {
            // The keyword is URL-encoded as UTF-8, so a space becomes + and non-ASCII characters
            // become percent escapes.
            String url = ApiClient.pageUrl("page/search?kw=" + URLEncoder.encode(keyword, "UTF-8"));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this branch only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** 搜索按钮与键盘搜索键搜索输入的关键词 */
    static void wireSearch(View searchButton, TextView editText, final Runnable search) {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.run();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions leaves them to the default handling; returning
                // true marks the search action consumed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                search.run();
                return true;
            }
        });
    }

    @Override
    public void loadData() {
        wireSearch(view.getRightIconContainer(), view.getEditText(), new Runnable() {
            @Override
            public void run() {
                view.searchWithKeyword(view.getKeyword());
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New hotSearch) {
        openResults(view.getHostActivity(), hotSearch.getName());
    }

    @Override
    public void searchFromClipboard(Goods_Search_Hot_New hotSearch) {
        // A clipboard keyword follows the same path as any other search.
        search(hotSearch);
    }
}

/*
 * Chrome client for the home effects WebView that keeps the fragment, ignores progress updates and
 * passes titles to the default handling.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IndexTodayNewsWebChromeClient extends WebChromeClient {

    IndexTodayNewsWebChromeClient(IndexTodayNewsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    final IndexTodayNewsFragment fragment;

    /**
     * Progress updates are ignored, and super is not called.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // 获取网页的title
        super.onReceivedTitle(view, title);
    }

}

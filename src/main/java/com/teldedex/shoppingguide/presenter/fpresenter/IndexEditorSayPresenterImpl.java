/*
 * Runs a WebView page that loads "page/editor". init turns on JavaScript and sets three hooks: the
 * error-reload layout hides when a page starts and shows on a load error, the progress bar follows
 * load progress, and the reload button reloads the page. init should run before loadData so that
 * the first load goes through these hooks. refresh reloads and stops the swipe spinner, and
 * onKeyDown turns the back key into in-page history navigation.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.teldedex.shoppingguide.ui.fragment.view.IndexEditorSayView;

/**
 * 小编说：网页加载、进度、出错重载、下拉刷新与网页内返回
 */
public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {
    private final IndexEditorSayView view;

    public IndexEditorSayPresenterImpl(IndexEditorSayView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        // 设置了WebViewClient，页面内的链接在本视图中打开
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Hiding the layout when a page starts clears an earlier error screen once a
                // reload begins.
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar stays visible while loading and hides at 100; for example, 60 shows it
                // at 60 and 100 hides it.
                view.getProgressBar().setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getWebView().reload();
            }
        });
    }

    @Override
    public void loadData() {
        view.getWebView().loadUrl(ApiClient.pageUrl("page/editor"));
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
        // The spinner stops at once rather than when the reload finishes.
        view.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && view.getWebView().canGoBack()) {
            view.getWebView().goBack();
            return true;
        }
        // Returning false lets the caller handle the key, for example a back press when there is
        // no page history.
        return false;
    }
}

/*
 * Contract for a web-content page: the host activity, the swipe layout, an AdvancedWebView with
 * its progress bar, and the error-reload layout with its retry button.
 */
package com.teldedex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说页面
 */
public interface IndexEditorSayView {
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}

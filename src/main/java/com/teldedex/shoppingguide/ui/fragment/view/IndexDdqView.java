/*
 * Contract for the rush-buy rounds page: the host activity, the loading and error-reload views
 * with their retry button, and the tab container and its background.
 */
package com.teldedex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 咚咚抢场次页面
 */
public interface IndexDdqView {
    Activity getHostActivity();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    FrameLayout getTabContainer();

    RelativeLayout getTabBackground();
}

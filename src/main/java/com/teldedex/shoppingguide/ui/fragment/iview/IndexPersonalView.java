/*
 * Gives the personal-centre code its text views for cache size and version details, the version
 * row, the top logo image and the current activity.
 */
package com.teldedex.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心页面
 */
public interface IndexPersonalView {
    TextView getTvPersonalCacheSize();

    TextView getTvPersonalVersionName();

    TextView getTvPersonalVersionNameNotification();

    LinearLayout getLinearVersionName();

    TextView getTvPersonalVersionNameRemind();

    ImageView getImagePersonalTopLogo();

    Activity getCurrentActivity();
}

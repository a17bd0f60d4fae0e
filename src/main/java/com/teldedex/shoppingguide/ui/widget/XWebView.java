/*
 * WebView subclass with only the XML-inflation constructor and no added behaviour.
 */
package com.teldedex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 首页效果WebView
 */
public class XWebView extends WebView {
    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

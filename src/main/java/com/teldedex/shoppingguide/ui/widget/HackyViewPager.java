/*
 * ViewPager subclass with only the XML-inflation constructor; it adds no behaviour of its own.
 */
package com.teldedex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页、咚咚抢使用的ViewPager
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

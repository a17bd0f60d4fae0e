/*
 * Tab strip built from TabItem titles. setViewPager makes one TextView per item, and clicking one
 * sets the pager's page; a page listener calls markSelected so the highlighted tab follows swipes.
 * Calling setViewPager again rebuilds the tabs and re-registers the listener.
 */
package com.teldedex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 与ViewPager联动的标签栏：每个TabItem一个标签，点击切换页面，翻页时标记选中的标签
 */
public class CustomTabLayout extends LinearLayout {
    /**
     * A single listener instance per layout, so setViewPager can remove it before adding it and
     * repeat calls do not register it twice.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markSelected(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager pager, List<TabItem> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Highlights the current page right away, because onPageSelected fires only on later page
        // changes.
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Every child is a TextView added by setViewPager, so the cast holds; setSelected also
            // drives selector drawable states.
            tab.setSelected(i == position);
            ((TextView) tab).setTextColor(i == position ? Color.parseColor("#FF4400") : Color.parseColor("#333333"));
        }
    }
}

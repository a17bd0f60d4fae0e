/*
 * Shows two search pages, in-site and all-network, in a ViewPager through
 * BaseChildFragmentAdapter, with CustomTabLayout tabs built from the same titles so that tab i
 * matches page i.
 */
package com.teldedex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.teldedex.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.teldedex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldedex.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索：站内搜索、全网搜索两页
 */
public class SearchActivity extends FragmentActivity {

    public static final String EXTRA_KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ViewPager pager = findViewById(R.id.viewpager);
        // This title order must match the page order on the next line.
        List<String> titles = Arrays.asList("站内搜索", "全网搜索");
        List<BaseFragment> pages = Arrays.<BaseFragment>asList(DtkSearchFragment.newInstance("dtk"), AllSearchFragment.newInstance("all"));
        // Uses the activity's fragment manager because these pages sit at the top level.
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, pages);
        pager.setAdapter(adapter);
        // The tabs reuse the adapter's titles, so labels and pages cannot drift apart.
        List<TabItem> tabs = new ArrayList<>();
        for (String title : titles) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(pager, tabs);
    }
}

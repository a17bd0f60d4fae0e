/*
 * Hosts a ViewPager with two NineNineListFragment pages titled from the nine_nine_tab_name string
 * array, plus a CustomTabLayout strip inflated into the tab container. initViews dereferences tab
 * and viewpager, so it needs the ButterKnife binding made in onCreateView. Floating-button views
 * live in static fields behind static getters, so other code can reach them without an instance.
 * onVisible and onInvisible toggle the static nineNineActive flag and log START and END markers.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.teldedex.shoppingguide.ui.fragment.NineNineListFragment;
import com.teldedex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldedex.shoppingguide.ui.widget.tablayout.TabItem;
import com.teldedex.shoppingguide.util.log.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * These are static, so every instance shares them. Each inflateContentView overwrites them, and they
     * stay null until the first one runs. onDestroyView clears them.
     */
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private CustomTabLayout tabLayout;
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;

    /**
     * True from onVisible until a matching onInvisible. Being static, it can be read without an
     * instance.
     */
    public static boolean nineNineActive = false;

    private List<TabItem> tabItems = new ArrayList<>();// 小导航栏内容
    private List<BaseChildFragment> childFragments = new ArrayList<>();// 包含的九块九子集

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView is the base class field. Inflating with attachToRoot false leaves adding it to
        // the container to the caller.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, viewGroup, false);
        // Because the targets are static, the getters below return views of whichever instance
        // inflated last.
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
    }

    /**
     * Returns null before any inflateContentView runs and after onDestroyView, so callers must
     * check.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }


    @Override
    public void onStart() {
        super.onStart();
        AppLogger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // 初始化分类小标题栏
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false);
        tab.addView(view);
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // 导航栏的内容
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Only indices 0 and 1 are read, so the array needs at least two entries or this throws
        // ArrayIndexOutOfBoundsException. Any further entries still become titles and tab items,
        // although only two child fragments exist.
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> titleLists = Arrays.asList(tabNames);
        pagerAdapter.setData(titleLists, childFragments);
        viewpager.setAdapter(pagerAdapter);
        // One TabItem per title in array order, so tab positions line up with pager positions.
        for (String title : titleLists) {
            // This local tab shadows the FrameLayout field within the loop.
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabItems.add(tab);
        }
        tabLayout.setViewPager(viewpager, tabItems);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild
        // either list fragment.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        nineNineActive = true;
        AppLogger.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.doNothing();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // END is logged and the flag cleared only if visible is still true after
        // super.onInvisible().
        if (visible) {
            AppLogger.log("STAT_LOG_TAG-END->tab_nine");
            nineNineActive = false;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields are cleared after the bound ones. Being shared, they are nulled even
        // if a later instance inflated them.
        ButterKnife.unbind(this);
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root view returned by super.onCreateView as the source for every @Bind
        // lookup.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.log("STAT_LOG_TAG-onPause->tab_nine");
    }
}

/*
 * Builds the home "today" tab. loadClassifyList fetches categories from "index/classify" and
 * stores them in the static todayClassifyList. It then builds the pager pages (a "shangxin"
 * new-arrivals page first, then one page per category) and tabs with the same titles, so page i,
 * tab i and title i line up. If IndexActivity.pushPending is set, it then asks
 * IndexTodayNewsFragment to show the pushed category. It also loads an optional floating ad from
 * "index/float_ad", fills the expand grid with the same titles, and opens SearchActivity.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.teldedex.shoppingguide.model.db.Today_Classify;
import com.teldedex.shoppingguide.model.response.BaseResponse;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.net.ParamsHelper;
import com.teldedex.shoppingguide.ui.activity.IndexActivity;
import com.teldedex.shoppingguide.ui.activity.SearchActivity;
import com.teldedex.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.teldedex.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.teldedex.shoppingguide.ui.fragment.view.IndexTodayView;
import com.teldedex.shoppingguide.ui.widget.tablayout.TabItem;
import com.teldedex.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页今日：分类列表、页面与标签、分类展开Pop、悬浮广告、搜索入口
 */
public class IndexPresenter {

    /** 首页分类（页面 0 为今日上新，其后每个分类一页） */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    /**
     * The view gives every method its layouts, pager, tabs and host activity.
     */
    private final IndexTodayView view;
    /**
     * Created on the first initPager and kept afterwards; later loads only replace its data, so
     * the pager keeps one adapter.
     */
    private BaseChildFragmentAdapter pagerAdapter;

    public IndexPresenter(IndexTodayView view) {
        this.view = view;
    }

    public void initData() {
        view.getHotSearchDescText().setText("搜索商品，领券省钱");
        // The reload button is found inside the error layout; clicking it fetches the category
        // list again.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClassifyList();
            }
        });
    }

    public void loadClassifyList() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamsHelper.encode("index/classify"));
        ApiClient.create(ApiClient.BASE_URL)
                .getClassifyList(ParamsHelper.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(BaseResponse<List<Today_Classify>> response) {
                        // If the error layout is null when the reply arrives, nothing is updated.
                        if (view.getErrorReloadLayout() == null) {
                            return;
                        }
                        // On a non-zero status the error layout shows and the stored list and
                        // pages stay as they were.
                        if (response.getStatus() != 0) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        // Replaces the shared static list; initPager must run before initTabs so
                        // the tabs bind to a pager that already has its adapter and pages.
                        todayClassifyList = response.getData();
                        initPager();
                        initTabs();
                        // pushPending is only read here; this class never clears it.
                        if (IndexActivity.pushPending) {
                            IndexTodayNewsFragment.showPushedClassify();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view.getErrorReloadLayout() != null) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Always one more title than categories: with 3 categories there are 4 titles, and category k
     * sits at index k + 1.
     */
    private List<String> pageTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("今日上新");
        for (Today_Classify classify : todayClassifyList) {
            titles.add(classify.getName());
        }
        return titles;
    }

    public void initPager() {
        List<Fragment> pages = new ArrayList<>();
        pages.add(IndexTodayNewsArrivalFragment.newInstance("shangxin", view.asBaseFragment()));
        for (Today_Classify classify : todayClassifyList) {
            // Each category page gets the category name and its cid.
            pages.add(IndexTodayCategoryFragment.newInstance(classify.getName(), classify.getCid()));
        }
        if (pagerAdapter == null) {
            // Uses the fragment's child fragment manager, because these pages are nested inside
            // the fragment.
            pagerAdapter = new BaseChildFragmentAdapter(view.asBaseFragment().getChildFragmentManager(), view.getHostActivity());
            view.getPager().setAdapter(pagerAdapter);
        }
        // The titles are built from the same list as the pages, so their counts match.
        pagerAdapter.setData(pageTitles(), pages);
    }

    public void initTabs() {
        List<TabItem> tabs = new ArrayList<>();
        for (String title : pageTitles()) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        // Binding the tabs to the pager makes tab positions follow page positions.
        view.getTabLayout().setViewPager(view.getPager(), tabs);
    }

    public void initDeployGrid() {
        // Grid items are the plain titles in page order, so a grid position equals the matching
        // pager index.
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, pageTitles()));
    }

    public void loadFloatAd() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamsHelper.encode("index/float_ad"));
        ApiClient.create(ApiClient.BASE_URL)
                .getInfo(ParamsHelper.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void call(BaseResponse<Map<String, String>> response) {
                        // A non-zero status is treated the same as having no ad.
                        showFloatAd(response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request hides the ad view.
                        showFloatAd(null);
                    }
                });
    }

    private void showFloatAd(Map<String, String> ad) {
        if (view.getDragFloatView() == null) {
            return;
        }
        // The ad shows only when the map exists and has a "pic" entry; otherwise the view is
        // hidden.
        boolean show = ad != null && ad.get("pic") != null;
        view.getDragFloatView().setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // PicLoader puts the "pic" image into the floating ad image view.
            PicLoader.loadImage(view.getHostActivity(), ad.get("pic"), view.getFloatAdImage());
        }
    }

    public void toSearch() {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}

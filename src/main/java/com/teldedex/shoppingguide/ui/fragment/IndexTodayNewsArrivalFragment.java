/*
 * Shows a two-column goods grid and hands its views to a presenter that loads the goods and tracks
 * the scroll position. The base class's visibility callbacks drive it: onCreateView binds the
 * views, initViews sets up the grid and calls lazyLoad, and lazyLoad starts the first load while
 * the list has no adapter, otherwise only reporting the position. The floating buttons, counters
 * and loading state belong to IndexTodayNewsFragment and are reached through its static methods.
 * StatAgent page start and end events follow the page being shown and hidden.
 */
package com.teldedex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.presenter.fpresenter.TodayNewsArrivalPresenterImpl;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.contract.TodayNewsArrivalView;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.teldedex.shoppingguide.util.SpaceItemDecoration;
import com.teldedex.shoppingguide.util.log.AppLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 今日上新商品列表Fragment
 */

public class IndexTodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        TodayNewsArrivalView {

    /**
     * Set to true by lazyLoad and never reset in this class; only the lifecycle log lines read it.
     */
    private boolean otherBuyTimerStarted = false; //其它好价是否开始
    /**
     * True from onVisible or lazyLoad until onInvisible. Only the log lines read it.
     */
    private boolean showTop = false; //是否显示top
    private boolean loadStarted = false; //加载是否开始

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * Created in initPresenter; lazyLoad and onRefresh dereference it.
     */
    private TodayNewsArrivalPresenter presenter;
    /**
     * Two-column grid created in initViews; lazyLoad reads its last visible position, so it must
     * exist before any lazyLoad call that finds an adapter.
     */
    private GridLayoutManager layoutManager;


    /**
     * Stores category under "tag"; setArguments runs on the fresh instance, before it can be
     * attached.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String category, BaseFragment fragment) {
        Bundle args = new Bundle();
        args.putString("tag", category);
        IndexTodayNewsArrivalFragment fragment1 = new IndexTodayNewsArrivalFragment();
        //传入参数
        fragment1.setArguments(args);
        return fragment1;
    }

    @Override
    protected void onInvisible() {
        // Logs the flags before they change, then clears showTop; onPageEnd is sent only when the
        // base class's visible flag is still set after super.onInvisible(), closing the
        // onPageStart sent in onVisible.
        AppLogger.debug("page_status--->onInvisible" + "\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        super.onInvisible();
        showTop = false;
        if (visible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the page is shown to the user and initViews has finished. A visibility
        // change that arrives before the views are bound returns here, and initViews calls
        // lazyLoad again once they exist.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // Position 1 is reported on every pass and is replaced below when the list already exists.
        presenter.updateScrollPosition(1);
        otherBuyTimerStarted = true;
        loadStarted = true;
        showTop = true;
        // No adapter is taken to mean the list was never built, so the presenter creates it and
        // fetches goods; otherwise only the scroll position is reported.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.initGoodsList();
            presenter.loadGoods();
        } else {
            // findLastVisibleItemPosition is zero-based, so the +1 makes it one-based: with items
            // 0 to 9 on screen this reports 10, and with nothing visible it returns -1 and 0 is
            // reported.
            presenter.updateScrollPosition(layoutManager.findLastVisibleItemPosition() + 1);
        }

    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        //目前设置的标准是2列
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // Must be set before the lazyLoad call below, or that call returns at the guard.
        isPrepared = true;
        lazyLoad();
        // Pull-to-refresh is wired only once the grid is set up; until then the layout has no
        // listener to call onRefresh on.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These getters hand back IndexTodayNewsFragment's static views, so the presenter updates
        // that screen's floating controls rather than views in this layout.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getToTopLayout();
    }

    @Override
    public View getCutLine() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the view returned by the base class fills every @Bind field; any use of them
        // before this line finds null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void hideLoadingView() {
        // Hiding the loading view is handed to IndexTodayNewsFragment.initTodayData rather than
        // done on a view in this layout.
        IndexTodayNewsFragment.initTodayData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets rootView from fragment_today_news_arrival without attaching it to container;
        // attaching is left to the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }


    @Override
    public void onRefresh() {
        // The parent's today list is refreshed first, then the presenter reloads goods for this
        // grid.
        IndexTodayNewsFragment.refreshTodayList();
        presenter.loadGoods();
    }


    @Override
    protected void onVisible() {
        // Logs showTop's old value before setting it; the page name is the runtime class name plus
        // "_cid=shangxin", e.g. "IndexTodayNewsArrivalFragment_cid=shangxin" for this class.
        super.onVisible();
        AppLogger.debug("page_status--->onVisible" + "\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        showTop = true;
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    //解除视图绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(). Afterwards every @Bind field is null, so view access from later
        // callbacks sees null.
        ButterKnife.unbind(this);
    }

    //页面恢复时记录状态
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("page_status--->onResume" + "\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }


    //页面暂停时记录状态
    @Override
    public void onPause() {
        super.onPause();
        // Only logs the flags; pausing does not end the StatAgent page, which onInvisible does.
        AppLogger.debug("page_status--->onPause" + "\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }

}

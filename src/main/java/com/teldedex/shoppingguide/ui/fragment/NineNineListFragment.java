/*
 * Shows one category of goods as a two-column grid and lets a presenter fill it, page it and show
 * loading or error states through the getters here. The category comes from the arguments set by
 * newInstance and is read in inflateContentView. initViews prepares the grid and calls lazyLoad,
 * which starts the first fetch only while the list has no adapter and otherwise reports the scroll
 * position. Floating buttons and counters live in IndexNineNineFragment, and visibility changes
 * send StatAgent page events tagged with the category.
 */
package com.teldedex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.teldedex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldedex.shoppingguide.ui.fragment.contract.NineNineListView;
import com.teldedex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.teldedex.shoppingguide.ui.widget.BetterRecyclerView;
import com.teldedex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.teldedex.shoppingguide.util.SpaceItemDecoration;
import com.teldedex.shoppingguide.util.log.AppLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 九块九商品列表Fragment
 */

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener, NineNineListView {
    /**
     * Fixed to "NineNineListFragment" even in a subclass, and used as the prefix of the StatAgent
     * page name.
     */
    private static String logTag = NineNineListFragment.class.getSimpleName();

    /**
     * Used as the log label and as part of the StatAgent page name.
     */
    private String categoryTag = "";

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initPresenter; lazyLoad and onRefresh call it without a null check.
     */
    private NineNineListPresenter presenter;
    /**
     * Built in initViews; lazyLoad reads its last visible position once the list has an adapter.
     */
    private GridLayoutManager layoutManager;


    /**
     * The tag is stored under "category_tag", the key inflateContentView reads back.
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);

        NineNineListFragment fragment = new NineNineListFragment();
        //传入参数
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        // After the base class handles hiding, the page end is sent only if its visible flag is
        // still set, closing the onPageStart from onVisible.
        super.onInvisible();
        if (visible) {
            AppLogger.debug("STAT_LOG_TAG-" + "END-isVisible>" + IndexNineNineFragment.nineNineActive);
            AppLogger.debug("STAT_LOG_TAG-" + "onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void resetView() {
    }

    @Override
    protected void lazyLoad() {
        // Returns until the page is visible to the user and initViews has set isPrepared.
        // initViews then calls lazyLoad itself.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        AppLogger.debug("STAT_LOG_TAG-" + "->" + categoryTag);
        // 1 is reported on every pass and replaced below when the list already has an adapter.
        presenter.setScrollPosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // With no activity, nothing is built and the adapter stays null, so the next lazyLoad
            // call tries the first load again.
            if (activity != null) {
                presenter.initList();
                // The first load passes 70002 to fetchGoods; onRefresh passes 70001.
                presenter.fetchGoods(70002);
            }
        } else {
            // The zero-based last visible index plus one: with items 0 to 11 on screen this
            // reports 12, and -1 for no visible item gives 0.
            presenter.setScrollPosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row, so positions 0 and 1 share the first row.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Set before lazyLoad, or the guard there would return without loading.
        isPrepared = true;
        lazyLoad();
        // Pull-to-refresh is wired only after setup, so onRefresh cannot be triggered before the
        // grid exists.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * These float getters return the current static views of IndexNineNineFragment, not views
     * from this layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNineFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        // The loading layout and reload button come from this fragment's own layout, so they are
        // null after onDestroyView.
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view from the base class fills all eight @Bind fields; before this they are
        // null.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);

        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance; a null or empty tag leaves categoryTag as "", e.g. newInstance(null) keeps
        // it empty.
        String extraCategoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(extraCategoryTag)) {
            categoryTag = extraCategoryTag;
        }
    }


    @Override
    public void onRefresh() {
        // Refresh reloads with 70001 and, unlike lazyLoad, neither rebuilds the list nor reports a
        // scroll position.
        presenter.fetchGoods(70001);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // The page name is logTag plus the category, e.g. category "5" gives
        // "NineNineListFragment_categoryTag=5".
        AppLogger.debug("STAT_LOG_TAG-" + "isVisible->" + IndexNineNineFragment.nineNineActive);
        AppLogger.debug("STAT_LOG_TAG-" + "onVisible->" + categoryTag);
        StatAgent.onPageStart(logTag + "_categoryTag=" + categoryTag);
    }

    //页面启动时记录分类
    @Override
    public void onStart() {
        super.onStart();
        // onStart, onResume and onPause only log the category; no load or stat event is sent from
        // them.
        AppLogger.debug("STAT_LOG_TAG-" + "onStart->" + categoryTag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    //解除视图绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView(). It nulls all eight @Bind fields, including orderView
        // and linearLoading.
        ButterKnife.unbind(this);
    }

    //页面恢复时记录分类
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("STAT_LOG_TAG-" + "onResume->" + categoryTag);

    }

    //页面暂停时记录分类
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("STAT_LOG_TAG-" + "onPause->" + categoryTag);
    }

    public static void doNothing() {

    }
}

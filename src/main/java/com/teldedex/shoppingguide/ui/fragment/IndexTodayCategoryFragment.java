/*
 * Shows one category's goods as a two-column grid, keyed by a cid read from the fragment
 * arguments. Loading, paging and refresh work is done by the presenter, which reads the views, the
 * layout manager and the cid back through this class's getters. initViews marks the fragment
 * prepared and starts lazyLoad. The first load only happens once the fragment is both prepared and
 * visible. The float, to-top and cut-line getters forward to a separate IndexTodayNewsFragment
 * instance. onVisible and onInvisible report page resume and pause to StatAgent, using a page name
 * that includes the cid.
 */
package com.teldedex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.teldedex.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenterImpl;
import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexTodayCategoryPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexTodayCategoryView;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.teldedex.shoppingguide.ui.widget.BetterRecyclerView;
import com.teldedex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.teldedex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/** 首页 - 今日 - 分类商品列表Fragment */
public class IndexTodayCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexTodayCategoryView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;   // 商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;   // 错误提示图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;       // 错误文字提示
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;          // 重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; // 加载失败布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;     // 加载中布局
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView; // 排序View
    //配置布局管理器
    private GridLayoutManager layoutManager;  // 布局管理器
    // 新闻View
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();
    // 配置presenter
    private IndexTodayCategoryPresenter presenter;    // Presenter
    /**
     * Stays "" unless the "cid" argument is non-empty, so a null or empty argument still gives the
     * presenter and the stats name an empty cid.
     */
    private String cid = ""; // Bundle传来的分类ID

    /** 返回一个配置好的实例
     * @param tabName  当前Tab Title（未使用）
     * @param cid 当前Tab cid
     * @return IndexTodayCategoryFragment
     */
    public static IndexTodayCategoryFragment newInstance(String tabName, String cid) {
        // Only cid is stored; tabName is never used. For example, newInstance("x", "12") makes
        // getCid return "12" after inflateContentView runs.
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Pause is reported only while the inherited visible flag is true, which pairs it with the
        // onPageResume call in onVisible.
        if (visible) {
            StatAgent.onPagePause();
        }

    }

    /** Fragment可见且视图已准备好时加载数据 */
    @Override
    protected void lazyLoad() {
        // Both flags must be true. initViews sets isPrepared before it calls this, so an earlier
        // visibility change returns without touching the presenter or the views.
        if (isVisibleToUser && isPrepared) {
            presenter.setScrollPosition(1);
            // A null adapter means this is the first load: the list is reset, the header prepared,
            // then data requested. Otherwise existing data is kept and only the position is taken from
            // the layout manager.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.resetList();
                // On the first load the header is prepared before data is requested with code
                // 70002, which differs from the 70001 used by pull-to-refresh.
                presenter.prepareHeader();
                presenter.requestData(70002);
            } else {
                // Counts items, not grid rows. For example, if the last visible item is index 9,
                // the position passed is 10.
                presenter.setScrollPosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10003, 8));
        // The refresh listener is attached before isPrepared is set and before the first lazyLoad.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set only after layoutManager is assigned, because lazyLoad's else branch reads it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh call presenter directly, so this must have run before either of
        // them.
        presenter = new IndexTodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    // 传递Bundle中CID给Presenter
    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Each float getter forwards to newsFragment and returns whatever that fragment's getter of
     * the same name returns.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Returns whatever newsFragment's own getter returns. The same forwarding applies to the
        // other float getters, getToTopLayout and getCutLine.
        return newsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return newsFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return newsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return newsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return newsFragment.getToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by super. From here until onDestroyView, the bound
        // fields and the getters that return them are non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLine() {
        return newsFragment.getCutLine();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is dereferenced without a check, so the fragment must be created with
        // arguments, as newInstance does.
        String cid_tag = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid_tag))
            cid = cid_tag;
        Log.e("tabName------------>>>","cid"+cid);
    }

    @Override
    public void onRefresh() {
        // Unlike the first load in lazyLoad, a refresh neither resets the list nor prepares the
        // header. It only requests code 70001.
        presenter.requestData(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // For cid "12" the page name is "IndexTodayCategoryFragment_cid=12". An empty cid gives a
        // name ending in "_cid=".
        StatAgent.onPageResume(getClass().getSimpleName() + "_cid=" + cid);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, clearing every bound field. After this, the getters return null for
        // those views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        // Only forwards to super. No shared visibility state is kept in this class.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



}

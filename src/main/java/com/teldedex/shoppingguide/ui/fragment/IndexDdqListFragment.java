package com.teldedex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.teldedex.shoppingguide.model.RushBuyRoundBean;
import com.teldedex.shoppingguide.presenter.fpresenter.IndexDdqListPresenterImpl;
import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexDdqListPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexDdqListView;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.widget.BetterRecyclerView;
import com.teldedex.shoppingguide.util.log.AppLogger;
import com.teldedex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-抢购场次-商品列表页
 */
public class IndexDdqListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexDdqListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;   // 列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;   // 刷新
    // 得到控件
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;           // 空布局
    //配置布局管理器
    private LinearLayoutManager layoutManager;  // 布局管理器
    // 配置presenter
    private IndexDdqListPresenter presenter;    // Presenter
    /**
     * Replaced in inflateContentView by the bean stored under "rushBuyRound" in newInstance.
     * onVisible reads getRound_show() from it, so this field must hold a bean by the time stats
     * resume.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean(); //Bundle传来的场次数据

    private int pageIndex = 0;
    /**
     * Static, so the value is shared by every instance of this class. onResume() sets it to 0
     * and onPause() sets it to 1, and the last call on any instance wins.
     */
    public static int visibleState = 0;

    public static IndexDdqListFragment newInstance(RushBuyRoundBean bean) {
        Bundle bundle = new Bundle();
        // This key must match the one read back in inflateContentView.
        bundle.putSerializable("rushBuyRound", bean);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visible) {
            StatAgent.onPagePause();
        }

    }


    // Fragment可见且视图已准备好时加载数据
    @Override
    protected void lazyLoad() {
        AppLogger.log("isVisible-->" + isVisibleToUser);
        // Both flags are needed. initViews sets isPrepared before calling here, so a visibility
        // change that arrives before the views exist does nothing.
        if (isVisibleToUser && isPrepared) {
            // The position starts at 1 and is overwritten in the else branch with the value taken from
            // the layout manager.
            presenter.setScrollPosition(1);
            // A null adapter means no list has been shown yet, so the list is reset and requested
            // from the start. Otherwise the shown data is kept and only the position is updated. This
            // request code differs from the 70001 used by pull-to-refresh.
            if (recyclerGoodsList.getAdapter() == null) {
                // With no host activity nothing is requested. The adapter then stays null, so the
                // next visible call tries again.
                if (activity != null) {
                    presenter.resetList();
                    presenter.requestData(70004);
                }

            } else {
                presenter.setScrollPosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity
                , LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010
                , 0));
        // isPrepared is set only after the layout manager is attached, because lazyLoad reads
        // both layoutManager and the recycler's adapter. Here the refresh listener is attached
        // after the first load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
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
    public RushBuyRoundBean getRushBuyRound() {   // 提供场次数据给Presenter
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {   // 提供给presenter用于加载数据时使用
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return null;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return null;
    }

    @Override
    public TextView getCurrentNumText() {
        return null;
    }

    @Override
    public TextView getTotalNumText() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields stay null until this bind. It must run on the view returned by super.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getToTopLayout() {
        return null;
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");

    }

    @Override
    public void onRefresh() {
        presenter.requestData(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The round is part of the page name, so each round is reported as a separate page.
        StatAgent.onPageResume(getClass().getSimpleName() + "_" + rushBuyRound.getRound_show());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null again, so nothing may touch those views once
        // it has run.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
    }



}

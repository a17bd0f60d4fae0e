/*
 * Shared logic for goods list screens. A subclass supplies params; bindList attaches the adapter,
 * reload button and scroll listener; and request fetches goods and switches among the loading,
 * error, empty and list states. bindList must run before request, since the request and its reply
 * use the stored activity, swipe layout and adapter. The floating counter and back-to-top views
 * belong to the host and are shared by several lists, so each list rebinds them through bindFloat
 * or setScrollPosition and takes over the back-to-top click.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldedex.shoppingguide.adapter.GoodsListAdapter;
import com.teldedex.shoppingguide.model.EveryRushGoodsBean;
import com.teldedex.shoppingguide.model.response.BaseResponse;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.net.ParamsHelper;
import com.teldedex.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品列表公用部分：请求商品、列表、加载中/出错/空布局、下拉刷新（70001）、悬浮计数（位置/总数）与回到顶部
 */
public abstract class GoodsListPresenter {
    protected static final int TYPE_REFRESH = 70001;

    private Activity activity;
    private RecyclerView recycler;
    private SwipeToLoadLayout swipeLayout;
    private View errorLayout;
    private View loadingLayout;
    private View emptyLayout;
    private GoodsListAdapter adapter;
    private View floatLayout;
    private View numLayout;
    private TextView currentText;
    private TextView totalText;
    private View toTopLayout;
    /**
     * 1-based index of the last visible row, shown as the current count; starts at 1.
     */
    private int position = 1;
    /** 回到顶部：作用于本列表 */
    private final View.OnClickListener toTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the floating layout after the jump, since the list is back at its first row.
            recycler.scrollToPosition(0);
            setVisible(floatLayout, false);
        }
    };
    /**
     * Size of the last successful list, shown as the total count.
     */
    private int total;

    /** 本列表的接口参数（未编码，含路由 r） */
    protected abstract Map<String, String> params();

    /**
     * Values stay plain here; request Base64-encodes each value and leaves keys as they are.
     */
    protected static Map<String, String> route(String route) {
        Map<String, String> params = new HashMap<>();
        params.put("r", route);
        return params;
    }

    /** 绑定列表视图并设置适配器；loadingLayout、emptyLayout 可为 null */
    protected void bindList(Activity activity, RecyclerView recycler, SwipeToLoadLayout swipeLayout, View errorLayout,
                            View reloadButton, View loadingLayout, View emptyLayout) {
        this.activity = activity;
        this.recycler = recycler;
        this.swipeLayout = swipeLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        adapter = new GoodsListAdapter(activity);
        recycler.setAdapter(adapter);
        // reloadButton and swipeLayout must not be null, as they are used directly; the other
        // layouts go through setVisible, which skips null.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动时显示计数，停下后显示回到顶部
                setVisible(numLayout, newState != RecyclerView.SCROLL_STATE_IDLE);
                setVisible(toTopLayout, newState == RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 布局引起的 (0,0) 回调不算滑动：预加载的页面不改共用的悬浮计数
                if (dy != 0) {
                    // Converts the 0-based last visible row to a 1-based count: for example, rows
                    // 0 to 5 visible gives 6.
                    setScrollPosition(layoutManager().findLastVisibleItemPosition() + 1);
                }
            }
        });
    }

    /** 悬浮计数视图（各页共用宿主的视图，由当前可见页设置） */
    protected void bindFloat(View floatLayout, View numLayout, TextView currentText, TextView totalText, View toTopLayout) {
        this.floatLayout = floatLayout;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        // Draws the counter at once if the list is already bound.
        showPosition();
    }

    /** 排序改变时按新顺序重新请求 */
    protected void watchOrder(GoodsListOrderByView orderView) {
        orderView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                // params is called again, so the request uses whatever values it returns at that
                // moment.
                request(70002);
            }
        });
    }

    /** 出错布局的重新加载 */
    protected void onReload() {
        request(70002);
    }

    /** 请求商品：下拉刷新（70001）以外显示加载中布局 */
    protected void request(int type) {
        // A pull-to-refresh leaves the error and loading layouts as they are; any other type hides
        // the error layout and shows the loading one until the reply.
        if (type != TYPE_REFRESH) {
            setVisible(errorLayout, false);
            setVisible(loadingLayout, true);
        }
        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, String> entry : params().entrySet()) {
            params.put(entry.getKey(), ParamsHelper.encode(entry.getValue()));
        }
        ApiClient.create(ApiClient.BASE_URL)
                .getGoodsList(ParamsHelper.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<EveryRushGoodsBean>>>() {
                    @Override
                    public void call(BaseResponse<List<EveryRushGoodsBean>> response) {
                        // finish runs first on every reply, so the refreshing state and the
                        // loading layout stop even on failure; a non-zero status counts as failed
                        // and shows the error layout.
                        finish(response.getStatus() != 0);
                        if (response.getStatus() == 0) {
                            // A null data list is treated as empty, giving a total of 0 and the
                            // empty layout; on failure, the adapter keeps its previous goods.
                            List<EveryRushGoodsBean> goods = response.getData() == null
                                    ? new ArrayList<EveryRushGoodsBean>() : response.getData();
                            total = goods.size();
                            adapter.setData(goods);
                            setVisible(emptyLayout, goods.isEmpty());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finish(true);
                    }
                });
    }

    private void finish(boolean failed) {
        swipeLayout.setRefreshing(false);
        setVisible(loadingLayout, false);
        setVisible(errorLayout, failed);
    }

    /** 设置显示的位置，并让悬浮计数与回到顶部作用于本列表 */
    public void setScrollPosition(int position) {
        this.position = position;
        showPosition();
    }

    private void showPosition() {
        // Waits until both bindList and bindFloat have run; before that there is no list to
        // measure and no counter to write.
        if (recycler == null || currentText == null) {
            return;
        }
        currentText.setText(String.valueOf(position));
        totalText.setText(String.valueOf(total));
        // The floating layout appears only once the first row has scrolled out of view, that is,
        // when the first visible position is above 0.
        setVisible(floatLayout, layoutManager().findFirstVisibleItemPosition() > 0);
        // Rebinding here points the shared back-to-top view at this list's listener.
        toTopLayout.setOnClickListener(toTopListener);
    }

    private LinearLayoutManager layoutManager() {
        // The recycler's layout manager must be a LinearLayoutManager or a subclass, or this cast
        // fails.
        return (LinearLayoutManager) recycler.getLayoutManager();
    }

    private static void setVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}

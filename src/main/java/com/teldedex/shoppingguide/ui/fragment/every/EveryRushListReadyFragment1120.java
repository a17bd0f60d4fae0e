/*
 * Shows a list of upcoming rush-sale goods, each with a live countdown to its start time. loadData
 * requests the list on an IO thread and hands it on the main thread to setData. setData computes
 * each item's seconds to start, gives the list to the adapter and starts one countdown per item;
 * each tick writes the remaining seconds back into the item and redraws the list. Views, adapter,
 * lists, timers and context are static, so the static refresh can reach them without an instance,
 * and they are set only between initViews and onDestroyView. A scroll listener turns the parent
 * screen's pull-to-refresh on or off from the position of its cut-line view.
 */
package com.teldedex.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.teldedex.shoppingguide.model.EveryRushGoodsBean;
import com.teldedex.shoppingguide.model.response.ResponseHalfFare;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.net.ParamsHelper;
import com.teldedex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldedex.shoppingguide.ui.widget.BetterRecyclerView;
import com.teldedex.shoppingguide.util.SpaceItemDecoration;
import com.teldedex.shoppingguide.util.TimeCountDown;
import com.teldedex.shoppingguide.util.log.AppLogger;
import com.teldedex.shoppingguide.util.display.DimenUtil;
import com.teldedex.shoppingguide.util.time.TimeUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryRushListReadyFragment1120 extends BaseChildFragment implements OnItemClickListener {

    /**
     * These view fields are static, so every instance shares them, and inflateContentView sets
     * them. The static rootView here is a separate field from the base class's rootView, which
     * inflateContentView fills through super.rootView.
     */
    static BetterRecyclerView recyclerView;
    public static View rootView;
    static LinearLayout linearFloatToTop;
    private static RecEveryRushReadyListAdapterTest adapter;
    private LinearLayoutManager layoutManager;
    /**
     * dataList holds the last successful response and goodsList the list given to the adapter.
     * Both hold the same bean objects in the same order, so a timer that writes into dataList by
     * position updates the item the adapter shows.
     */
    private static List<EveryRushGoodsBean> dataList = new ArrayList<>();
    private static List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    /**
     * Holds one timer per goods item, in list order, so a timer's index is its item's adapter
     * position.
     */
    static List<TimeCountDown> countDownTimers = new ArrayList<>();
    /**
     * Sum of vertical scroll deltas since the last load; loadData resets it to 0.
     */
    private static long scrollOffset = 0;
    /**
     * Set in onAttach and cleared in onDetach. loadData passes it to ParamsHelper.buildParams, so
     * a load after detach passes null.
     */
    private static Context context;

    public EveryRushListReadyFragment1120() {
    }

    /**
     * Static entry point for other screens: it requests a layout pass on the root view, then
     * reloads the list.
     */
    public static void refresh() {
        relayoutRoot();
        loadData();
    }

    private void relayoutSelf() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    /**
     * Resets the scroll offset and requests the list again. setData cancels the running countdowns
     * when the new list arrives.
     */
    private static void loadData() {
        scrollOffset = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamsHelper.encode("ddq/every"));
        params.put("rob", ParamsHelper.encode("2"));
        params.put("type", ParamsHelper.encode("1"));

        // The request runs on an IO thread and both callbacks run on the main thread, where
        // setData and the refresh layout can touch views.
        ApiClient.create(ApiClient.BASE_URL).
                getHalfFareGoods(ParamsHelper.buildParams(params, context)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare responseHalfFare) {
                        // The refresh indicator stops only when a non-null response arrives while
                        // the list view exists. Only status 0 replaces the list. Any other status
                        // leaves the current goods in the adapter.
                        if (responseHalfFare != null && adapter != null) {
                            EveryRushFragment.refreshLayout.setRefreshing(false);
                            if (responseHalfFare.getStatus() == 0) {
                                dataList = responseHalfFare.getData();
                                setData(dataList);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The adapter is null before initViews and after onDestroyView; then the
                        // indicator is not touched and the error is only printed.
                        if (adapter != null) {
                            EveryRushFragment.refreshLayout.setRefreshing(false);
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    private static TimeCountDown createCountDown(final EveryRushGoodsBean everyRushGoodsBean, final int position) {
        // countTime is in seconds and the timer takes milliseconds, so 60 seconds become 60000.
        long leftTime = everyRushGoodsBean.getCountTime() * 1000L;

        TimeCountDown timer = new TimeCountDown(leftTime, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Writes back whole seconds: 59990 ms left gives 59, because integer division
                // drops the rest. The timer is bound to its position, so it has to be cancelled
                // before the list changes, as setData does.
                dataList.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // Pins the item at 0 when the countdown ends and redraws it.
                dataList.get(position).setCountTime(0);
                adapter.notifyItemChanged(position);
                adapter.notifyDataSetChanged();
            }
        };
        timer.start();
        return timer;
    }

    public static void relayoutRoot() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    public static EveryRushListReadyFragment1120 newInstance(String typeString) {

        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the float-to-top button whatever the offset is.
     */
    private void updateFloatButton(long scrollOffset) {
        if (linearFloatToTop != null) {
            linearFloatToTop.setVisibility(View.GONE);
        }
    }

    private static void setData(List<EveryRushGoodsBean> tempData) {
        // Cancels every running countdown before the list is replaced. This stops timers from the
        // previous list, including those of an earlier overlapping request, from writing into
        // items by stale positions.
        if (countDownTimers.size() > 0) {
            for (TimeCountDown cd : countDownTimers) {
                cd.cancel();
            }
            countDownTimers = new ArrayList<>();
        }

        List<EveryRushGoodsBean> list = new ArrayList<>();
        EveryRushGoodsBean bean;
        for (int i = 0; i < tempData.size(); i++) {
            bean = tempData.get(i);
            // Seconds until start are the parsed start time minus the bean's server time, e.g.
            // 1000 - 940 = 60. A start that is already past gives a negative value.
            long time = TimeUtil.parseToSeconds(bean.getStart_time()) - bean.getServer_time();
            AppLogger.log("every_rush-test-Start_time-->" + bean.getStart_time());
            AppLogger.log("every_rush-test-countTime-->" + time);
            bean.setCountTime(time);
            list.add(bean);
        }
        goodsList = list;

        // The adapter gets the list before any timer starts, so the first tick finds its item in
        // place.
        adapter.setData(goodsList);

        // Timer i belongs to goodsList item i; an empty response starts no timers.
        for (int i = 0; i < goodsList.size(); i++) {
            countDownTimers.add(createCountDown(goodsList.get(i), i));
        }
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        if (isFirstShow) {
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser) {
            if (!isPrepared) {
            }
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Runs on each scroll state change. top is the screen y of the parent's cut-line view in
         * dp, or -100 when that view is absent.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            relayoutSelf();

            int top = -100;
            if (EveryRushFragment.cutLineView != null) {
                int [] location = new int[2];
                EveryRushFragment.cutLineView.getLocationOnScreen(location);
                top = DimenUtil.pxToDp(context.getApplicationContext(), location[1]);
            }
            int first = layoutManager.findFirstVisibleItemPosition();

            AppLogger.log("every_rush-vwCutLine-top->" + top);
            AppLogger.log("every_rush-vwCutLine-top-first->" + first);

            // The two thresholds leave a gap. With top 150, or with the list scrolled past its
            // first item, refresh is disabled. With top 250 and the first item showing, it is
            // enabled. With top 205 and the first item showing, nothing changes. An absent
            // cut-line view (top -100) always disables it.
            if (top <= 200
                    || first != 0) {
                EveryRushFragment.refreshLayout.setRefreshEnabled(false);
                EveryRushFragment.refreshLayout.setRefreshing(false);
            }
            if (top >= 210 && first == 0) {
                EveryRushFragment.refreshLayout.setRefreshEnabled(true);
                EveryRushFragment.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // dy is positive when scrolling toward later items, so the sum tracks the distance
            // from the top since the last load.
            scrollOffset = scrollOffset + dy;
            updateFloatButton(scrollOffset);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores into the static field; the parameter has the same name, hence the class prefix.
        EveryRushListReadyFragment1120.context = context;
    }

    @Override
    protected void initViews() {
        // recyclerView comes from inflateContentView, which must have run before this.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter starts with the current static goodsList, so a recreated view shows the last
        // loaded goods until the new load replaces them.
        adapter = new RecEveryRushReadyListAdapterTest(getContext(), goodsList, new RecEveryRushReadyListAdapterTest.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                EveryRushListReadyFragment1120.this.onItemClick(pos);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener());
        isPrepared = true;
        lazyLoad();

        EveryRushFragment.refreshLayout.setDebug(true);
        // The adapter is created first, so the response handler's adapter check passes and the
        // list gets filled.
        loadData();
    }

    @Override
    public void onDetachView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        relayoutSelf();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Takes the view returned from onCreateView; refresh and relayoutRoot use it.
        rootView = getView();
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = super.rootView.findViewById(R.id.recycler_every_rush_ready);
        linearFloatToTop = super.rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        rootView = getView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Leaving the screen stops the countdowns and lets go of the static views and adapter.
        // A recreated view sets them again in initViews, which also reloads the list.
        for (TimeCountDown cd : countDownTimers) {
            cd.cancel();
        }
        recyclerView = null;
        rootView = null;
        linearFloatToTop = null;
        adapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}

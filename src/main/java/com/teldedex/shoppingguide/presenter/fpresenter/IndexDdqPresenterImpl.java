/*
 * Loads the flash-sale rounds from the "ddq/rounds" request on an IO thread and handles the reply
 * on the main thread, switching the loading and error-reload layouts around it. A successful reply
 * goes to showRounds, which stores the list in rounds, builds one tab per round and hands both to
 * IndexDdqFragment.updateRounds. It then moves the pager to the in-progress round and calls
 * selectRound. selectRound marks the matching tab child as selected and colours the tab background
 * by that round's status. selectRound reads rounds, so it only works after a successful load has
 * filled that list.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.model.RushBuyRoundBean;
import com.teldedex.shoppingguide.model.response.BaseResponse;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.net.ParamsHelper;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.teldedex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.teldedex.shoppingguide.ui.fragment.view.IndexDdqView;
import com.teldedex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldedex.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢场次：加载场次生成标签和页面，打开抢购中的场次；选中场次时标记标签并按场次状态改变标签背景
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    /** 场次状态文字：0 已开抢，1 抢购中，2 即将开始 */
    private static final String[] STATUS_TEXTS = {"已开抢", "抢购中", "即将开始"};
    /** 标签背景色，按场次状态 */
    private static final int[] STATUS_COLORS = {R.color.color_sub_text, R.color.color_rush_hour_price, R.color.color_big_title};

    private final IndexDdqView view;
    private List<RushBuyRoundBean> rounds = new ArrayList<>();

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
        // The listener is set again on every load, and a click runs the whole request again,
        // including the loading and error switching.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds();
            }
        });
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamsHelper.encode("ddq/rounds"));
        ApiClient.create(ApiClient.BASE_URL)
                .getRounds(ParamsHelper.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<RushBuyRoundBean>> response) {
                        // If the loading layout is null when the reply arrives, the handler stops
                        // before touching any view.
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // Any non-zero status counts as failure: the reload layout is shown and
                        // the tabs from an earlier load stay as they were.
                        if (response.getStatus() != 0) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request, for example a network error, also hides loading and
                        // shows reload, under the same null check.
                        if (view.getLoadingLayout() != null) {
                            view.getLoadingLayout().setVisibility(View.GONE);
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /** 每个场次一个标签（场次时间 + 状态文字），打开抢购中的场次，没有则第一个 */
    private void showRounds(List<RushBuyRoundBean> data) {
        rounds = data;
        List<TabItem> tabs = new ArrayList<>();
        // Starts at 0, so when no round has status 1 the first round opens.
        int current = 0;
        for (int i = 0; i < data.size(); i++) {
            RushBuyRoundBean round = data.get(i);
            TabItem tab = new TabItem();
            // The status is used directly as an index into STATUS_TEXTS, so it must be 0, 1 or 2;
            // any other value throws an ArrayIndexOutOfBoundsException.
            tab.setTitle(round.getRound_show() + "\n" + STATUS_TEXTS[round.getStatus()]);
            tab.setKey(round.getRound());
            tabs.add(tab);
            // When several rounds are in progress, the last one wins: statuses [0,1,1,2] leave
            // current at 2.
            if (round.getStatus() == 1) {
                current = i;
            }
        }
        IndexDdqFragment.updateRounds(data, tabs);
        // An empty list leaves the pager where it is and selects nothing.
        if (!tabs.isEmpty()) {
            // Passing false switches the page without the smooth-scroll animation.
            IndexDdqFragment.getViewPager().setCurrentItem(current, false);
            selectRound(current, tabs.get(current).getKey());
        }
    }

    @Override
    public void selectRound(int position, String key) {
        // Assumes tab child i belongs to round i; position must be less than rounds.size().
        CustomTabLayout tabLayout = view.getTabContainer().findViewById(R.id.custom_smart_text_tab_rush_hour);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
        // The status picks the colour from STATUS_COLORS, with the same 0 to 2 range as the status
        // text.
        view.getTabBackground().setBackgroundColor(
                view.getHostActivity().getResources().getColor(STATUS_COLORS[rounds.get(position).getStatus()]));
    }
}

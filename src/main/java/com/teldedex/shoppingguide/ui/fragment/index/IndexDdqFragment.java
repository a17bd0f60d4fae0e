/*
 * Hosts rush-buy rounds as tabbed pages. A presenter loads the rounds, and the static updateRounds
 * puts them into the pager adapter and rebuilds the tabs from a matching list. Selecting a page
 * tells the presenter which round was chosen, with the key of the tab at that position. Pager,
 * adapter, tab views and tab items are static so other code can reach them without an instance.
 * initPresenter must run before initViews, and inflateContentView must run before either static
 * method is called.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.adapter.DdqFragmentAdapter;
import com.teldedex.shoppingguide.model.RushBuyRoundBean;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.view.IndexDdqView;
import com.teldedex.shoppingguide.ui.widget.HackyViewPager;
import com.teldedex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldedex.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

public class IndexDdqFragment extends BaseFragment implements IndexDdqView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;

    /**
     * Created in initPresenter with this fragment as its IndexDdqView.
     */
    private com.teldedex.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter presenter;
    private String title = "Title";

    // ViewPager
    static HackyViewPager viewPager;
    /**
     * Static so that updateRounds can reach it. It stays null until initViews, which makes
     * updateRounds do nothing before then.
     */
    static DdqFragmentAdapter adapter;
    static FrameLayout tabContainer;
    // Tab
    static CustomTabLayout tabLayout;
    /**
     * setTabs replaces this list, and onPageSelected reads the key at the selected position from
     * it.
     */
    public static List<TabItem> tabItems = new ArrayList<>();

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Needs inflateContentView to have run, because tabContainer and viewPager come from it.
     * tabItems is replaced with the given list, and page selection indexes into it.
     */
    public static void setTabs(List<TabItem> tabBarBeens) {
        tabItems = tabBarBeens;
        tabLayout = tabContainer
                .findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, tabBarBeens);
    }

    /**
     * Does nothing until initViews has created the adapter. Rounds and tabs are expected to match
     * index by index.
     */
    public static void updateRounds(List<RushBuyRoundBean> data, List<TabItem> tabs) {
        if (adapter != null) {
            adapter.setData(data);
            setTabs(tabs);
        }
    }

    public static IndexDdqFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFirstShow() {

    }

    /**
     * Returns true for every key except back; the event is not looked at.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void initViews() {
        title = "整点限时抢" + "-" + "咚咚抢";
        tvTitleRushBuy.setText(title);
        // The adapter starts with no rounds, so the pager is empty until updateRounds supplies
        // them.
        adapter = new DdqFragmentAdapter(getChildFragmentManager(), new ArrayList<RushBuyRoundBean>());
        viewPager.setAdapter(adapter);

        // The adapter exists before loading starts, so updateRounds does not skip rounds that come
        // back.
        presenter.loadRounds();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // position must be within tabItems. updateRounds sets pages and tabs together to
                // keep them in step.
                presenter.selectRound(position, tabItems.get(position).getKey());
            }
        });
    }

    @Override
    public void initPresenter() {
        // initViews calls the presenter without a null check, so this must have run first.
        presenter = new com.teldedex.shoppingguide.presenter.fpresenter.IndexDdqPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills rootView, viewPager and tabContainer, which initViews and setTabs need.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabContainer = rootView.findViewById(R.id.tab);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields only; the static pager, adapter and tab fields keep their
        // values.
        ButterKnife.unbind(this);
    }

    /**
     * These getters give the presenter, through IndexDdqView, the loading, error and tab views.
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }
}

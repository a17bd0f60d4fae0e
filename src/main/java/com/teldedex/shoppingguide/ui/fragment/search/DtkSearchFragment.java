/*
 * A search home fragment whose presenter fills hot tags, category tags, search history and
 * related-word suggestions into views this fragment binds and hands out. initViews wires the back
 * button, sets isPrepared and calls lazyLoad, which calls presenter.initViews and then loadData
 * only when the page is prepared and visible to the user. presenterReady makes that happen once
 * per view lifetime, and onDestroyView resets it so a recreated view is set up again. onResume
 * asks the presenter to refresh its data each time, and the getters plus getActivityIntent give
 * the presenter access to the views and to the host's intent.
 */
package com.teldedex.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldedex.shoppingguide.presenter.fpresenter.DtkSearchPresenterImpl;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.contract.DtkSearchView;
import com.teldedex.shoppingguide.ui.widget.CleanableEditText;
import com.teldedex.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {

    /**
     * True after the presenter has set up and loaded data for the current view; reset when the
     * view is destroyed.
     */
    private boolean presenterReady = false;

    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;
    private DtkSearchPresenter presenter;
    /**
     * Page name passed to StatAgent.onPageStart.
     */
    private static String logTag = DtkSearchFragment.class.getSimpleName();

    /**
     * Stores the category under "category_tag"; this class never reads it back.
     */
    public static DtkSearchFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("category_tag", category);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only while the base class's visible flag is set, matching
        // onPageStart in onVisible.
        if (visible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // The first call that finds the page visible and prepared runs setup and sets the flag,
        // and later calls do nothing until onDestroyView clears it.
        if (isVisibleToUser && isPrepared && !presenterReady) {
            // Setup runs before loading, and the flag is set only after both calls return.
            presenter.initViews();
            presenter.loadData();
            presenterReady = true;
        }
    }

    @Override
    protected void initViews() {
        // Hides the keyboard if the edit box is still bound, then finishes the host activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marked prepared after the click listener is set, so the lazyLoad that follows can run
        // setup if the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * Trimmed search text, or an empty string when the views are unbound.
     */
    public String getKeyword() {
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows the base class's creation of the root view so the fields point into it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty implementation: banner item clicks are ignored.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        // attachToRoot is false; the fragment's container attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    /**
     * 搜索商品
     */
    public void searchWithKeyword(String keyword) {
        // Any non-null, non-empty keyword passes, spaces-only text included.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
            hotSearch.setAct(1);
            hotSearch.setName(keyword);
            hotSearch.setDescribe(keyword);
            // The keyword goes into both the edit box and the text display, with the cursor at its
            // end, before the presenter searches.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(hotSearch);
        }
    }

    /**
     * Empty implementation: pull-to-refresh does nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Only statistics start here; this page does not check the clipboard.
        StatAgent.onPageStart(logTag);
    }

    @Override
    public Intent getActivityIntent() {
        // Returns the host activity's intent; the fragment must be attached, since activity is
        // used directly.
        return activity.getIntent();
    }

    @Override
    public void onStopLazy() {
        super.onStopLazy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Reset after unbinding so the next created view triggers presenter.initViews and loadData
        // again.
        presenterReady = false;
    }

    @Override
    public CleanableEditText getEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconContainer() {
        return linearRightIconSearch;
    }

    /**
     * These getters give the presenter the bound views; each returns null between onDestroyView
     * and the next binding.
     */
    @Override
    public LinearLayout getHistoryListView() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotTagLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryTagLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryTagLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, visible or not, and needs initPresenter to have run, because
        // presenter is used without a null check.
        presenter.refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public LinearLayout getClearHistoryView() {
        return linearClearHistory;
    }

    /**
     * The related-word container and its list are returned separately so the presenter can manage
     * the list inside the container.
     */
    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }


    /**
     * Returns the background behind the keyword text view, not the one behind the edit box.
     */
    @Override
    public LinearLayout getSearchKeywordBack() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getHotListView() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListView() {
        return linearCategoryList;
    }
}

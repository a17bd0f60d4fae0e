/*
 * Home-page "today" classify tab that builds the views and hands them to IndexPresenter through
 * the IndexTodayView getters, while the presenter loads the data. inflateContentView() stores the
 * pager, the deploy pop and the floating buttons in static fields, onCreateView() binds the @Bind
 * fields, and initViews() adds the tab indicator, starts the presenter and wires the clicks. The
 * deploy pop opens and closes only through toggleDeployPop(), which tracks its state in popState
 * (0 collapsed, 1 expanded). The public static methods let outside callers refresh data, jump to a
 * pushed classify or handle the back key against whichever instance inflated last. onDestroyView()
 * clears both kinds of view field.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.cache.prefs.ClassifyPrefs;
import com.teldedex.shoppingguide.model.db.Today_Classify;
import com.teldedex.shoppingguide.presenter.fpresenter.IndexPresenter;
import com.teldedex.shoppingguide.ui.activity.IndexActivity;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.view.IndexTodayView;
import com.teldedex.shoppingguide.ui.widget.DragFloatView;
import com.teldedex.shoppingguide.ui.widget.HackyViewPager;
import com.teldedex.shoppingguide.ui.widget.XWebView;
import com.teldedex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldedex.shoppingguide.util.log.AppLogger;

import java.util.List;

/**
 * @Desc 首页今日分类 Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, IndexTodayView {

    @Bind(R.id.image_title_today_logo) // 标题logo图片
            ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec) // 搜索框布局
            LinearLayout linearTitleSearchRec;
    @Bind(R.id.linear_index_title_logo) // 标题logo布局
            LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc) // 热搜描述
            TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy) // 展开图标布局
            LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab) // 板块布局（tab）
            LinearLayout linearTab;
    @Bind(R.id.tab) // 板块父布局
            FrameLayout tab;
    @Bind(R.id.image_error_reminder) // 出错提示图
            ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) // 出错提示文字
            TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) // 重新加载按钮
            Button btnErrorReload;
    @Bind(R.id.linear_error_reload) // 重新加载布局
            LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad) // 悬浮广告图
            ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad) // 拖拽悬浮广告自定义view
            DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator) // 切割线（板块指示器）
            View viewCutLineIndicator;
    @Bind(R.id.web_wg_index_effects) // 首页效果webView
            XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac) // webView背景布局 RelativeLayout
            RelativeLayout relative_web_effects_bac;

    /**
     * These view and animation fields are static, so every instance shares them. Each inflateContentView()
     * call overwrites them with the newest fragment's views, and onDestroyView() clears them. The
     * static methods below act on whichever view was created last.
     */
    public static HackyViewPager pager;
    private static LinearLayout   popLayout;
    private static ImageView      deployImage;
    private static GridView deployGrid;
    private static TextView chosenTypeText;
    private static View     popCloseView;
    /**
     * Instance field, set in initViews() from the indicator layout added to tab; it is null until
     * then.
     */
    private CustomTabLayout tabLayout;
    /**
     * Static and replaced on every initPresenter() call, so the static methods below act on the
     * newest instance's presenter and throw if it has never been created.
     */
    private static IndexPresenter presenter;
    /**
     * Assigned in onAttach(); used as the context for loading animations and reading prefs.
     */
    private static Activity hostActivity;
    private static Animation rotateAnim;
    private static Animation layoutDismissAnim;
    private static Animation popAnim;
    /**
     * 0 means the pop is collapsed and 1 means it is expanded; only toggleDeployPop() and
     * initViews() write it.
     */
    private static int popState;
    private static LinearLayout floatNumLayout;
    private static TextView     currentNumText;
    private static TextView     totalNumText;
    private static LinearLayout toTopLayout;
    private static View         cutLine;
    private static LinearLayout titleNewLayout;
    private static RelativeLayout floatBtnLayout;

    private        VisibilityListener visibilityListener; // 监听可见性

    /**
     * Set by showPushedClassify() and reset to false in onDestroyView().
     */
    public static boolean pushShown = false; // 标记push点击的分类是否已被展示

    /**
     * Returns null until inflateContentView() has run at least once, and after onDestroyView().
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * Reloads only the classify list; requires initPresenter() to have run.
     */
    public static void refreshTodayList() {
        presenter.loadClassifyList();
    }

    /**
     * Same first two presenter calls as initViews(), but it ends with initPager() instead of
     * initTabs() and loadFloatAd().
     */
    public static void initTodayData() {
        presenter.initData();
        presenter.loadClassifyList();
        presenter.initPager();
    }

    public static void showPushedClassify() {
        // True only when the views exist (popLayout is non-null) and the activity has a push
        // pending; otherwise the method does nothing.
        pushShown = null != popLayout && IndexActivity.pushPending;
        if (pushShown) {
            toggleDeployPop(false); // 关闭分类下拉view，如果是展开状态
            List<Today_Classify> todayClassifyList = IndexPresenter.todayClassifyList;
            AppLogger.log("push-todayClassifyList-->" + todayClassifyList.size());

            // Page 0 is kept for the entry before the classifies, so a match at list index i maps
            // to page i + 1. Example: if the stored cid matches index 2, the pager goes to page 3.
            // With no match it stays at 0, and because the loop never breaks, a duplicate cid
            // resolves to its last match.
            int currentItem = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = ClassifyPrefs.getCid(hostActivity.getApplicationContext());
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (todayClassifyList.get(i).getCid().equals(cid)) {
                        currentItem = i + 1;
                    }
                }
            }
            AppLogger.log("push-currentPage-->" + currentItem);
            // Cleared before scrolling so a later call does not apply the same push again.
            IndexActivity.pushPending = false;
            pager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * 选择首页tab
     * @param page 页面
     */
    private void selectPage(int page){
        // Collapses the pop first so it does not stay open over the newly selected page.
        toggleDeployPop(false);
        pager.setCurrentItem(page, true);
    }

    /**
     * Returns whether the key is consumed. A back press with the pop shown closes it and returns
     * true, and a back press with the pop hidden returns false so the caller can handle it. Any
     * other keyCode returns true, because consume starts as true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean consume = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                toggleDeployPop(false);
            } else {
                consume = false;
            }
        }
        return consume;
    }

    /**
     * 板块展开pop中 GridView 数据及点击事件
     */
    private void setupGridClick() {
        // Runs each time the pop is opened from collapsed state: it reinitialises the grid data
        // and replaces the item listener.
        presenter.initDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used as the pager page directly, with no +1 offset like the
                // one in showPushedClassify().
                selectPage(position);
                // Hides the floating button group after a grid choice.
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 顶部搜索框点击
     */
    private void onSearchClick() {
        // Records the stat event first, then closes the pop before the presenter navigates to
        // search.
        com.xckj.stat.sdk.event.EventStat.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        toggleDeployPop(false);
        presenter.toSearch();
    }

    /**
     * 工厂方法
     *
     * @param tag 标识位
     * @return IndexTodayNewsFragment
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        // The tag is stored in the arguments under the key "tag".
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 切换展开收起板块POP的动画
     *
     * @param deploy 收起或展开
     */
    private static void toggleDeployPop(boolean deploy) {
        // 切换动画
        if (deploy) {
            // The expand branch runs without checking the current state. It resets the previous
            // rotation, rotates the indicator 0→180, shows the layout, animates the grid in, shows
            // the chosen-type text and sets popState to 1.
            rotateAnim.reset();
            // 指示器展开动画
            rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnim);
            popLayout.setVisibility(View.VISIBLE);
            // 展开动画
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnim);
            chosenTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        }
        else {
            // Collapsing only acts when the layout is on screen; otherwise nothing changes,
            // popState included.
            if (popLayout.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnim);

                popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnim);

                layoutDismissAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss); // layout 消失动画
                // The listener is attached after startAnimation, but it still fires for this run.
                // It hides the chosen-type text when the grid animation starts and hides the whole
                // layout only when it ends, so popLayout.isShown() stays true while the dismiss
                // animation plays.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        chosenTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Set immediately, even though the layout disappears only when the animation ends.
                popState = 0;
            }
        }
    }

    /**
     * The listener is told false, and the end log marker is written only while the inherited
     * visible flag is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (visible) {
            AppLogger.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    /**
     * Nothing is deferred here; the presenter is started directly in initViews().
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // The indicator is inflated with attachToRoot false and then added explicitly, so
        // tabLayout can be found inside tab right after.
        View indicatorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(indicatorView);
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);

        // Relies on initPresenter() having run already, and on the views from inflateContentView()
        // and binding, which the presenter reads through the getters.
        presenter.initData();
        presenter.loadClassifyList();
        presenter.initTabs();
        presenter.loadFloatAd();

        linearTitleSearchRec.setOnClickListener(this); // 顶部搜索框点击事件

        // 在设置点击事件之前，初始化收起标志
        popState = 0;
        popCloseView.setOnClickListener(new View.OnClickListener() { // 空白部分点击事件
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });

        // 切换板块POP
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换动画
                rotateAnim = AnimationUtils.loadAnimation(IndexTodayNewsFragment.hostActivity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnim);

                // popState decides the direction of each click. Setting up the grid before opening
                // ensures the items and their click handler are in place when the pop appears.
                if (popState == 0) {
                    setupGridClick();
                    toggleDeployPop(true);
                }
                else if (popState == 1) {
                    toggleDeployPop(false);
                    // After the user collapses the pop, the pager is made non-focusable.
                    pager.setFocusable(false);
                }
            }
        });

        // Fully transparent, so the layout behind the WebView shows through.
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT); // 设置webView背景为透明色
        // The chrome client keeps a reference to this fragment.
        web_wg_index_effects.setWebChromeClient(new IndexTodayNewsWebChromeClient(this));
    }

    @Override
    public void initPresenter() {
        // Creates a new presenter and overwrites the shared static one.
        presenter = new IndexPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after super.onCreateView() so it can find the views in the inflated
        // layout.
        ButterKnife.bind(this, view);
        AppLogger.logTag("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws.
        hostActivity = (Activity) context;
    }

    @Override
    public TextView getHotSearchDescText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call overwrites the static view fields, so the newest fragment instance owns them.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        pager = rootView.findViewById(R.id.viewpager);
        popLayout = rootView.findViewById(R.id.layout_today_pop);
        deployImage = rootView.findViewById(R.id.img_today_deploy);
        deployGrid = rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Writes the start log marker before telling the listener the fragment is visible.
        AppLogger.log("STAT_LOG_TAG-START->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the @Bind fields; the static view fields are cleared below.
        ButterKnife.unbind(this);
        AppLogger.logTag("Frag_status------->", "onDestroyView");
        // Resets the stored cid to "-1"; showPushedClassify() compares this stored cid against the
        // list.
        ClassifyPrefs.putCid(hostActivity.getApplicationContext(), "-1");
        pushShown = false;
        // Once these static views are nulled, their getters return null. toggleDeployPop() and
        // handleBackKey() dereference them, so they must not be called again until the next
        // inflateContentView().
        pager = null;
        popLayout = floatNumLayout = toTopLayout = titleNewLayout = null;
        deployImage = null;
        deployGrid = null;
        chosenTypeText = currentNumText = totalNumText = null;
        popCloseView = cutLine = null;
        floatBtnLayout = null;
    }

    @Override
    public BaseFragment asBaseFragment() {
        return this;
    }

    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    @Override
    public HackyViewPager getPager() {
        return pager;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public void onClick(View v) {
        // Only the search box uses this fragment as its click listener; every other id falls
        // through.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logTag("Frag_status------->", "onResume");
    }

    /**
     * Receives true from onVisible() and false from onInvisible(), but only when a listener has
     * been set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

}

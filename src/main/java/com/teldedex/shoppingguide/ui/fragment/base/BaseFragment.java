/*
 * Base for all pages: onCreateView runs initPresenter and then inflateContentView, and
 * onViewCreated runs initViews. A visibility state machine turns pager hints, hide/show changes
 * and resume/pause into onFirstShow, onVisible and onInvisible. isVisibleToUser records whether
 * the page should be shown, visible records what was last dispatched, and dispatchVisible acts
 * only when the two differ.
 */
package com.teldedex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有页面Fragment的基类：创建presenter、加载布局、初始化视图，并在页面对用户可见时懒加载。
 * A page is visible to the user while its pager hint is set, it is not hidden and it is resumed.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set by inflateContentView and returned from onCreateView, so a subclass that leaves it null
     * gets no view.
     */
    protected View rootView;
    /**
     * Assigned by casting the attaching Context, so attaching to a host that is not an Activity
     * throws ClassCastException.
     */
    protected Activity activity;
    /** 页面对用户可见（pager选中且未隐藏） */
    protected boolean isVisibleToUser;
    /** 视图已初始化 */
    protected boolean isPrepared;
    /** Set before onVisible() and cleared only after onInvisible() has returned. */
    protected boolean visible;
    /**
     * Cleared after the first onFirstShow and never reset, so that hook runs once per fragment
     * instance, not once per recreated view.
     */
    protected boolean isFirstShow = true;

    /** Inflates the page's layout into rootView. */
    protected abstract void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Runs once the subclass's onCreateView has returned, so its bound views exist. */
    protected abstract void initViews();

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onFirstShow() {
    }

    public void onStopLazy() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        // Runs before inflation, so a presenter created here already exists while
        // inflateContentView runs.
        initPresenter();
        inflateContentView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden && getUserVisibleHint());
    }

    private void changeVisibility(boolean shown) {
        isVisibleToUser = shown;
        // lazyLoad runs on every call with shown true, whether or not the page is resumed or
        // already visible, so it must tolerate repeated calls.
        if (shown) {
            lazyLoad();
        }
        // Before resume only the flag is stored, and onResume dispatches it later.
        if (isResumed()) {
            dispatchVisible(shown);
        }
    }

    private void dispatchVisible(boolean show) {
        // Repeated hints or hide changes with the same outcome fire nothing. Example: a resumed
        // page that is swiped in gets onFirstShow and then onVisible; after onPause and onResume
        // it gets onInvisible and then only onVisible.
        if (show == visible) {
            return;
        }
        if (show) {
            visible = true;
            if (isFirstShow) {
                onFirstShow();
                isFirstShow = false;
            }
            onVisible();
        } else {
            onInvisible();
            visible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always dispatches false, whatever the hint, so onInvisible fires once if the
        // page was visible.
        dispatchVisible(false);
    }

    @Override
    public void onDestroyView() {
        // 视图已销毁：重新创建视图、initViews 再次设置之前不再懒加载
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopLazy();
    }
}

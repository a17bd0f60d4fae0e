/*
 * A BaseFragment whose parent page refreshes it through onRefresh; resetView and onDetachView are
 * empty hooks a subclass may override.
 */
package com.teldedex.shoppingguide.ui.fragment.base;

/**
 * 父页面中的子页面Fragment：父页面的下拉刷新交给子页面的onRefresh()。
 */
public abstract class BaseChildFragment extends BaseFragment {

    public abstract void onRefresh();

    public void resetView() {
    }

    public void onDetachView() {
    }
}

/*
 * Generated ButterKnife binder for IndexTodayCategoryFragment. bind finds eight views by id, casts
 * each to its field's type and assigns it to the fragment, including orderView from
 * order_view_today_category. unbind nulls the same eight fields. The fragment calls bind in
 * onCreateView and unbind in onDestroyView.
 */
package com.teldedex.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;

public class IndexTodayCategoryFragment$$ViewBinder<T extends IndexTodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The recycler is looked up under swipe_target. A missing id makes findRequiredView throw
        // instead of leaving the field null, and the quoted string names the field in the error.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.orderView = finder.castView(finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    @Override public void unbind(T target) {
        // Exactly the fields bound above are reset, so any getter that returns them gives null
        // after onDestroyView.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}

/*
 * Binds seven views of IndexDdqFragment's layout to its fields by resource id, and clears them
 * again. ButterKnife.bind and ButterKnife.unbind in that fragment's onCreateView and onDestroyView
 * drive it.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if the id is not in the source view, and
   * castView casts the found view to the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.relativeTabBac = finder.castView(finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
    target.tvTitleRushBuy = finder.castView(finder.findRequiredView(source, R.id.tv_title_rush_buy, "field 'tvTitleRushBuy'"), R.id.tv_title_rush_buy, "field 'tvTitleRushBuy'");
    target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
  }

  /**
   * Nulls every field that bind set; the fragment's static fields are not touched.
   */
  @Override public void unbind(T target) {
    target.relativeTabBac = null;
    target.tvTitleRushBuy = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

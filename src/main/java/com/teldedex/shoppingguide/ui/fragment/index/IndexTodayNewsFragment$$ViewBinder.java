/*
 * Generated binder for the fragment's @Bind fields. bind() looks up each of the sixteen annotated
 * views in the inflated layout and casts it to the field's declared type. unbind() nulls the same
 * sixteen fields, so the fragment stops holding views after teardown. The fragment calls
 * ButterKnife.bind in onCreateView, which reaches bind(), and ButterKnife.unbind in onDestroyView,
 * which reaches unbind().
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;

/**
 * T is bounded to the fragment type so the binder can write its package-private view fields
 * directly.
 */
public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout without one of these ids makes
     * binding fail rather than leaving a null field; the quoted field name is the text used in
     * that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageTitleTodayLogo = finder.castView(finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
        target.linearTitleSearchRec = finder.castView(finder.findRequiredView(source, R.id.linear_title_search_rec, "field 'linearTitleSearchRec'"), R.id.linear_title_search_rec, "field 'linearTitleSearchRec'");
        target.linearIndexTitleLogo = finder.castView(finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
        target.tvTitleTodayHotSearchDesc = finder.castView(finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.imageFloatIndexAd = finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'"), R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
        target.dragFloatViewIndexAd = finder.castView(finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
        // No castView step here, because the field's declared type is plain View.
        target.viewCutLineIndicator = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
        target.web_wg_index_effects = finder.castView(finder.findRequiredView(source, R.id.web_wg_index_effects, "field 'web_wg_index_effects'"), R.id.web_wg_index_effects, "field 'web_wg_index_effects'");
        target.relative_web_effects_bac = finder.castView(finder.findRequiredView(source, R.id.relative_web_effects_bac, "field 'relative_web_effects_bac'"), R.id.relative_web_effects_bac, "field 'relative_web_effects_bac'");
    }

    /**
     * Must clear exactly the fields that bind() sets; a field added to bind() but not cleared here
     * would keep its view alive after the view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTodayLogo = null;
        target.linearTitleSearchRec = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;
        target.linearTab = null;
        target.tab = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.imageFloatIndexAd = null;
        target.dragFloatViewIndexAd = null;
        target.viewCutLineIndicator = null;
        target.web_wg_index_effects = null;
        target.relative_web_effects_bac = null;
    }
}

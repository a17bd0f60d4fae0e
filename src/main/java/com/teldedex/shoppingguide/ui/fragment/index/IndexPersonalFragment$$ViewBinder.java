/*
 * Looks up seventeen views of IndexPersonalFragment's layout by resource id, casts each to its
 * field's declared type and stores it on the target. unbind sets the same seventeen fields back to
 * null. The fragment's onCreateView triggers bind through ButterKnife.bind and its onDestroyView
 * triggers unbind, so between those calls every field holds a view from the current layout.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;

public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails, naming the quoted field, when the id is missing from
        // source. A layout lacking any one of these ids therefore stops binding at that point and
        // leaves the later fields unset.
        view = (View) finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'");
        // castView turns a type mismatch into an error that names the field. The explicit casts
        // match the field types declared on the fragment.
        target.linearToMyorder = (LinearLayout) finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyorder'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
        target.linearToMycar = (LinearLayout) finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
        target.linearToLogistics = (LinearLayout) finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        target.linearToAfterSale = (LinearLayout) finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        // The rows from here to linear_personal_update are the ones the fragment's onClick maps to
        // personal page codes and to the cache, share and update actions.
        view = (View) finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        target.linearPersonalClearCache = (LinearLayout) finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        target.linearPersonalUpdate = (LinearLayout) finder.castView(view, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        // These last five views get no click listener from the fragment. They are handed out
        // through its IndexPersonalView getters instead.
        view = (View) finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        target.imagePersonalTopLogo = (ImageView) finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        target.tvPersonalCacheSize = (TextView) finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'");
        target.tvPersonalVersionNameRemind = (TextView) finder.castView(view, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        target.tvPersonalVersionName = (TextView) finder.castView(view, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'");
        target.tvPersonalVersionNameNotification = (TextView) finder.castView(view, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'");
        // linearVersionName is bound separately from its text views, so the row and each label can
        // be reached on their own.
        view = (View) finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'");
        target.linearVersionName = (LinearLayout) finder.castView(view, R.id.linear_version_name, "field 'linearVersionName'");
    }

    /**
     * Clears the fields in the order bind set them. Afterwards every IndexPersonalView getter on
     * the fragment returns null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.linearToMyorder = null;
        target.linearToMycar = null;
        target.linearToLogistics = null;
        target.linearToAfterSale = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linearPersonalAboutUs = null;
        target.linearPersonalClearCache = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdate = null;
        target.imagePersonalTopLogo = null;
        target.tvPersonalCacheSize = null;
        target.tvPersonalVersionNameRemind = null;
        target.tvPersonalVersionName = null;
        target.tvPersonalVersionNameNotification = null;
        target.linearVersionName = null;
    }
}

/*
 * Personal-center screen that binds its rows through ButterKnife and, in initViews, becomes the
 * click listener for eleven of them. Each click is routed to an IndexPersonalPresenter call with a
 * fixed page code or action. The presenter is built in initPresenter with this fragment as its
 * IndexPersonalView, and the view's getters return the bound text and image widgets. lazyLoad asks
 * the presenter for data only once the views are prepared and the fragment is visible to the user.
 * A static helper reports whether a key code is the back key.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexPersonalPresenter;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexPersonalView;

/**
 * 首页：个人中心主页面
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, IndexPersonalView {

    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    private IndexPersonalPresenter presenter;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;

    /**
     * 返回键能否使用
     *
     * @param keyCode 按键编码
     * @param event   按键事件
     * @return 非返回键时为 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // KEYCODE_BACK gives false and every other code gives true. The event argument is not
        // read.
        boolean flag;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                flag = false;
                break;
            default:
                flag = true;
                break;
        }
        return flag;
    }

    public static IndexPersonalFragment newInstance(String tag) {
        // The tag travels in the arguments Bundle, which the framework keeps when it recreates the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment indexPersonalFragment = new IndexPersonalFragment();
        indexPersonalFragment.setArguments(bundle);
        return indexPersonalFragment;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the IndexPersonalView getters return null, so the presenter must not touch
        // the views past this point.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. isPrepared is set only at the end of initViews and isVisibleToUser
        // comes from the base class, so loading waits until the listeners are attached.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // Set after every listener is attached so a load cannot start on half-prepared views. The
        // direct lazyLoad call covers a fragment that was already visible at this point.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passing this gives the presenter the view interface whose getters return this fragment's
        // bound widgets.
        presenter = new com.teldedex.shoppingguide.presenter.fpresenter.IndexPersonalPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Trade rows send codes 30001 to 30004 and personal rows send 20005 to 20008. For example,
        // tapping linear_to_mycar sends 30001 to toTradePage.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.toTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.toTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.toTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.toTradePage(30004);
                break;
            case R.id.linear_personal_foot:// 我的足迹
                presenter.toPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:// 意见反馈
                presenter.toPersonalPage(20006);
                break;
            case R.id.linear_personal_service:// 联系客服
                presenter.toPersonalPage(20007);
                break;
            case R.id.linear_personal_about_us:// 关于我们
                presenter.toPersonalPage(20008);
                break;
            case R.id.linear_personal_clear_cache:// 清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:// 分享APP
                presenter.shareApp();
                break;
            case R.id.linear_personal_update:// 检测更新
                presenter.checkUpdate();
                break;
            // Any other id, including views not listed here, is ignored.
            default:
                break;
        }
    }

    @Override
    public TextView getTvPersonalCacheSize() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getTvPersonalVersionName() {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getTvPersonalVersionNameNotification() {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public LinearLayout getLinearVersionName() {
        return linearVersionName;
    }

    @Override
    public TextView getTvPersonalVersionNameRemind() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public ImageView getImagePersonalTopLogo() {
        return imagePersonalTopLogo;
    }


    // 方便其他类的使用，可以返回activity对象
    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }
}

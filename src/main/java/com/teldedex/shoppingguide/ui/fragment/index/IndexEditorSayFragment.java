/*
 * Shows a web page with pull-to-refresh and an error reload view, driven by a presenter that gets
 * this fragment as its IndexEditorSayView. inflateContentView finds the web view, and initViews
 * wires the refresh listener and starts the presenter loading. Pull-to-refresh forwards to
 * presenter.refresh. The web view pauses when the fragment goes invisible, resumes when it becomes
 * visible and is destroyed with the view. Presenter and web view are static, so the static
 * handleKeyDown can pass key events to the presenter from outside.
 */
package com.teldedex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.view.IndexEditorSayView;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements
        View.OnClickListener, OnRefreshListener, IndexEditorSayView {

    /**
     * Static and set in initPresenter. handleKeyDown uses it without a null check, so it must not
     * be called before then.
     */
    private static com.teldedex.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter presenter;

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Set in inflateContentView and nulled in onDestroyView; every instance shares it.
     */
    static AdvancedWebView webView;

    /**
     * Returns the presenter's answer for the key unchanged.
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        return presenter.onKeyDown(keyCode, event);
    }

    public static IndexEditorSayFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The web view pauses with the fragment and resumes in onVisible. The null check covers
     * calls made before inflateContentView.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onFirstShow() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    /**
     * Relies on initPresenter having run, since presenter is used here without a null check.
     */
    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");

        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.init();
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new com.teldedex.shoppingguide.presenter.fpresenter.IndexEditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // swipe_target is the id SwipeToLoadLayout uses for its scrolling content, so the web view
        // is what the user pulls.
        webView = rootView.findViewById(R.id.swipe_target);

        isPrepared = true;
        onFirstShow();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The swipe layout calls this after initViews has registered this fragment as its listener.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * These getters hand the presenter its views through IndexEditorSayView.
     */
    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The web view goes with the fragment's view; a recreated view gets a new one.
        webView.destroy();
        webView = null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}

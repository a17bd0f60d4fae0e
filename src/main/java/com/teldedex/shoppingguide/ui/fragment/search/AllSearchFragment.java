/*
 * A search screen fragment that hands data loading and searches to an AllSearchPresenter and
 * offers to search text found on the clipboard. initPresenter creates the presenter, onCreateView
 * binds the views, and initViews wires the back button, sets isPrepared and calls lazyLoad, which
 * loads data only once the page is both prepared and visible to the user. onVisible checks the
 * clipboard and sets shouldCheckClipboard, onResume repeats the check only while that flag is set,
 * and onInvisible clears it. Clipboard text is compared with the last offered keyword kept in
 * preferences, so each new piece of text is offered once. The getters expose bound views to the
 * presenter through AllSearchView.
 */
package com.teldedex.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.cache.prefs.ClipboardKeywordStore;
import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldedex.shoppingguide.presenter.fpresenter.AllSearchPresenterImpl;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.contract.AllSearchView;
import com.teldedex.shoppingguide.ui.widget.CleanableEditText;
import com.teldedex.shoppingguide.ui.widget.dialog.ConfirmDialog;
import com.teldedex.shoppingguide.util.common.ClipboardUtil;
import com.teldedex.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {

    /**
     * True only between onVisible and onInvisible, so onResume rechecks the clipboard only while
     * this page is the one being shown.
     */
    private boolean        shouldCheckClipboard = false;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout           linearRightIconSearchAll;
    @Bind(R.id.linear_left_back)
    LinearLayout           linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout           linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText      edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout           linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView               tvSearchKeyword;


    private AllSearchPresenter presenter;
    /**
     * Page name passed to StatAgent.onPageStart when the page becomes visible.
     */
    private static String      logTag = AllSearchFragment.class.getSimpleName();


    // Offers a search when the clipboard holds text that was not offered before
    private void checkClipboardKeyword() {
        String savedKeyword = ClipboardKeywordStore.getLastKeyword(activity.getApplicationContext());
        final String keyword = ClipboardUtil.getClipboardText(activity);
        // Offers text only if it is non-empty and differs from the stored keyword: with "bag"
        // stored and "bag" on the clipboard nothing happens, while "shoe" shows the dialog.
        if (!savedKeyword.equals(keyword)
                && keyword != null && !keyword.equals("")) {
            showClipboardDialog(keyword);
            // The keyword is saved right after the dialog is shown, whatever button the user later
            // picks, so cancelled text is not offered again.
            ClipboardKeywordStore.saveLastKeyword(activity.getApplicationContext(), keyword);
        }
    }

    /**
     * Stores the category under "category_tag" in the arguments; nothing in this class reads it
     * back.
     */
    public static AllSearchFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("category_tag", category);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showClipboardDialog(final String keyword) {
        // The dialog builder needs the host activity, so nothing is shown while the fragment is
        // detached.
        if (activity != null) {
            String contentPre = "是否搜索：“";
            String contentHighLight = keyword;
            String contentEnd = "”？";
            String toastContent = contentPre + contentHighLight + contentEnd;
            SpannableString spannableString = new SpannableString(toastContent);
            // The span starts at 6, the length of contentPre, and ends two characters before the
            // end, leaving out the two characters of contentEnd, so only the keyword is coloured;
            // for "bag" the message is 11 characters and the span covers [6, 9).
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4400")), 6,
                    toastContent.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
            builder.setMessage(spannableString);
            builder.setPositiveButton(
                    "搜索",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Builds the same search item as searchWithKeyword (act 1, name and
                            // describe both the keyword), but routes it through
                            // searchFromClipboard and leaves the search box text unchanged.
                            Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
                            hotSearch.setAct(1);
                            hotSearch.setName(keyword);
                            hotSearch.setDescribe(keyword);
                            if (presenter != null) {
                                presenter.searchFromClipboard(hotSearch);
                            }
                        }
                    });
            builder.setNegativeButton(
                    "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only while the base class's visible flag is set, pairing with
        // onPageStart in onVisible.
        if (visible) {
            StatAgent.onPageEnd();
        }
        shouldCheckClipboard = false;
    }

    @Override
    protected void lazyLoad() {
        // There is no one-time flag here, so each call that finds both conditions true calls
        // loadData again.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        // Hides the soft keyboard before finishing the host activity; the null check covers a
        // click after the views were unbound.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // isPrepared is set only after the views are wired, so the lazyLoad call that follows can
        // load data if the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    public String getKeyword() {
        // Returns the trimmed search text, or an empty string once onDestroyView has unbound the
        // views.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view; binding must follow it so the @Bind fields point
        // into that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty implementation: banner item clicks do nothing on this page.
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
        // attachToRoot is false because the fragment's container adds the returned root view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    /**
     * 搜索商品
     */
    public void searchWithKeyword(String keyword) {
        // Any non-null, non-empty keyword is accepted, including one made only of spaces.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
            hotSearch.setAct(1);
            hotSearch.setName(keyword);
            hotSearch.setDescribe(keyword);
            // Shows the keyword in both the edit box and the text display and places the cursor
            // after its last character ("bag" gives selection 3) before the presenter searches.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(hotSearch);
        }
    }

    /**
     * Empty implementation: pull-to-refresh has no effect here.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Checks immediately on becoming visible, then enables the check in onResume for as long
        // as the page stays visible.
        checkClipboardKeyword();
        shouldCheckClipboard = true;
        StatAgent.onPageStart(logTag);
    }

    @Override
    public CleanableEditText getEditText() {
        return edtSearchKeyword;
    }

    @Override
    public void onStopLazy() {
        super.onStopLazy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is the case the null checks in getKeyword
        // and the back button guard against.
        ButterKnife.unbind(this);
    }

    /**
     * Returns the background behind the keyword text view, not linearSearchEditBac behind the edit
     * box.
     */
    @Override
    public LinearLayout getSearchKeywordBack() {
        return linearSearchTvBac;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the clipboard on resume only while this page is visible; onVisible already ran
        // the first check.
        if (shouldCheckClipboard) {
            checkClipboardKeyword();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconContainer() {
        return linearRightIconSearchAll;
    }
}

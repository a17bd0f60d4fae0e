package com.teldedex.shoppingguide;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.ui.activity.SearchActivity;
import com.teldedex.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.teldedex.shoppingguide.ui.fragment.search.DtkSearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {
    private SearchActivity search;

    /** Opens the search screen from the home tab's search box; returns page 0 (站内搜索). */
    private View openSearch() {
        if (activity == null) {
            startApp();
        }
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idle();
        return page(DtkSearchFragment.class);
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static List<String> tags(View page, int id) {
        ViewGroup layout = page.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String resultsUrl(String keyword) throws Exception {
        return ApiClient.pageUrl("page/search?kw=" + URLEncoder.encode(keyword, "UTF-8"));
    }

    /** The results page the screen opened last, or null. */
    private String openedUrl() {
        Intent intent = shadowOf(search).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private void type(View page, String text) {
        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText(text);
    }

    @Test
    public void hotAndCategoryTagsComeFromServerAndATagSearchesItsWord() throws Exception {
        final View page = openSearch();
        waitUntil(() -> tags(page, R.id.flowlayout_search_category).size() == 6);
        assertEquals(Arrays.asList("连衣裙", "耳机", "坚果", "面霜", "收纳"), tags(page, R.id.flowlayout_search_hot));
        assertEquals("女装", tags(page, R.id.flowlayout_search_category).get(0));
        assertEquals(View.GONE, page.findViewById(R.id.linear_history_list).getVisibility());

        ((ViewGroup) page.findViewById(R.id.flowlayout_search_hot)).getChildAt(1).performClick();
        assertEquals(resultsUrl("耳机"), openedUrl());
        assertEquals(Arrays.asList("耳机"), tags(page, R.id.flowlayout_search_history));
    }

    @Test
    public void typingShowsRelatedWordsAndTappingOneSearchesIt() throws Exception {
        final View page = openSearch();
        final View related = page.findViewById(R.id.layout_search_word_relative);
        final ListView list = page.findViewById(R.id.list_relative_search_word);
        type(page, "裤");
        waitUntil(() -> related.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("高腰牛仔裤", list.getAdapter().getItem(0));

        type(page, "");
        assertEquals(View.GONE, related.getVisibility());
        type(page, "没有这种货");
        Thread.sleep(300);
        idle();
        assertEquals(View.GONE, related.getVisibility());

        type(page, "裤");
        waitUntil(() -> related.getVisibility() == View.VISIBLE);
        list.performItemClick(null, 1, 1);
        assertEquals(resultsUrl("运动长裤"), openedUrl());
        assertEquals(View.GONE, related.getVisibility());
        Thread.sleep(300);
        idle();
        assertEquals("the searched word is not suggested again", View.GONE, related.getVisibility());
    }

    @Test
    public void searchRecordsHistoryNewestFirstWithoutDuplicatesAtMostTen() throws Exception {
        View page = openSearch();
        EditText edit = page.findViewById(R.id.edt_search_keyword);
        type(page, "耳机");
        page.findViewById(R.id.linear_right_icon_search).performClick();
        assertEquals(resultsUrl("耳机"), openedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_history_list).getVisibility());
        type(page, "坚果");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(resultsUrl("坚果"), openedUrl());
        type(page, "耳机");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("耳机", "坚果"), tags(page, R.id.flowlayout_search_history));

        for (int i = 1; i <= 10; i++) {
            type(page, "词" + i);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        search.finish();
        page = openSearch();
        List<String> history = tags(page, R.id.flowlayout_search_history);
        assertEquals(10, history.size());
        assertEquals("词10", history.get(0));
        assertEquals("词1", history.get(9));
    }

    @Test
    public void emptyKeywordDoesNothingAndClearHistoryEmptiesIt() throws Exception {
        View page = openSearch();
        type(page, "  ");
        page.findViewById(R.id.linear_right_icon_search).performClick();
        ((EditText) page.findViewById(R.id.edt_search_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(openedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.linear_history_list).getVisibility());

        type(page, "面霜");
        page.findViewById(R.id.linear_right_icon_search).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_history_list).getVisibility());
        page.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.linear_history_list).getVisibility());
        search.finish();
        page = openSearch();
        assertEquals(0, tags(page, R.id.flowlayout_search_history).size());
    }

    @Test
    public void clipboardTextIsOfferedOnceOnTheAllSearchPageAndItsSearchesOpenResults() throws Exception {
        startApp();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "蓝牙耳机"));
        openSearch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        ViewPager pager = search.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否搜索：“蓝牙耳机”？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(resultsUrl("蓝牙耳机"), openedUrl());

        pager.setCurrentItem(0);
        idle();
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        View all = page(AllSearchFragment.class);
        all.findViewById(R.id.linear_right_icon_search_all).performClick();
        assertNull(openedUrl());
        type(all, "充电宝");
        ((EditText) all.findViewById(R.id.edt_search_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(resultsUrl("充电宝"), openedUrl());
    }

    @Test
    public void backClosesTheScreen() {
        openSearch().findViewById(R.id.linear_left_back).performClick();
        assertTrue(search.isFinishing());
    }
}

package com.teldedex.shoppingguide;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.stub.ApiStubServer;
import com.teldedex.shoppingguide.ui.activity.IndexActivity;
import com.teldedex.shoppingguide.ui.activity.SearchActivity;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    private ViewGroup tabs() {
        return (ViewGroup) activity.findViewById(R.id.custom_smart_text_tab);
    }

    private void waitForCategories() throws Exception {
        waitUntil(() -> tabs().getChildCount() == 7);
    }

    @Test
    public void categoriesFillTabsAndPagerAndATabTapChangesPage() throws Exception {
        startApp();
        waitForCategories();
        assertEquals("今日上新", ((TextView) tabs().getChildAt(0)).getText().toString());
        assertEquals("美食", ((TextView) tabs().getChildAt(3)).getText().toString());
        assertEquals(7, IndexTodayNewsFragment.pager.getAdapter().getCount());
        tabs().getChildAt(3).performClick();
        idle();
        assertEquals(3, IndexTodayNewsFragment.pager.getCurrentItem());
        assertTrue(tabs().getChildAt(3).isSelected());
    }

    @Test
    public void failureShowsErrorLayoutAndReloadAsksAgain() throws Exception {
        server.stop();
        startApp();
        View error = activity.findViewById(R.id.linear_error_reload);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        server = new ApiStubServer();
        server.start();
        error.findViewById(R.id.btn_error_reload).performClick();
        waitUntil(() -> error.getVisibility() == View.GONE);
        assertEquals(7, IndexTodayNewsFragment.pager.getAdapter().getCount());
    }

    @Test
    public void deployPopJumpsToTappedPageAndClosesByBlankAreaOrBack() throws Exception {
        startApp();
        waitForCategories();
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(7, grid.getAdapter().getCount());
        grid.performItemClick(null, 5, 5);
        closeAnimations();
        assertEquals(5, IndexTodayNewsFragment.pager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        activity.findViewById(R.id.view_pop_close).performClick();
        closeAnimations();
        assertEquals(View.GONE, pop.getVisibility());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        closeAnimations();
        assertEquals(View.GONE, pop.getVisibility());
        assertFalse(activity.isFinishing());
    }

    private void closeAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void floatAdShownFromServerAndHiddenWithoutOne() throws Exception {
        startApp();
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        waitUntil(() -> ad.getVisibility() == View.VISIBLE);
        activity.finish();
        server.data().remove("float_ad");
        startApp();
        View none = activity.findViewById(R.id.drag_float_view_index_ad);
        waitForCategories();
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void pushedCategoryOpensItsPageOnce() throws Exception {
        Intent intent = new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "4");
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        waitUntil(() -> IndexTodayNewsFragment.pager.getCurrentItem() == 4);
        assertFalse(IndexActivity.pushPending);
        IndexTodayNewsFragment.pager.setCurrentItem(1);
        IndexTodayNewsFragment.refreshTodayList();
        waitUntil(() -> tabs().getChildCount() == 7);
        idle();
        assertEquals(1, IndexTodayNewsFragment.pager.getCurrentItem());
    }

    @Test
    public void searchBoxOpensSearchScreen() throws Exception {
        startApp();
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

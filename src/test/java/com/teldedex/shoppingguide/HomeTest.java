/*
 * Robolectric tests of the home tab. The tab's category tabs and pager are built from the stub
 * server's classify list. Tab 0 is 今日上新 and each later tab p shows the category with cid p, so
 * seven tabs mean the categories have loaded. The tests drive the tabs, the pop-up grid of
 * categories, reloads and refreshes, the float ad, a category opened from a push intent, and the
 * search box. Page switches and the pop animate, so closeAnimations draws a second of frames
 * before the outcome is checked. shownCategory finds the visible page through homePages, which is
 * valid only once the home tab's pages exist.
 */
package com.teldedex.shoppingguide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.stub.ApiStubServer;
import com.teldedex.shoppingguide.ui.activity.IndexActivity;
import com.teldedex.shoppingguide.ui.activity.SearchActivity;
import com.teldedex.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.teldedex.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends GoodsListTestBase {

    private ViewGroup tabs() {
        return activity.findViewById(R.id.custom_smart_text_tab);
    }

    private void waitForCategories() throws Exception {
        // Seven tabs: 今日上新 plus the six categories in the default data.
        waitUntil(() -> tabs().getChildCount() == 7);
    }

    @Test
    public void categoriesFillTabsAndPagerAndATabTapChangesPage() throws Exception {
        startApp();
        waitForCategories();
        assertEquals("今日上新", ((TextView) tabs().getChildAt(0)).getText().toString());
        assertEquals("美食", ((TextView) tabs().getChildAt(3)).getText().toString());
        // The pager has one page per tab.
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
        // Looked up before waiting; it is the same view that is later hidden after the reload.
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
        // The deploy button opens the pop, whose grid holds one cell per tab.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(7, grid.getAdapter().getCount());
        // A tap on grid cell 5 moves the pager to page 5 and closes the pop once its animation
        // ends.
        grid.performItemClick(null, 5, 5);
        closeAnimations();
        assertEquals(5, IndexTodayNewsFragment.pager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        // A tap on the blank area outside the grid closes the pop.
        activity.findViewById(R.id.view_pop_close).performClick();
        closeAnimations();
        assertEquals(View.GONE, pop.getVisibility());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        // With the pop open, back is consumed to close the pop, and the activity does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        closeAnimations();
        assertEquals(View.GONE, pop.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** The category page the pager shows. */
    private IndexTodayCategoryFragment shownCategory() {
        for (IndexTodayCategoryFragment page : homePages(IndexTodayCategoryFragment.class)) {
            // The pager marks only its shown page as visible to the user. The result is null when
            // the shown page is not a category page, as with tab 0.
            if (page.getUserVisibleHint()) {
                return page;
            }
        }
        return null;
    }

    private void clickTabs(int... positions) {
        for (int position : positions) {
            tabs().getChildAt(position).performClick();
            // Each page switch animates to its end before the next tap.
            closeAnimations();
        }
    }

    @Test
    public void jumpsBackToPagesWhoseViewsWereLetGoShowTheirGoods() throws Exception {
        startApp();
        waitForCategories();
        // 5 lets go of the views of pages 0 and 1, and 4 again after 0 has made them anew
        clickTabs(5, 0);
        // Page 0's views are made anew and show its 16 goods again.
        waitUntil(() -> names(homePages(IndexTodayNewsArrivalFragment.class).get(0).getRecyclerView()).size() == 16);
        clickTabs(4, 1);
        // Page 1's views are also made anew, and it shows the four goods of cid 1.
        waitUntil(() -> shownCategory() != null && names(shownCategory().getRecyclerView()).size() == 4);
        assertEquals("1", shownCategory().getCid());
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void lastCategoryTabCanBeScrolledToAndTappedOnANarrowScreen() throws Exception {
        startApp();
        waitForCategories();
        ((HorizontalScrollView) tabs().getParent()).fullScroll(View.FOCUS_RIGHT);
        idle();
        // A tap, rather than performClick, is used on the tab now scrolled into view.
        tap(tabs().getChildAt(6));
        closeAnimations();
        assertEquals(6, IndexTodayNewsFragment.pager.getCurrentItem());
    }

    @Test
    public void afterARefreshWithOtherCategoriesEachTabShowsItsOwnCategory() throws Exception {
        startApp();
        waitForCategories();
        // The first category is removed from the server's data before refreshing through the
        // arrivals page.
        server.data().getAsJsonArray("classify").remove(0);
        homePages(IndexTodayNewsArrivalFragment.class).get(0).getSwipeToLoadLayout().setRefreshing(true);
        waitUntil(() -> tabs().getChildCount() == 6);
        for (int position = 1; position < 6; position++) {
            clickTabs(position);
            // Each tab moves down one category after the removal, so tab p now shows cid p + 1 and
            // no page keeps its old category.
            assertEquals(String.valueOf(position + 1), shownCategory().getCid());
        }
        clickTabs(1);
        // Tab 1 now shows cid 2, whose goods include 纯棉T恤.
        waitUntil(() -> names(shownCategory().getRecyclerView()).contains("纯棉T恤"));
    }

    @Test
    public void sortBarUnderTheFloatAdTakesTaps() throws Exception {
        startApp();
        // The float ad has appeared before the sort bar beneath it is tapped.
        waitUntil(() -> activity.findViewById(R.id.drag_float_view_index_ad).getVisibility() == View.VISIBLE);
        clickTabs(1);
        IndexTodayCategoryFragment page = shownCategory();
        // Sort bar child 2 sets the order to price; child 0 sets it back to default.
        tap(page.getOrderView().getChildAt(2));
        assertEquals("price", page.getOrderView().getOrder());
        tap(page.getOrderView().getChildAt(0));
        assertEquals("default", page.getOrderView().getOrder());
    }

    /** Draws frames for a second, as a phone does, so the pop's and the pager's animations run to their end. */
    private void closeAnimations() {
        // View animations advance only when their view is drawn, so the decor view is drawn into a
        // bitmap after each 16 ms step. 60 steps make about one second.
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    @Test
    public void floatAdShownFromServerAndHiddenWithoutOne() throws Exception {
        startApp();
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        waitUntil(() -> ad.getVisibility() == View.VISIBLE);
        // The first activity is finished and the app is started again without a float ad in the
        // data.
        activity.finish();
        server.data().remove("float_ad");
        startApp();
        View none = activity.findViewById(R.id.drag_float_view_index_ad);
        // The test waits for the categories so that loading has finished before the hidden ad is
        // checked.
        waitForCategories();
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void pushedCategoryOpensItsPageOnce() throws Exception {
        Intent intent = new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "4");
        // Built directly with the push intent instead of through startApp.
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        waitUntil(() -> IndexTodayNewsFragment.pager.getCurrentItem() == 4);
        // The pending push is cleared once page 4 has been opened.
        assertFalse(IndexActivity.pushPending);
        IndexTodayNewsFragment.pager.setCurrentItem(1);
        // After the user moves to page 1 and the list reloads, the push is not applied again and
        // the pager stays on page 1.
        IndexTodayNewsFragment.refreshTodayList();
        waitUntil(() -> tabs().getChildCount() == 7);
        idle();
        assertEquals(1, IndexTodayNewsFragment.pager.getCurrentItem());
    }

    @Test
    public void searchBoxOpensSearchScreen() throws Exception {
        startApp();
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        // A tap on the search box starts SearchActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

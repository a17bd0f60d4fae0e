/*
 * Robolectric tests of the DDQ tab's rounds. openTab puts three rounds into the stub server's
 * data: one past, one at the current minute and one later. It then opens tab 2 and waits for the
 * pager to have one page per round. The tests read tab titles, the single selected tab and the tab
 * bar's background colour, which follows the selected round's state. A separate test starts with
 * the server stopped and reloads after restarting it, when the default data gives five rounds.
 */
package com.teldedex.shoppingguide;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.google.gson.JsonParser;
import com.teldedex.shoppingguide.stub.ApiStubServer;
import com.teldedex.shoppingguide.ui.fragment.index.IndexDdqFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** 咚咚抢标签页：场次标签与页面、选中场次、加载失败重新加载 */
public class DdqRoundsTest extends AppTestBase {
    /**
     * The current time as HH:mm, used as the in-progress round; it matches the tab title only if
     * the minute does not change before the assertions.
     */
    private final String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());

    /** Rounds begun (00:00), in progress (now) and upcoming (24:00 is after any time of day). */
    private void openTab() throws Exception {
        server.data().add("rounds", new JsonParser().parse("[\"00:00\", \"" + now + "\", \"24:00\"]"));
        startApp();
        activity.showTab(2);
        idle();
        // Three pages, one per round in the data just added.
        waitUntil(() -> IndexDdqFragment.getViewPager().getAdapter().getCount() == 3);
    }

    /** A view of the DDQ tab (the other tabs have views with the same ids). */
    private View ddqView(int id) {
        // The activity's top-level fragments are searched because the other tabs have views with
        // the same ids; the view is taken from the DDQ fragment's own tree.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        // Reached only if the DDQ fragment was never added.
        throw new AssertionError("no DDQ tab");
    }

    private ViewGroup tabs() {
        return activity.findViewById(R.id.custom_smart_text_tab_rush_hour);
    }

    private int selectedTab() {
        int selected = -1;
        // Returns the index of the selected tab, or -1 when none is selected.
        for (int i = 0; i < tabs().getChildCount(); i++) {
            if (tabs().getChildAt(i).isSelected()) {
                // Fails as soon as a second selected tab is found, so at most one tab may be
                // selected.
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    private int tabBackground() {
        // The cast fails if the tab bar's background is not a plain colour.
        return ((ColorDrawable) activity.findViewById(R.id.relative_tab_bac).getBackground()).getColor();
    }

    @Test
    public void roundsBecomeTabsAndPagesOpenedOnTheRoundInProgress() throws Exception {
        openTab();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getChildCount(); i++) {
            titles.add(((TextView) tabs().getChildAt(i)).getText().toString());
        }
        // Each title is the round and its state on two lines: 已开抢 for a past round, 抢购中 for the
        // current one and 即将开始 for a later one.
        assertEquals(Arrays.asList("00:00\n已开抢", now + "\n抢购中", "24:00\n即将开始"), titles);
        // The pager opens on the in-progress round, index 1 of the three.
        assertEquals(1, IndexDdqFragment.getViewPager().getCurrentItem());
        assertEquals(1, selectedTab());
        assertEquals(0xFFFF4400, tabBackground());
    }

    @Test
    public void selectingAnotherPageMarksItsTab() throws Exception {
        openTab();
        IndexDdqFragment.getViewPager().setCurrentItem(2);
        idle();
        assertEquals(2, selectedTab());
        // Each round state gives its own background: the upcoming round here, and the past round
        // below.
        assertEquals(0xFF333333, tabBackground());
        IndexDdqFragment.getViewPager().setCurrentItem(0);
        idle();
        assertEquals(0, selectedTab());
        assertEquals(0xFF999999, tabBackground());
    }

    @Test
    public void failureShowsErrorLayoutAndReloadShowsTheRounds() throws Exception {
        server.stop();
        startApp();
        activity.showTab(2);
        idle();
        // With the server down, the error layout replaces the loading layout.
        waitUntil(() -> ddqView(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ddqView(R.id.linear_loading).getVisibility());
        server = new ApiStubServer();
        server.start();
        ddqView(R.id.linear_error_reload).findViewById(R.id.btn_error_reload).performClick();
        // Without the three-round override, the restarted stub serves five rounds.
        waitUntil(() -> IndexDdqFragment.getViewPager().getAdapter().getCount() == 5);
        assertEquals(View.GONE, ddqView(R.id.linear_error_reload).getVisibility());
        assertEquals(5, tabs().getChildCount());
    }
}

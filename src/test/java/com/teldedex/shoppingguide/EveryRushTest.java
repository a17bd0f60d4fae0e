/*
 * Robolectric tests of the every-rush tab's list of upcoming goods, whose rows count down on the
 * main looper. Choreographer frames are paused, and idle moves the clock by one 16 ms frame, so
 * time passes only when a test moves it explicitly. rows() measures and lays out the list at a
 * fixed size before reading its child views, and countdown() reads those same children. The tests
 * check the countdowns, the switch to 现在抢 when a countdown ends, the stop of ticking after
 * destruction, and pull-to-refresh with new, stopped or failing server data.
 */
package com.teldedex.shoppingguide;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.google.gson.JsonParser;
import com.teldedex.shoppingguide.stub.ApiStubServer;
import com.teldedex.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.teldedex.shoppingguide.ui.fragment.every.EveryRushListReadyFragment1120;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 每日必抢标签页：即将开始列表、倒计时结束变为现在抢、下拉刷新 */
public class EveryRushTest extends AppTestBase {
    /**
     * The tab's ready list, set by openTab.
     */
    private RecyclerView list;

    @Before
    public void pauseFrames() {
        // Frames run only as the test moves the clock; otherwise each frame moves it and the 10 ms ticks race ahead.
        ShadowChoreographer.setPaused(true);
    }

    /** One frame on: a pending layout pass holds other messages back until its frame is due. */
    @Override
    protected void idle() {
        // 16 ms is one frame at 60 frames per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private void openTab(int rows) throws Exception {
        startApp();
        activity.showTab(3);
        idle();
        // Looked up from the activity, so it is the every-rush tab's ready list.
        list = activity.findViewById(R.id.recycler_every_rush_ready);
        // The fragment's goods list is static: wait for this server's rows, not an earlier test's.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && rows().get(0).endsWith("即将开始"));
    }

    /** Each row's name and status; the footer as "footer". */
    private List<String> rows() {
        // A fixed exact size of 1080 by 4000 makes the list lay out its children, so each row has
        // a child view to read, five rows in these tests.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_tv_every_rush_goods_name);
            TextView status = list.getChildAt(i).findViewById(R.id.item_tv_every_rush_goods_status);
            // The footer has no name view, so it is reported as "footer".
            rows.add(name == null ? "footer" : name.getText() + " " + status.getText());
        }
        return rows;
    }

    /** The row's time left as hh:mm:ss. */
    private String countdown(int row) {
        // Reads the child view at that index, so it is valid only after rows() has laid the list
        // out.
        View item = list.getChildAt(row);
        return ((TextView) item.findViewById(R.id.item_countdown_view_tv_hour)).getText() + ":"
                + ((TextView) item.findViewById(R.id.item_countdown_view_tv_minute)).getText() + ":"
                + ((TextView) item.findViewById(R.id.item_countdown_view_tv_second)).getText();
    }

    @Test
    public void listsUpcomingGoodsCountingDownAndTheFirstTurnsToRushNowWhenItsCountdownEnds() throws Exception {
        openTab(5);
        assertEquals(Arrays.asList("针织开衫 即将开始", "运动长裤 即将开始", "芒果干 即将开始", "记忆枕 即将开始", "footer"), rows());
        // 600 s and 7200 s from the server's time
        assertTrue(countdown(1), countdown(1).matches("00:(09:5\\d|10:00)"));
        // Seconds may pass after the server's time is read, so 7200 s shows as 02:00:00 or just
        // under it.
        assertTrue(countdown(3), countdown(3).matches("(01:59:5\\d|02:00:00)"));
        // Four seconds is enough for the first row's countdown to end, while the others keep
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList("针织开衫 现在抢", "运动长裤 即将开始", "芒果干 即将开始", "记忆枕 即将开始", "footer"), rows());
        // Four seconds after about 9:58 to 10:00, the 600 s row shows 9:54 to 9:56.
        assertTrue(countdown(1), countdown(1).matches("00:09:5[4-6]"));
    }

    @Test
    public void leavingTheScreenStopsTheCountdownsAndLetsGoOfTheViews() throws Exception {
        openTab(5);
        controller.pause().stop().destroy();
        // Four seconds pass after destruction, yet the first row does not turn to 现在抢, so the
        // countdowns have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("针织开衫 即将开始", rows().get(0));
        // The fragments' static fields no longer hold views after destruction.
        assertNull(EveryRushListReadyFragment1120.rootView);
        assertNull(EveryRushFragment.refreshLayout);
    }

    @Test
    public void pullToRefreshReloadsTheServersGoods() throws Exception {
        openTab(5);
        // The server's goods are replaced by a single item, 60 s away.
        server.data().add("rush", new JsonParser().parse("[{\"goods_id\": \"11\", \"offset\": 60}]"));
        EveryRushFragment.refreshLayout.setRefreshing(true);
        // One goods row plus the footer.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("芒果干 即将开始", "footer"), rows());
        assertFalse(EveryRushFragment.refreshLayout.isRefreshing());
        // 列表滑动停在顶部后仍可下拉刷新
        list.smoothScrollBy(0, 100);
        // One second lets the smooth scroll finish before the next refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EveryRushFragment.refreshLayout.setRefreshing(true);
        assertTrue(EveryRushFragment.refreshLayout.isRefreshing());
        // The second refresh also finishes and turns the indicator off.
        waitUntil(() -> !EveryRushFragment.refreshLayout.isRefreshing());
    }

    @Test
    public void failedRefreshStopsTheIndicatorAndKeepsTheList() throws Exception {
        openTab(5);
        server.stop();
        EveryRushFragment.refreshLayout.setRefreshing(true);
        // The failed request still turns the indicator off.
        waitUntil(() -> !EveryRushFragment.refreshLayout.isRefreshing());
        // The five rows from before the failure remain.
        assertEquals(5, rows().size());
        // A running server replaces the stopped one.
        server = new ApiStubServer();
        server.start();
    }
}

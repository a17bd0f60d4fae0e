/*
 * Robolectric tests of a DDQ round page, reached in two ways. In the first, the page is selected
 * by position in the DDQ tab's pager once the stub server's five rounds have loaded. In the
 * second, the page is hosted alone in a bare FragmentActivity, built from a round bean parsed from
 * JSON. The first test checks that a round with goods lists them and hides the empty layout, and
 * that another round shows the empty layout. The second test starts with the server stopped, waits
 * for the error layout, then starts a fresh server and reloads through the error button.
 */
package com.teldedex.shoppingguide;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;
import com.teldedex.shoppingguide.model.RushBuyRoundBean;
import com.teldedex.shoppingguide.stub.ApiStubServer;
import com.teldedex.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexDdqFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** A DDQ round page: from the DDQ tab, and hosted alone for its error path. */
public class DdqGoodsListTest extends GoodsListTestBase {

    private IndexDdqListFragment showRound(String round) {
        // Both round and round_show take the given text, so "10:00" gives
        // {"round":"10:00","round_show":"10:00","status":1}.
        RushBuyRoundBean bean = new Gson().fromJson(
                "{\"round\":\"" + round + "\",\"round_show\":\"" + round + "\",\"status\":1}", RushBuyRoundBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexDdqListFragment page = IndexDdqListFragment.newInstance(bean);
        // commitNow attaches the page synchronously, so its views exist on return and the caller
        // can check the loading layout before any request completes.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The DDQ tab's page of the given round, selected in its pager. */
    private IndexDdqListFragment selectRound(int position, String round) throws Exception {
        // The rounds arrive from the server asynchronously; selecting a position before the pager
        // has its five pages would select a page that does not exist yet.
        waitUntil(() -> IndexDdqFragment.getViewPager().getAdapter().getCount() == 5);
        IndexDdqFragment.getViewPager().setCurrentItem(position);
        // A one-element array, because the lambda may only capture effectively final locals; it
        // lets the lambda hand the match back out.
        IndexDdqListFragment[] page = new IndexDdqListFragment[1];
        waitUntil(() -> {
            // Pages are matched by their round text rather than by index, so the result is the
            // page of that round whichever pages the pager has created so far.
            for (IndexDdqListFragment p : pages(pages(activity.getSupportFragmentManager(), IndexDdqFragment.class).get(0)
                    .getChildFragmentManager(), IndexDdqListFragment.class)) {
                if (round.equals(p.getRushBuyRound().getRound())) {
                    page[0] = p;
                }
            }
            // waitUntil repeats the search until the pager has created the page for that round.
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void roundShowsItsGoodsAndARoundWithoutGoodsShowsTheEmptyLayout() throws Exception {
        startApp();
        activity.showTab(2);
        idle();
        IndexDdqListFragment page = selectRound(1, "10:00");
        // Goods load asynchronously after the page is selected, so the test waits for rows before
        // comparing names.
        waitUntil(() -> names(page.getRecyclerView()).size() > 0);
        assertEquals(Arrays.asList("雪纺连衣裙", "纯棉T恤", "坚果礼盒", "保湿面霜", "收纳箱", "蓝牙耳机"), names(page.getRecyclerView()));
        assertEquals(View.GONE, page.getEmptyBaseLayout().getVisibility());

        // Position 4 is expected to be the 20:00 round, for which the stub returns no goods.
        IndexDdqListFragment empty = selectRound(4, "20:00");
        waitUntil(() -> empty.getEmptyBaseLayout().getVisibility() == View.VISIBLE);
        assertEquals(0, names(empty.getRecyclerView()).size());
    }

    @Test
    public void serverStoppedShowsErrorAndReloadAfterRestartRecovers() throws Exception {
        // Stopped before the page is created, so its first request fails.
        server.stop();
        IndexDdqListFragment page = showRound("10:00");
        // Right after commitNow the request is still outstanding, so the loading layout shows.
        assertEquals(View.VISIBLE, page.getLoadingLayout().getVisibility());
        waitUntil(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());

        server = new ApiStubServer();
        server.start();
        page.getErrorReloadButton().performClick();
        // Six rows, the same goods the first test lists for the 10:00 round.
        waitUntil(() -> names(page.getRecyclerView()).size() == 6);
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }
}

/*
 * Opens the app, picks a home category tab, and checks that page's goods list, its price sort and
 * the position counter.
 */
package com.teldedex.shoppingguide;

import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** A category page of the home tab. */
public class CategoryGoodsListTest extends GoodsListTestBase {

    private IndexTodayCategoryFragment page(String cid) {
        for (IndexTodayCategoryFragment page : homePages(IndexTodayCategoryFragment.class)) {
            if (page.getCid().equals(cid)) {
                return page;
            }
        }
        // Null until the page for that cid exists; the waits below check for null first to allow
        // for this.
        return null;
    }

    @Test
    public void selectedCategoryShowsItsGoodsSortsAndCounts() throws Exception {
        startApp();
        // Waits until the tab strip holds 7 tabs, then clicks the tab at index 2, which is
        // expected to open the page whose cid is "2".
        waitUntil(() -> activity.findViewById(R.id.custom_smart_text_tab) != null
                && ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildCount() == 7);
        ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(2).performClick();
        waitUntil(() -> page("2") != null && names(page("2").getRecyclerView()).size() > 0);
        IndexTodayCategoryFragment page = page("2");
        assertEquals(Arrays.asList("纯棉T恤", "休闲夹克", "运动长裤", "商务衬衫"), names(page.getRecyclerView()));
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());

        // Child 2 of the order bar is the 价格 item, so this switches the list to price order.
        page.getOrderView().getChildAt(2).performClick();
        waitUntil(() -> names(page.getRecyclerView()).equals(Arrays.asList("纯棉T恤", "运动长裤", "休闲夹克", "商务衬衫")));

        int position = scrollDown(page.getRecyclerView(), 100);
        // The counters are read through IndexTodayNewsFragment's static getters; with 4 goods
        // listed, the total reads 4.
        assertEquals(position + "/4", IndexTodayNewsFragment.getCurrentNumText().getText() + "/"
                + IndexTodayNewsFragment.getTotalNumText().getText());
    }
}

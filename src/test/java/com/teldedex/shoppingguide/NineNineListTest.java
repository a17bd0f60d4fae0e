/*
 * Robolectric test of the 9.9 tab's two list pages. The first page loads its tag's goods at once,
 * and the second has no adapter until the pager selects it. After selection the second page's 12
 * goods load, a sort option reorders them, and scrolling updates the floating counter to the last
 * visible position over the total.
 */
package com.teldedex.shoppingguide;

import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.ui.fragment.NineNineListFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The two pages of the 9.9 tab. */
public class NineNineListTest extends GoodsListTestBase {

    @Test
    public void eachPageShowsItsTagGoodsTheSecondWhenSelectedSortedAndCounted() throws Exception {
        startApp();
        activity.showTab(1);
        idle();
        IndexNineNineFragment tab = pages(activity.getSupportFragmentManager(), IndexNineNineFragment.class).get(0);
        // Waits until both pages exist and the first has loaded its goods.
        waitUntil(() -> pages(tab.getChildFragmentManager(), NineNineListFragment.class).size() == 2
                && names(pages(tab.getChildFragmentManager(), NineNineListFragment.class).get(0).getRecyclerView()).size() > 0);
        List<NineNineListFragment> pages = pages(tab.getChildFragmentManager(), NineNineListFragment.class);
        assertEquals("9块9", pages.get(0).getCategoryTag());
        assertEquals(Arrays.asList("黑糖饼干", "防晒乳", "毛巾套装", "手机支架"), names(pages.get(0).getRecyclerView()));
        NineNineListFragment second = pages.get(1);
        // The second page has loaded nothing before it is selected.
        assertNull(second.getRecyclerView().getAdapter());

        ((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        waitUntil(() -> names(second.getRecyclerView()).size() == 12);
        assertEquals("19块9", second.getCategoryTag());
        assertEquals("雪纺连衣裙", names(second.getRecyclerView()).get(0));

        // Sort bar child 1 reorders the goods, and the test waits for the new first three names.
        second.getOrderView().getChildAt(1).performClick();
        waitUntil(() -> names(second.getRecyclerView()).subList(0, 3).equals(Arrays.asList("运动长裤", "蓝牙耳机", "保湿面霜")));

        // scrollDown returns the last visible position plus one, the value the floating counter
        // should show over the total of 12.
        int position = scrollDown(second.getRecyclerView(), 600);
        assertEquals(position + "/12", IndexNineNineFragment.getTvFloatBtnNumCurrent().getText() + "/"
                + IndexNineNineFragment.getTvFloatBtnNumTotal().getText());
    }
}

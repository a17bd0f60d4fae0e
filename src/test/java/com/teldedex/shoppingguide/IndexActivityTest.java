/*
 * Robolectric tests of the main activity's bottom bar and its key handling. One test taps each of
 * the six bottom tabs in turn and checks that exactly one BaseFragment is shown, the one of the
 * expected class. Other tests check that back leaves from the home and personal tabs, while the
 * menu key is consumed without leaving. pressBack sends a full down-and-up back press and then
 * runs the looper.
 */
package com.teldedex.shoppingguide;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldedex.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import android.support.v4.app.Fragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends AppTestBase {

    @Test
    public void opensOnHomeAndEachBottomTabShowsItsFragment() {
        startApp();
        // The fragment each bottom tab shows, in tab order.
        Class<?>[] expected = {IndexTodayNewsFragment.class, IndexNineNineFragment.class, IndexDdqFragment.class,
                EveryRushFragment.class, IndexEditorSayFragment.class, IndexPersonalFragment.class};
        ViewGroup bar = activity.findViewById(R.id.linear_index_tabs);
        assertEquals(expected.length, bar.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            bar.getChildAt(i).performClick();
            // No looper run: the every-rush tab's 10 ms countdowns would tick until they all end.
            activity.getSupportFragmentManager().executePendingTransactions();
            // Counts the BaseFragments not hidden; exactly one must be shown after each tap, and
            // it must be the expected class.
            int shown = 0;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                    shown++;
                    assertEquals(expected[i], fragment.getClass());
                }
            }
            assertEquals(1, shown);
        }
    }

    @Test
    public void backOnHomeWithPopClosedLeaves() {
        startApp();
        // On the home tab with the category pop closed, back finishes the activity.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnPersonalTabLeavesButOtherKeysAreKept() {
        startApp();
        activity.showTab(5);
        idle();
        // The menu key is consumed without finishing the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Both halves of the key press are sent, as on a device, then idle runs any posted work.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}

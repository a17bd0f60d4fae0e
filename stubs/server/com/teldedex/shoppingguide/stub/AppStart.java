/*
 * The start: launches IndexActivity under Robolectric (the host here) against the stand-in API
 * server and prints what the home screen shows. Run with: mvn -q test -Dtest=AppStart
 */
package com.teldedex.shoppingguide.stub;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStubServer server = new ApiStubServer();
        System.out.println("stand-in API server at " + server.start());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView goods = null;
        for (int i = 0; i < 500 && (goods == null || goods.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            goods = activity.findViewById(R.id.swipe_target);
        }
        System.out.println("bottom tabs: " + texts(activity.findViewById(R.id.linear_index_tabs)));
        System.out.println("category tabs: " + texts(activity.findViewById(R.id.custom_smart_text_tab)));
        System.out.println("today's new arrivals: " + (goods == null ? "none" : goods.getAdapter().getItemCount() + " goods"));
        for (int i = 0; goods != null && i < Math.min(4, goods.getChildCount()); i++) {
            System.out.println("  " + texts((ViewGroup) goods.getChildAt(i)));
        }
        server.stop();
    }

    private static String texts(ViewGroup group) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                out.append(((TextView) child).getText()).append(" | ");
            } else if (child instanceof ViewGroup) {
                out.append(texts((ViewGroup) child));
            }
        }
        return out.toString();
    }
}

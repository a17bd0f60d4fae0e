package com.teldedex.shoppingguide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dataoke.shoppingguide.app696567.R;
import com.google.gson.JsonElement;
import com.teldedex.shoppingguide.stub.ApiStubServer;
import com.teldedex.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** Today's new arrivals, page 0 of the home tab. */
public class TodayGoodsListTest extends GoodsListTestBase {

    private IndexTodayNewsArrivalFragment startOnNewArrivals() throws Exception {
        startApp();
        waitUntil(() -> !homePages(IndexTodayNewsArrivalFragment.class).isEmpty() && names(page().getRecyclerView()).size() > 0);
        return page();
    }

    private IndexTodayNewsArrivalFragment page() {
        return homePages(IndexTodayNewsArrivalFragment.class).get(0);
    }

    @Test
    public void showsNewArrivalsAndRefreshShowsTheServersNewList() throws Exception {
        RecyclerView list = startOnNewArrivals().getRecyclerView();
        assertEquals(16, names(list).size());
        assertEquals(Arrays.asList("雪纺连衣裙", "针织开衫", "羊毛大衣"), names(list).subList(0, 3));
        // the picture from the server fades in over the placeholder
        ImageView pic = list.getChildAt(0).findViewById(R.id.item_img_goods_pic);
        waitUntil(() -> pic.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) pic.getDrawable()).getDrawable(1) instanceof GlideDrawable);

        for (JsonElement goods : server.data().getAsJsonArray("goods")) {
            goods.getAsJsonObject().addProperty("is_new", goods.getAsJsonObject().get("id").getAsString().equals("3"));
        }
        page().getSwipeToLoadLayout().setRefreshing(true);
        waitUntil(() -> names(list).equals(Arrays.asList("高腰牛仔裤")));
        assertFalse(page().getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void failedRefreshShowsErrorAndReloadAfterRestartRecovers() throws Exception {
        IndexTodayNewsArrivalFragment page = startOnNewArrivals();
        View homeError = pages(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class).get(0).getErrorReloadLayout();
        server.stop();
        page.getSwipeToLoadLayout().setRefreshing(true);
        waitUntil(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE && homeError.getVisibility() == View.VISIBLE);
        assertFalse(page.getSwipeToLoadLayout().isRefreshing());

        server = new ApiStubServer();
        server.start();
        page.getErrorReloadLayout().findViewById(R.id.btn_error_reload).performClick();
        // the categories reload too
        waitUntil(() -> page.getErrorReloadLayout().getVisibility() == View.GONE && homeError.getVisibility() == View.GONE);
        assertSame(page, page());
        assertEquals(16, names(page.getRecyclerView()).size());
    }

    @Test
    public void counterShowsPositionOfTotalAndToTopScrollsUp() throws Exception {
        RecyclerView list = startOnNewArrivals().getRecyclerView();
        int position = scrollDown(list, 600);
        assertEquals(position + "/16", IndexTodayNewsFragment.getCurrentNumText().getText() + "/"
                + IndexTodayNewsFragment.getTotalNumText().getText());
        assertEquals(View.VISIBLE, IndexTodayNewsFragment.getFloatBtnLayout().getVisibility());
        // 离开本页再回来，计数不变
        IndexTodayNewsFragment.pager.setCurrentItem(1);
        idle();
        IndexTodayNewsFragment.pager.setCurrentItem(0);
        idle();
        assertEquals(String.valueOf(position), IndexTodayNewsFragment.getCurrentNumText().getText().toString());

        IndexTodayNewsFragment.getToTopLayout().performClick();
        idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, IndexTodayNewsFragment.getFloatBtnLayout().getVisibility());
    }
}

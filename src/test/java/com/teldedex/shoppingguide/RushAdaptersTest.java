package com.teldedex.shoppingguide;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldedex.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.teldedex.shoppingguide.adapter.RecEveryRushingListAdapterTest;
import com.teldedex.shoppingguide.adapter.holder.FooterViewHolder;
import com.teldedex.shoppingguide.model.EveryRushGoodsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 每日必抢列表适配器：即将开始 / 正在抢 */
@RunWith(RobolectricTestRunner.class)
public class RushAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private List<EveryRushGoodsBean> goods() {
        return new Gson().fromJson("[{\"name\":\"A\",\"activity_type\":\"1\",\"rushRoundTag\":\"10:00\",\"countTime\":2},"
                + "{\"name\":\"B\",\"activity_type\":\"3\",\"countTime\":1}]",
                new TypeToken<List<EveryRushGoodsBean>>() { }.getType());
    }

    /** Status text of each row; the last row must be the footer. */
    private List<String> statuses(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(2)) instanceof FooterViewHolder);
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            statuses.add(((TextView) list.getChildAt(i).findViewById(R.id.item_tv_every_rush_goods_status)).getText().toString());
        }
        return statuses;
    }

    @Test
    public void readyListShowsEachRowByItsCountTime() {
        assertEquals(Arrays.asList("即将开始", "现在抢"), statuses(new RecEveryRushReadyListAdapterTest(activity, goods(), null)));
    }

    @Test
    public void rushingListShowsEveryRowAsRushNow() {
        assertEquals(Arrays.asList("现在抢", "现在抢"), statuses(new RecEveryRushingListAdapterTest(activity, goods(), null)));
    }
}

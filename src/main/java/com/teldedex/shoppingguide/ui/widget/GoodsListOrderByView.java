/*
 * Bar of three equal-width text items built from the parallel ORDERS and NAMES arrays. Clicking an
 * item calls select, which recolours the items and reports a changed order key to the listener.
 */
package com.teldedex.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品列表排序栏：综合、销量、价格，点击切换排序并回调
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    /**
     * ORDERS[i], NAMES[i] and child i must stay in the same order, because select colours children
     * by index.
     */
    private static final String[] ORDERS = {"default", "sales", "price"};
    private static final String[] NAMES = {"综合", "销量", "价格"};
    private String order = ORDERS[0];
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < ORDERS.length; i++) {
            final String key = ORDERS[i];
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(key);
                }
            });
            // A width of 0 with weight 1 gives each item an equal share of the bar.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the default item without a callback, because the key equals the current order.
        select(order);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public String getOrder() {
        return order;
    }

    private void select(String key) {
        // Clicking the selected item recolours but does not notify. From "default", clicking 价格
        // sets order to "price" and calls onOrderChange("price").
        boolean changed = !key.equals(order);
        order = key;
        for (int i = 0; i < ORDERS.length; i++) {
            ((TextView) getChildAt(i)).setTextColor(ORDERS[i].equals(key) ? Color.parseColor("#FF4400") : Color.parseColor("#333333"));
        }
        if (changed && listener != null) {
            listener.onOrderChange(key);
        }
    }
}

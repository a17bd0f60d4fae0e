/*
 * Shows goods in a RecyclerView. setData swaps in a new list and redraws all rows, and each row
 * shows the item's picture, its name and its sale price prefixed with the yuan sign.
 */
package com.teldedex.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.model.EveryRushGoodsBean;
import com.teldedex.shoppingguide.util.format.PriceFormatter;
import com.teldedex.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器：图片、名称、券后价
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {
    private final Context context;
    private List<EveryRushGoodsBean> goods = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list is kept, not copied; notifyDataSetChanged rebinds every row rather than
     * animating changes.
     */
    public void setData(List<EveryRushGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params but does not attach the view, as
        // RecyclerView adds it itself.
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        EveryRushGoodsBean bean = goods.get(position);
        PicLoader.loadImage(context, bean.getPic_url(), holder.pic);
        holder.name.setText(bean.getName());
        holder.price.setText("¥" + PriceFormatter.format(bean.getSale_price()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Looks up the three row views once per holder, so binding does not search the view tree
     * again.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView price;

        GoodsViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.item_img_goods_pic);
            name = itemView.findViewById(R.id.item_tv_goods_name);
            price = itemView.findViewById(R.id.item_tv_goods_price);
        }
    }
}

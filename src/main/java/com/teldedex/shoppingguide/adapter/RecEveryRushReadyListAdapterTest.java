/*
 * Binds a list of rush-sale goods to a RecyclerView as one row per item, followed by a single
 * footer row. getItemViewType returns -2 for the last position and the row's own position for
 * every other one. onCreateViewHolder turns those types into a footer holder or a ReadyViewHolder,
 * and onBindViewHolder fills the row from goods.get(position - headerOffset). While binding, each
 * row recomputes its bean's count tag from the remaining count time, then chooses countdown or
 * rushing styling from that tag. Row holders collect in the public boundHolders list, taps are
 * forwarded to the OnItemClickListener, and setData swaps the whole list and rebinds every row.
 */
package com.teldedex.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.teldedex.shoppingguide.adapter.holder.FooterViewHolder;
import com.teldedex.shoppingguide.model.EveryRushGoodsBean;
import com.teldedex.shoppingguide.util.format.PriceFormatter;
import com.teldedex.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒计时列表  即将开始
 *
 */

public class RecEveryRushReadyListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    private List<EveryRushGoodsBean> goods;
    /**
     * Stays 0, because getItemViewType only ever assigns 0 to it, so the index into goods equals
     * the adapter position.
     */
    private int headerOffset;//头偏移量
    /**
     * Set to 1 in getItemViewType and read only by the footer test there.
     */
    private int footerOffset;//尾部偏移量
    private OnItemClickListener listener;//单击监听
    /**
     * Each distinct ReadyViewHolder that has been bound, added at most once by onBindViewHolder.
     * Being public, it is reachable from outside the adapter, and nothing in this class removes
     * entries.
     */
    public List<ReadyViewHolder> boundHolders;

    public RecEveryRushReadyListAdapterTest(Context context, List<EveryRushGoodsBean> goods, OnItemClickListener listener) {
        this.context = context;
        // The cast throws ClassCastException unless the Context passed in is an Activity. The
        // Activity is handed to the header and footer holders.
        this.activity = (Activity) context;
        this.goods = goods;
        // The listener is called on every row tap without a null check, so it must be non-null
        // before any row is clicked.
        this.listener = listener;
        this.boundHolders = new ArrayList<>();
    }

    /**
     * Replaces the list reference rather than copying it. notifyDataSetChanged then makes the
     * RecyclerView query getItemCount again and rebind every position, so the footer moves to the
     * new last slot.
     */
    public void setData(List<EveryRushGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * With footerOffset 1, the test reduces to position == goods.size(), which is true only for
     * the last adapter position; that position becomes footer type -2. Every other position
     * returns itself, so each goods row has its own view type, and RecyclerView reuses a holder
     * only for the same position. Example: with 3 goods, positions 0, 1 and 2 are types 0, 1 and
     * 2, and position 3 is -2.
     */
    @Override
    public int getItemViewType(int position) {
        footerOffset = 1;
        if (position + footerOffset == goods.size() + 1) {
            position = -2;
        } else {
            headerOffset = 0;
        }
        return position;
    }

    /**
     * One extra slot for the footer. An empty list still yields 1, and position 0 then reports the
     * footer type.
     */
    @Override
    public int getItemCount() {
        return goods.size() + 1;
    }

    /**
     * A type of -2 matches the footer type from getItemViewType. Any non-negative type is a row
     * position and gets a ReadyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(view, activity);
        } else if (viewType == -2) {
            //这里的item一般是加载更多
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else {
            // Rows inflate against parent with attachToRoot false, so the layout's root layout_
            // attributes become its LayoutParams, and the RecyclerView attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare, parent, false);
            holder = new ReadyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReadyViewHolder) {
            final ReadyViewHolder viewHolder = (ReadyViewHolder) holder;
            // position - headerOffset is the index into goods. With headerOffset 0, it is the
            // adapter position, which is below goods.size() for every row holder.
            viewHolder.setPosition(position - headerOffset);
            // The contains check keeps each holder in boundHolders only once, even when it is
            // bound again after setData.
            if (!boundHolders.contains(holder)) {
                boundHolders.add(viewHolder);
            }
            EveryRushGoodsBean goodsBean = goods.get(position - headerOffset);
            // A round tag that is null, empty or the literal text "null" hides the progress and
            // oval areas. Any other value shows them.
            if (goodsBean.getRushRoundTag() != null && !goodsBean.getRushRoundTag().equals("")
                    && !goodsBean.getRushRoundTag().equals("null")) {
                viewHolder.progressBase.setVisibility(View.VISIBLE);
                viewHolder.ovalBase.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBase.setVisibility(View.GONE);
                viewHolder.ovalBase.setVisibility(View.GONE);
            }
            // The count tag is recomputed and written back into the bean on every bind, so the
            // stored tag follows the latest countTime. Example: a countTime of 2 gives 10000003,
            // while 1, 0 or a negative value gives 10000002.
            if (goodsBean.getCountTime() > 1L) {
                goodsBean.setCountTag(10000003);//即将开始
            } else {
                goodsBean.setCountTag(10000002);//正在抢购
            }
            //已开抢
            if (goodsBean.getCountTag() == 10000001) {
                viewHolder.progressBac3.setVisibility(View.GONE);
                viewHolder.viewRight.setVisibility(View.VISIBLE);
                viewHolder.viewMiddle.setVisibility(View.GONE);
                viewHolder.countdownBase.setVisibility(View.GONE);
                viewHolder.rushingIcon.setVisibility(View.GONE);
                viewHolder.roundTag.setText(goodsBean.getRushRoundTag() + " 场");
                viewHolder.roundIng.setVisibility(View.GONE);
                viewHolder.roundBase.setVisibility(View.VISIBLE);
                viewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_started);
                viewHolder.statusText.setText("去购买");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
                viewHolder.statusIngIcon.setVisibility(View.GONE);
            } else if (goodsBean.getCountTag() == 10000002) {
                // Rushing styling: the countdown is hidden, the rushing icon, in-progress round
                // label and sold volume are shown, and the status reads 现在抢 in white on the
                // in-progress background.
                viewHolder.progressBac3.setVisibility(View.VISIBLE);
                viewHolder.viewRight.setVisibility(View.GONE);
                viewHolder.viewMiddle.setVisibility(View.GONE);
                viewHolder.rushingIcon.setVisibility(View.VISIBLE);
                viewHolder.roundIng.setVisibility(View.VISIBLE);
                viewHolder.countdownBase.setVisibility(View.GONE);
                viewHolder.roundBase.setVisibility(View.VISIBLE);
                viewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);
                viewHolder.roundTag.setText(goodsBean.getRushRoundTag());
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
                viewHolder.statusText.setText("现在抢");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
                viewHolder.statusIngIcon.setVisibility(View.VISIBLE);
            } else if (goodsBean.getCountTag() == 10000003) {
                //即将开始
                viewHolder.progressBac3.setVisibility(View.GONE);
                // Upcoming styling: the middle marker and the countdown are shown, while the sold
                // volume, rushing icon and in-progress label are hidden.
                viewHolder.viewRight.setVisibility(View.GONE);
                viewHolder.viewMiddle.setVisibility(View.VISIBLE);
                viewHolder.roundTag.setText(goodsBean.getRushRoundTag());
                viewHolder.rushingIcon.setVisibility(View.GONE);
                viewHolder.roundIng.setVisibility(View.GONE);
                viewHolder.soldVolumeLayout.setVisibility(View.GONE);
                viewHolder.countdownBase.setVisibility(View.VISIBLE);
                viewHolder.countRemind.setText("距开始还有");
                long countTime = goodsBean.getCountTime();
                // countTime t is split into hours t/3600, minutes t/60%60 and seconds t%60, each
                // zero-padded to two digits. Example: 3725 gives 01, 02 and 05. Hours do not wrap
                // at 24, so 90000 gives 25, and 100 hours or more shows three digits.
                viewHolder.countdownHourText.setText(String.format("%02d", countTime / 3600));
                viewHolder.countdownMinuteText.setText(String.format("%02d", countTime / 60 % 60));
                viewHolder.countdownSecondText.setText(String.format("%02d", countTime % 60));
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
                viewHolder.statusText.setText("即将开始");
                viewHolder.roundBase.setVisibility(View.VISIBLE);
                viewHolder.roundTag.setText(goodsBean.getRushRoundTag());
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                viewHolder.statusIngIcon.setVisibility(View.GONE);
            }
            //商品图片
            PicLoader.loadImage(context, goodsBean.getPic_url(), viewHolder.goodsPic);
            //商品标签1活动类型:1.普通类型，2.抢券，3.聚划算
            if (goodsBean.getActivity_type().equals("3")) {
                // equals is called on activity_type, so it must be non-null. A value of "3" or "2"
                // shows its own icon through Glide, and any other value hides goodsTag1.
                viewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_ju).into(viewHolder.goodsTag1);
            } else if (goodsBean.getActivity_type().equals("2")) {
                viewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(viewHolder.goodsTag1);
            } else {
                viewHolder.goodsTag1.setVisibility(View.GONE);
            }
            //商品名称
            viewHolder.goodsName.setText(goodsBean.getName());
            //商品标签2（一句话）
            if (goodsBean.getYijuhua() != null && !goodsBean.getYijuhua().equals("") && !goodsBean.getYijuhua().equals("null")) {//匹配时间、购物车、赠送
                // Reached only when the one-line text is usable, and hd_leixing must then be
                // non-null. Types "1", "2" and "3" pick the time, cart and gift icons next to the
                // same text, and any other value hides the tag.
                if (goodsBean.getHd_leixing().equals("1")) {//时间
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_time).into(viewHolder.goodsTag2Icon);
                    viewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else if (goodsBean.getHd_leixing().equals("2")) {//购物车
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_cart).into(viewHolder.goodsTag2Icon);
                    viewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else if (goodsBean.getHd_leixing().equals("3")) {//赠送
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_gift).into(viewHolder.goodsTag2Icon);
                    viewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else {//不匹配任何类型
                    viewHolder.goodsTag2Layout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.goodsTag2Layout.setVisibility(View.GONE);
            }
            //商品标签3（满减方案描述）
            if (goodsBean.getSubstract() != null && !goodsBean.getSubstract().equals("") && !goodsBean.getSubstract().equals("null")) {
                // The same null, empty or "null" rule used for the round tag decides whether the
                // discount description shows.
                viewHolder.goodsTag3Layout.setVisibility(View.VISIBLE);
                viewHolder.goodsTag3Text.setText(goodsBean.getSubstract());
            } else {
                viewHolder.goodsTag3Layout.setVisibility(View.GONE);
            }
            //商品优惠后价格（折扣价）
            viewHolder.goodsPrice.setText(PriceFormatter.format(goodsBean.getSale_price()));
            //商品已售数量
            viewHolder.soldVolumeText.setText(PriceFormatter.format(goodsBean.getItem_sold_num()));
            // A new listener replaces the old one on every bind. It reads getAdapterPosition at
            // tap time rather than the bound position, so it follows later moves. That value is
            // RecyclerView.NO_POSITION (-1) while the holder is being removed or a layout is
            // pending.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(10, "");
            // A no-op listener makes the footer view clickable, so a tap on it is consumed and
            // does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * pos is the adapter position, which equals the index into goods because headerOffset is 0.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Field initializers run after super(itemView) returns, so itemView is already set and each
     * findViewById runs once when the holder is created. An id absent from item_recycler_half_fare
     * leaves its field null.
     */
    class ReadyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Written by onBindViewHolder with the data index of the bound bean.
         */
        private int position;//绑定的数据位置
        RelativeLayout progressBase = itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        RelativeLayout ovalBase = itemView.findViewById(R.id.item_relative_every_rush_oval);
        View progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        View progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        View progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
        View viewLeft = itemView.findViewById(R.id.item_view_left);
        View viewMiddle = itemView.findViewById(R.id.item_view_middle);
        View viewRight = itemView.findViewById(R.id.item_view_right);
        LinearLayout roundBase = itemView.findViewById(R.id.item_linear_round_base);
        ImageView rushingIcon = itemView.findViewById(R.id.item_iv_rushing_icon);
        TextView roundTag = itemView.findViewById(R.id.item_tv_round_tag);
        TextView roundIng = itemView.findViewById(R.id.item_tv_round_ing);//仅正在抢时显示
        LinearLayout countdownBase = itemView.findViewById(R.id.item_linear_countdown_base);
        TextView countRemind = itemView.findViewById(R.id.item_tv_count_remind);
        LinearLayout countdownHour = itemView.findViewById(R.id.item_linear_countdown_hour);
        TextView countdownHourText = itemView.findViewById(R.id.item_countdown_view_tv_hour);
        LinearLayout countdownMinute = itemView.findViewById(R.id.item_linear_countdown_minute);
        TextView countdownMinuteText = itemView.findViewById(R.id.item_countdown_view_tv_minute);
        LinearLayout countdownSecond = itemView.findViewById(R.id.item_linear_countdown_second);
        TextView countdownSecondText = itemView.findViewById(R.id.item_countdown_view_tv_second);
        ImageView goodsPic = itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        ImageView goodsTag1 = itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        TextView goodsName = itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        LinearLayout goodsTag2Layout = itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        ImageView goodsTag2Icon = itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        TextView goodsTag2Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
        LinearLayout goodsTag3Layout = itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        TextView goodsTag3Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        TextView goodsPrice = itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        LinearLayout soldVolumeLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        TextView soldVolumeText = itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
        LinearLayout statusLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        TextView statusText = itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        ImageView statusIngIcon = itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);

        public ReadyViewHolder(View itemView) {
            super(itemView);
        }

        private void setPosition(int position) {
            this.position = position;
        }

    }

}

/*
 * Binds goods that are on sale right now to a RecyclerView, one row per item followed by one
 * footer row. getItemViewType returns -2 for the last position and the position itself otherwise.
 * onCreateViewHolder maps those types to a footer holder or a RushingViewHolder, and
 * onBindViewHolder reads goods.get(position - headerOffset). Every row gets the same rushing
 * styling whatever its bean holds, and the third progress view is resized on each bind. Bound row
 * holders accumulate in the public boundHolders list, and taps go to the OnItemClickListener with
 * the holder's current adapter position.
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
import com.teldedex.shoppingguide.util.display.DimenUtil;
import com.teldedex.shoppingguide.util.format.PriceFormatter;
import com.teldedex.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒计时列表  正在抢
 *
 */

public class RecEveryRushingListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    private List<EveryRushGoodsBean> goods;
    /**
     * Always 0, since getItemViewType assigns only 0 to it, so adapter position and data index
     * coincide.
     */
    private int headerOffset;//头偏移量
    private int footerOffset;//尾部偏移量
    private OnItemClickListener listener;//单击监听
    /**
     * Holds each RushingViewHolder once, after its first bind. It is public and only grows here.
     */
    public List<RushingViewHolder> boundHolders;

    /**
     * Keeps the caller's list reference, and no method here replaces it. The listener must be
     * non-null before a row is tapped.
     */
    public RecEveryRushingListAdapterTest(Context context, List<EveryRushGoodsBean> goods, OnItemClickListener listener) {
        this.context = context;
        // Throws ClassCastException when the Context is not an Activity. The Activity is passed on
        // to the header and footer holders.
        this.activity = (Activity) context;
        this.goods = goods;
        this.listener = listener;
        this.boundHolders = new ArrayList<>();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * position == goods.size() marks the single footer slot as -2, and each other position is its
     * own view type. Example: with 2 goods, the types are 0, 1 and -2.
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
     * Goods plus one footer, so an empty list shows only the footer.
     */
    @Override
    public int getItemCount() {
        return goods.size() + 1;
    }

    /**
     * -2 is the footer type from getItemViewType, and non-negative types are row positions.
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
            // Uses the in-progress row layout, inflated against parent without attaching so its
            // root layout params apply.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_ing, parent, false);
            holder = new RushingViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RushingViewHolder) {
            final RushingViewHolder viewHolder = (RushingViewHolder) holder;
            // Data index is position minus 0, so the footer position never reaches goods.get.
            viewHolder.setPosition(position - headerOffset);
            // Prevents duplicate entries when a holder is bound again.
            if (!boundHolders.contains(holder)) {
                boundHolders.add(viewHolder);
            }
            EveryRushGoodsBean goodsBean = goods.get(position - headerOffset);
            // A round tag that is null, empty or "null" hides the progress and oval areas.
            if (goodsBean.getRushRoundTag() != null && !goodsBean.getRushRoundTag().equals("")
                    && !goodsBean.getRushRoundTag().equals("null")) {
                viewHolder.progressBase.setVisibility(View.VISIBLE);
                viewHolder.ovalBase.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBase.setVisibility(View.GONE);
                viewHolder.ovalBase.setVisibility(View.GONE);
            }
            //正在抢购
            viewHolder.viewRight.setVisibility(View.VISIBLE);
            // Every row takes the rushing layout unconditionally. Unlike the upcoming-list
            // adapter, no count tag or countTime is read here.
            viewHolder.viewMiddle.setVisibility(View.GONE);
            viewHolder.rushingIcon.setVisibility(View.VISIBLE);
            viewHolder.roundIng.setVisibility(View.VISIBLE);
            viewHolder.progressBac1.setVisibility(View.VISIBLE);
            viewHolder.progressBac2.setVisibility(View.GONE);
            viewHolder.progressBac3.setVisibility(View.VISIBLE);
            // The countdown block is made visible, but this method writes only the countRemind
            // label. The hour, minute and second TextViews are not set here.
            viewHolder.countdownBase.setVisibility(View.VISIBLE);
            viewHolder.roundBase.setVisibility(View.GONE);
            //ProgressBac赋值
            RelativeLayout.LayoutParams progressBac3 = (RelativeLayout.LayoutParams) viewHolder.progressBac3.getLayoutParams();
            // Height comes from DimenUtil.dpToPx(context, 30.0). Width is the DimenUtil screen
            // width minus dpToPx(context, 20.0), multiplied by 1 and converted by
            // PriceFormatter.toInt. The params object is edited in place and passed back through
            // setLayoutParams, which requests a new layout pass.
            progressBac3.height = DimenUtil.dpToPx(context, 30.0);
            progressBac3.width = PriceFormatter.toInt((DimenUtil.getScreenWidth(context) - DimenUtil.dpToPx(context, 20.0)) * 1);
            viewHolder.progressBac3.setLayoutParams(progressBac3);
            viewHolder.countRemind.setText("距福利结束还剩");
            viewHolder.roundTag.setText(goodsBean.getRushRoundTag());
            viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
            viewHolder.statusText.setText("现在抢");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            viewHolder.statusIngIcon.setVisibility(View.VISIBLE);
            //商品图片
            PicLoader.loadImage(context, goodsBean.getPic_url(), viewHolder.goodsPic);
            //商品标签1活动类型:1.普通类型，2.抢券，3.聚划算
            if (goodsBean.getActivity_type().equals("3")) {
                // activity_type must be non-null, since equals is called on it. "3" and "2" load
                // their icons, and any other value hides goodsTag1.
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
                // Only checked when the one-line text is usable, and hd_leixing must then be
                // non-null. Types "1", "2" and "3" choose the time, cart or gift icon, and any
                // other value hides the tag.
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
                // Shown only for a discount description that is not null, empty or "null".
                viewHolder.goodsTag3Layout.setVisibility(View.VISIBLE);
                viewHolder.goodsTag3Text.setText(goodsBean.getSubstract());
            } else {
                viewHolder.goodsTag3Layout.setVisibility(View.GONE);
            }
            //商品优惠后价格（折扣价）
            viewHolder.goodsPrice.setText(PriceFormatter.format(goodsBean.getSale_price()));
            //商品已售数量
            viewHolder.soldVolumeText.setText(PriceFormatter.format(goodsBean.getItem_sold_num()));
            // Re-attached on each bind. The adapter position is read at tap time and can be
            // NO_POSITION (-1) while the row is being removed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(10, "");
            // The empty listener leaves the footer clickable with no action.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * pos is the adapter position, equal to the goods index here.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Same view set as the upcoming holder plus rushBase. Lookups run once in field initializers
     * after super(itemView), and a missing id leaves its field null.
     */
    class RushingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by onBindViewHolder to the bound data index.
         */
        private int position;//绑定的数据位置
        RelativeLayout rushBase = itemView.findViewById(R.id.item_relative_every_rush_base);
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
        LinearLayout statusLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        TextView statusText = itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        ImageView statusIngIcon = itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);
        LinearLayout soldVolumeLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        TextView soldVolumeText = itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);

        public RushingViewHolder(View itemView) {
            super(itemView);
        }

        private void setPosition(int position) {
            this.position = position;
        }

    }

}

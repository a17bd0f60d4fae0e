/*
 * Holds one goods item as parsed from API JSON by Gson, which fills the private fields by
 * reflection, so each field name must match its JSON key. Nearly all fields are read-only; only
 * countTime and countTag have setters and can be changed after parsing.
 */
package com.teldedex.shoppingguide.model;

/**
 * 商品数据（每日必抢及各商品列表共用）
 */
public class EveryRushGoodsBean {
    private String id;
    private String name;
    private String pic_url;
    /**
     * Read as a double and formatted for display by GoodsListAdapter.
     */
    private double sale_price;
    private long item_sold_num;
    private String activity_type;
    private String yijuhua;
    private String hd_leixing;
    private String substract;
    private String rushRoundTag;
    private String start_time;
    private long server_time;
    /**
     * Together with countTag, this is the only state settable after parsing; both stay 0 when
     * absent from the JSON.
     */
    private long countTime;
    private int countTag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public double getSale_price() {
        return sale_price;
    }

    public long getItem_sold_num() {
        return item_sold_num;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public String getSubstract() {
        return substract;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }
}

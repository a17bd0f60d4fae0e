/*
 * Holds one rush-buy round parsed by Gson from the rounds list; being Serializable lets it be put
 * into a Bundle or an Intent extra.
 */
package com.teldedex.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次：场次标识、显示文字、状态（0 已开抢，1 抢购中，2 即将开始）
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}

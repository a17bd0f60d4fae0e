package com.teldedex.shoppingguide.model.response;

import com.teldedex.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 每日必抢商品列表返回
 */
public class ResponseHalfFare extends BaseResponse<List<EveryRushGoodsBean>> {
}

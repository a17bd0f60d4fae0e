/*
 * One category, with its id and name, as parsed by Gson from the classify list response.
 */
package com.teldedex.shoppingguide.model.db;

/**
 * 首页分类
 */
public class Today_Classify {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}

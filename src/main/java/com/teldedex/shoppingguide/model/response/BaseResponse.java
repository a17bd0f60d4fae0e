/*
 * Generic reply envelope; Gson fills data with the type T that the ApiService method declares for
 * that call.
 */
package com.teldedex.shoppingguide.model.response;

/**
 * 接口返回：status 为 0 时 data 有效
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

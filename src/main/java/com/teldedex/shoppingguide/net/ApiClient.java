/*
 * Creates the Retrofit service for the backend. Every method sends a GET to the base address
 * itself and differs only in its query map, which carries the route. Replies are parsed with Gson
 * and returned as RxJava Observables, so a request runs only when subscribed. host resolves the
 * address in force, and pageUrl builds page addresses on the same host.
 */
package com.teldedex.shoppingguide.net;

import com.teldedex.shoppingguide.model.EveryRushGoodsBean;
import com.teldedex.shoppingguide.model.RushBuyRoundBean;
import com.teldedex.shoppingguide.model.db.Today_Classify;
import com.teldedex.shoppingguide.model.response.BaseResponse;
import com.teldedex.shoppingguide.model.response.ResponseHalfFare;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口客户端：所有接口走同一个地址，路由放在参数 r 中。
 * The system property "shopguide.api.url" points the API host at another address (this machine).
 */
public class ApiClient {

    public static final String BASE_URL = "http://mapi.shopguide.example/";

    public interface ApiService {
        /**
         * The relative path "." resolves to the base URL itself, so the route and the other
         * parameters live only in the query string.
         */
        @GET(".")
        Observable<ResponseHalfFare> getHalfFareGoods(@QueryMap Map<String, String> params);

        @GET(".")
        Observable<BaseResponse<List<EveryRushGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

        @GET(".")
        Observable<BaseResponse<List<Today_Classify>>> getClassifyList(@QueryMap Map<String, String> params);

        @GET(".")
        Observable<BaseResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, String> params);

        @GET(".")
        Observable<BaseResponse<List<String>>> getWords(@QueryMap Map<String, String> params);

        @GET(".")
        Observable<BaseResponse<Map<String, String>>> getInfo(@QueryMap Map<String, String> params);
    }

    /** The API host in force: the setting's address, else the given one. */
    public static String host(String baseUrl) {
        return System.getProperty("shopguide.api.url", baseUrl);
    }

    /** A page address on the API host, e.g. pageUrl("page/editor"). */
    public static String pageUrl(String path) {
        // The host and path are joined with no separator, so the host must end with a slash, as
        // BASE_URL does.
        return host(BASE_URL) + path;
    }

    public static ApiService create(String baseUrl) {
        // Builds a new Retrofit instance on every call; the callers shown here create one per
        // request.
        return new Retrofit.Builder()
                .baseUrl(host(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}

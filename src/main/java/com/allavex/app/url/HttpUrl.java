/*
 * Declares each endpoint as a POST whose path is resolved against the base address of the client
 * that builds this service. Each method returns an rx Observable that sends its request when
 * subscribed. Calls that take a body serialise a ZiLiaoBody, and replies are parsed into BaseBean
 * typed by the data each call expects.
 */
package com.allavex.app.url;

import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.bean.ProductListBean;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service for the app's own api. appConf and getApi run before login and send no token;
 * the others send the stored token in the "token" header.
 */
public interface HttpUrl {

    /**
     * No parameters, so neither a header nor a body is sent.
     */
    @POST("api/appConf")
    Observable<BaseBean<LoginBean>> appConf();

    @POST("api/getApi")
    Observable<BaseBean<LoginBean>> getApi();

    @POST("api/getab")
    Observable<BaseBean<LoginBean>> getab(@Header("token") String token);

    @POST("api/getUserStatus")
    Observable<BaseBean<LoginBean>> getUserStatus(@Header("token") String token);

    @POST("api/checkCurrentCityForIns")
    Observable<BaseBean<LoginBean>> checkCurrentCityForIns(@Header("token") String token, @Body ZiLiaoBody ziLiaoBody);

    @POST("api/complaint")
    Observable<BaseBean<LoginBean>> complaint(@Header("token") String token, @Body ZiLiaoBody ziLiaoBody);

    /**
     * The one endpoint parsed with ProductListBean as its data type.
     */
    @POST("api/getProductList")
    Observable<BaseBean<ProductListBean>> getProductList(@Header("token") String token, @Body ZiLiaoBody ziLiaoBody);

    @POST("api/addRecord")
    Observable<BaseBean<LoginBean>> addRecord(@Header("token") String token, @Body ZiLiaoBody ziLiaoBody);

    @POST("api/loanProduct")
    Observable<BaseBean<LoginBean>> loanProduct(@Header("token") String token, @Body ZiLiaoBody ziLiaoBody);

    @POST("api/sendProduct")
    Observable<BaseBean<LoginBean>> sendProduct(@Header("token") String token, @Body ZiLiaoBody ziLiaoBody);

    /**
     * Declared with a raw BaseBean, so the data part of the reply is untyped.
     */
    @POST("api/updateUserInfoNotCheck")
    Observable<BaseBean> updateUserInfoNotCheck(@Header("token") String token, @Body ZiLiaoBody ziLiaoBody);
}

/*
 * Declares the Retrofit endpoints of the first API as an interface; JiDaiHttpPost passes it to
 * NewJiDaiOkHttpSet.createService and wraps each method in a callback-style helper. Every endpoint
 * is a POST whose reply Gson parses into the declared bean type, delivered through an RxJava 1
 * Observable.
 */
package com.allavex.app.apiurl6;

import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.JiDaiCityBean;
import com.allavex.app.bean.JiGouListBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.bean.ProductListBean;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface HttpUrl {

    @POST("jidaiapi/config/ab")
    Observable<BaseBean<LoginBean>> jidaiapiab(@Header("token") String token, @Body JiDaiBody jiDaiBody);

    @POST("jidaiapi/dc/productDetail")
    Observable<BaseBean<LoginBean>> jidaiapidcproductDetail(@Header("token") String token, @Body JiDaiBody jiDaiBody);

    /**
     * The only endpoint with no request body; the token header is its whole input.
     */
    @POST("jidaiapi/config/getCityList")
    Observable<JiDaiCityBean> jidaiapigetCityList(@Header("token") String token);

    @POST("jidaiapi/dc/getProductUrl")
    Observable<BaseBean<LoginBean>> jidaiapigetProductUrl(@Header("token") String token, @Body JiDaiBody jiDaiBody);

    /**
     * Returns JiGouListBean directly rather than inside a BaseBean, so the JSON is parsed straight
     * into that type.
     */
    @POST("jidaiapi/jg/productListForJierong")
    Observable<JiGouListBean> jidaiapigetjg(@Header("token") String token, @Body JiDaiBody jiDaiBody);


    /**
     * Sends only the body, with no token header, as do registerPhoneCode and registerSaveUserInfo.
     */
    @POST("jidaiapi/login/phoneCode")
    Observable<BaseBean> jidaiapiphoneCode(@Body JiDaiBody jiDaiBody);
    @POST("jidaiapi/dc/productList")
    Observable<BaseBean<ProductListBean>> jidaiapiproductList(@Header("token") String token, @Body JiDaiBody jiDaiBody);
    @POST("jidaiapi/login/registerPhoneCode")
    Observable<BaseBean<LoginBean>> jidaiapiregisterPhoneCode(@Body JiDaiBody jiDaiBody);
    @POST("jidaiapi/user/saveFk")
    Observable<BaseBean<LoginBean>> jidaiapisaveFk(@Header("token") String token, @Body JiDaiBody jiDaiBody);

    @POST("jidaiapi/jg/sendProduct")
    Observable<BaseBean<LoginBean>> jidaiapisendProduct(@Header("token") String token, @Body JiDaiBody jiDaiBody);
    @POST("jidaiapi/user/updateUserInfo")
    Observable<BaseBean<LoginBean>> jidaiapiupdateUserInfo(@Header("token") String token, @Body JiDaiBody jiDaiBody);
    /**
     * No token header here either; every field the server gets travels in the body.
     */
    @POST("jidaiapi/login/registerSaveUserInfo")
    Observable<BaseBean<LoginBean>> registerSaveUserInfo( @Body JiDaiBody jiDaiBody);
}

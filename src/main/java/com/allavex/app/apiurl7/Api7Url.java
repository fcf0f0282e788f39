/*
 * Paths resolve against the base url of NewJiDaiOkHttpSet. Each Observable sends its POST only
 * when subscribed.
 */
package com.allavex.app.apiurl7;

import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service of api7.
 */
public interface Api7Url {

    @POST("api7/getCityList")
    Observable<SRCityBean> getCityList();

    @POST("api7/info")
    Observable<BaseBean<LoginBean>> info(@Body Api7Body api7Body);
}

/*
 * Declares one POST whose JSON body carries the parent id and which emits that parent's areas.
 */
package com.allavex.app.apiurl27;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service of api27.
 */
public interface TianXiaFenQiUrl {

    @POST("api27/getAreas")
    Observable<TianXiaCityBean> getAreas(@Body TianXiaFenQiBody body);
}

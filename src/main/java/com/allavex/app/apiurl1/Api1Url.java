/*
 * One bodyless POST that emits the area tree as an Observable.
 */
package com.allavex.app.apiurl1;

import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service of api1.
 */
public interface Api1Url {

    @POST("api1/cityTreeV1")
    Observable<Api1CtiyBean> cityTreeV1();
}

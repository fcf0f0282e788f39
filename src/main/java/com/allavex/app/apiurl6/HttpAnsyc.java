package com.allavex.app.apiurl6;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switching shared by the API wrappers: the request runs on the io scheduler and its
 * result is delivered on the Android main thread.
 */
public class HttpAnsyc {

    public static <T> Observable.Transformer<T, T> ioToMainThread() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

package com.allavex.app.apiurl1;

import com.allavex.app.MyApplication;
import com.allavex.app.apiurl6.HttpAnsyc;
import com.allavex.app.apiurl6.NewJiDaiOkHttpSet;

import rx.Observer;

/**
 * Static wrappers over Api1Url. Replies and failures reach Get on the main thread.
 */
public class Api1HttpPost {
    public static final Api1Url API_SERVICE = NewJiDaiOkHttpSet.getInstance()
            .createService(Api1Url.class, MyApplication.getInstance());

    // Province, city and district tree.
    public static void cityTreeV1(final Get<Api1CtiyBean> get) {
        API_SERVICE.cityTreeV1().compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<Api1CtiyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(Api1CtiyBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Result callback: success gets the parsed reply, error any failure of the request or parsing.
     */
    public interface Get<T> {
        void success(T data);

        void error(Throwable e);
    }
}

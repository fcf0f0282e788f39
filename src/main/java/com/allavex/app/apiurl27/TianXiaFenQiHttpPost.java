package com.allavex.app.apiurl27;

import com.allavex.app.MyApplication;
import com.allavex.app.apiurl6.HttpAnsyc;
import com.allavex.app.apiurl6.NewJiDaiOkHttpSet;

import rx.Observer;

/**
 * Static wrappers over TianXiaFenQiUrl. Replies and failures reach Get on the main thread.
 */
public class TianXiaFenQiHttpPost {
    public static final TianXiaFenQiUrl API_SERVICE = NewJiDaiOkHttpSet.getInstance()
            .createService(TianXiaFenQiUrl.class, MyApplication.getInstance());

    // The areas under parentId (0 gives the provinces).
    public static void getAreas(int parentId, final Get<TianXiaCityBean> get) {
        TianXiaFenQiBody body = new TianXiaFenQiBody();
        body.setParentId(parentId);
        API_SERVICE.getAreas(body).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<TianXiaCityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(TianXiaCityBean bean) {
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

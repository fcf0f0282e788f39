package com.allavex.app.apiurl7;

import com.allavex.app.MyApplication;
import com.allavex.app.apiurl6.HttpAnsyc;
import com.allavex.app.apiurl6.NewJiDaiOkHttpSet;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;

import rx.Observer;

/**
 * Static wrappers over Api7Url. Replies and failures reach Get on the main thread.
 */
public class Api7HttpPost {
    public static final Api7Url API_SERVICE = NewJiDaiOkHttpSet.getInstance()
            .createService(Api7Url.class, MyApplication.getInstance());

    // Provinces with their cities.
    public static void getCityList(final Get<SRCityBean> get) {
        API_SERVICE.getCityList().compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<SRCityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(SRCityBean bean) {
                        get.success(bean);
                    }
                });
    }

    // The info form. The caller's body is sent as is.
    public static void info(Api7Body api7Body, final Get<BaseBean<LoginBean>> get) {
        API_SERVICE.info(api7Body).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> bean) {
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

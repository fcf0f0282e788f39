/*
 * Every wrapper follows one pattern. It reads the token from SettingUtil at call time, where the
 * endpoint takes one, and builds a new ZiLiaoBody where the endpoint takes a body. It then
 * subscribes through HttpAnsyc.ioToMainThread. onError prints the stack trace before forwarding,
 * and onCompleted does nothing, so callers hear only of the reply or the failure. Every call uses
 * the static API_SERVICE, so replacing it redirects every request sent afterwards.
 */
package com.allavex.app.url;

import com.allavex.app.MyApplication;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl6.HttpAnsyc;
import com.allavex.app.apiurl6.NewJiDaiOkHttpSet;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.bean.ProductListBean;

import rx.Observer;

/**
 * Static wrappers over HttpUrl, the app's own api. Each builds its body, subscribes, and passes the
 * reply to Get.success or the failure to Get.error, on the main thread.
 */
public class HttpPost {
    /**
     * Not final: SplashActivity rebuilds it after a network error.
     */
    public static HttpUrl API_SERVICE = NewJiDaiOkHttpSet.getInstance()
            .createService(HttpUrl.class, MyApplication.getInstance());

    // App configuration (agreement texts, ...). Sent before login, so without a token.
    public static void appConf(final Get<BaseBean<LoginBean>> get) {
        // The whole reply is forwarded whatever its code; deciding what a non-zero code means is
        // left to the caller.
        API_SERVICE.appConf().compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed before forwarding, so a failure reaches the log even when the
                        // Get's error does nothing.
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> bean) {
                        get.success(bean);
                    }
                });
    }

    // Which api the app talks to. Sent before login, so without a token.
    public static void getApi(final Get<BaseBean<LoginBean>> get) {
        // Takes no arguments, so it can run before any stored value exists.
        API_SERVICE.getApi().compose(HttpAnsyc.ioToMainThread())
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

    // The ab switch.
    public static void getab(final Get<BaseBean<LoginBean>> get) {
        // The token is read on each call, not once at startup, so a token stored by login is used
        // by the next request without rebuilding the service.
        API_SERVICE.getab(SettingUtil.getString("KEY_TOKEN")).compose(HttpAnsyc.ioToMainThread())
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

    // The user's status.
    public static void getUserStatus(final Get<BaseBean<LoginBean>> get) {
        // Same pattern as getab: token header only, no body.
        API_SERVICE.getUserStatus(SettingUtil.getString("KEY_TOKEN")).compose(HttpAnsyc.ioToMainThread())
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

    // Whether the current city is served.
    public static void checkCurrentCityForIns(String city, final Get<BaseBean<LoginBean>> get) {
        // A new body per call with only city set; every other field stays null.
        ZiLiaoBody body = new ZiLiaoBody();
        body.setCity(city);
        API_SERVICE.checkCurrentCityForIns(SettingUtil.getString("KEY_TOKEN"), body).compose(HttpAnsyc.ioToMainThread())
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

    // A complaint.
    public static void complaint(String name, String phone, String product, String content, final Get<BaseBean<LoginBean>> get) {
        // Copies the four arguments into the body under its own field names; any argument passed
        // as null leaves that field unset.
        ZiLiaoBody body = new ZiLiaoBody();
        body.setName(name);
        body.setPhone(phone);
        body.setProduct(product);
        body.setContent(content);
        API_SERVICE.complaint(SettingUtil.getString("KEY_TOKEN"), body).compose(HttpAnsyc.ioToMainThread())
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

    // One page of products.
    public static void getProductList(int page, final Get<BaseBean<ProductListBean>> get) {
        ZiLiaoBody body = new ZiLiaoBody();
        // setPage takes an int, so this call always sends a page value; for example, page 1 goes
        // out as page 1 beside the token header.
        body.setPage(page);
        API_SERVICE.getProductList(SettingUtil.getString("KEY_TOKEN"), body).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<ProductListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<ProductListBean> bean) {
                        // The only wrapper whose reply is typed with ProductListBean rather than
                        // LoginBean.
                        get.success(bean);
                    }
                });
    }

    // Records a product being opened; the reply carries its url.
    public static void addRecord(int productId, final Get<BaseBean<LoginBean>> get) {
        ZiLiaoBody body = new ZiLiaoBody();
        // The body holds productId as text, so the int is converted first; for example, 42 is sent
        // as "42".
        body.setProductId(String.valueOf(productId));
        API_SERVICE.addRecord(SettingUtil.getString("KEY_TOKEN"), body).compose(HttpAnsyc.ioToMainThread())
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

    // Product details.
    public static void loanProduct(String productId, final Get<BaseBean<LoginBean>> get) {
        ZiLiaoBody body = new ZiLiaoBody();
        // The id is passed through as given; a null id leaves the field unset.
        body.setProductId(productId);
        API_SERVICE.loanProduct(SettingUtil.getString("KEY_TOKEN"), body).compose(HttpAnsyc.ioToMainThread())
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

    // Applies for a product.
    public static void sendProduct(String productId, final Get<BaseBean<LoginBean>> get) {
        ZiLiaoBody body = new ZiLiaoBody();
        // Same body as loanProduct, a single productId, but sent to the apply endpoint.
        body.setProductId(productId);
        API_SERVICE.sendProduct(SettingUtil.getString("KEY_TOKEN"), body).compose(HttpAnsyc.ioToMainThread())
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

    // The info form. The caller's body is sent as is.
    public static void updateUserInfoNotCheck(ZiLiaoBody ziLiaoBody, final Get<BaseBean> get) {
        // The reply is an untyped BaseBean, so callers get its code and message but no typed data.
        API_SERVICE.updateUserInfoNotCheck(SettingUtil.getString("KEY_TOKEN"), ziLiaoBody).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Result callback: success gets the parsed reply, error any failure of the request or parsing.
     */
    public interface Get<T> {
        /**
         * Receives every parsed reply, including those whose code signals a server-side refusal.
         */
        void success(T data);

        /**
         * Receives transport and parsing failures after they have been printed by the wrapper.
         */
        void error(Throwable e);
    }
}

/*
 * Callback wrappers over the HttpUrl endpoints: each static method fills a JiDaiBody, reads the
 * stored token through SettingUtil where the endpoint takes one, runs the call through the
 * HttpAnsyc.ioToMainThread transformer and forwards the outcome to a Get callback. getJiDai
 * supplies the shared body fields (fixed channel, app and version values plus stored device
 * identifiers and the package name) that most methods start from. The API_SERVICE proxy is built
 * once, when the class is first loaded, and shared by every method. Callers never see the
 * Observable; they get success with the parsed bean or error with the throwable.
 */
package com.allavex.app.apiurl6;

import com.allavex.app.MyApplication;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.JiDaiCityBean;
import com.allavex.app.bean.JiGouListBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.bean.ProductListBean;

import java.util.List;

import rx.Observer;

public class JiDaiHttpPost {
    /**
     * Built during class initialisation, so MyApplication.getInstance must already return the
     * application; a null context would fail inside NewJiDaiOkHttpSet when it reads the
     * application info, and this class would then fail to load.
     */
    public final static HttpUrl API_SERVICE = NewJiDaiOkHttpSet.getInstance()
            .createService(HttpUrl.class, MyApplication.getInstance());
   //获取验证码
    public static void jidaiapiphoneCode(String phone, final Get<BaseBean> baseBeanGet){
        // Only the phone is added to the common body.
        JiDaiBody jiDai=getJiDai();
        jiDai.setPhone(phone);
        // With Retrofit's RxJava adapter a successful HTTP reply arrives once in onNext and is
        // followed by onCompleted; a non-2xx status, a network failure or a JSON parse error goes
        // to onError instead, so a failed request reaches only the error callback.
        API_SERVICE.jidaiapiphoneCode(jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean>() {
                    // Nothing to do here: the single reply has already been passed on in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the throwable is handed on, so
                        // failures show in the log even if the caller ignores them.
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    //验证验证码
    public static void jidaiapiregisterPhoneCode(String phone,String code,final Get<BaseBean<LoginBean>> baseBeanGet){
        // Phone and code go together in one body to the register endpoint.
        JiDaiBody jiDai=getJiDai();
        jiDai.setPhone(phone);
        jiDai.setCode(code);
        API_SERVICE.jidaiapiregisterPhoneCode(jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    //保存用户信息
    public static void jidaiapiupdateUserInfo(JiDaiBody jiDai,final Get<BaseBean<LoginBean>> baseBeanGet){
      // The caller supplies the body, so only the three fixed fields are forced here; the device
      // identifiers and package name that getJiDai would add are not set.
      jiDai.setChannelId("4");
        jiDai.setAppId("276");
        jiDai. setVersion("1");
        // The token header is read from the value stored under KEY_JIDAITOKEN at each call, so a
        // newly stored token takes effect on the next request.
        API_SERVICE.jidaiapiupdateUserInfo(SettingUtil.getString("KEY_JIDAITOKEN"),jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
//    产品列表
    public static void jidaiapiproductList(final Get<BaseBean<ProductListBean>> baseBeanGet){
        // The product list needs no fields beyond the common ones.
        JiDaiBody jiDai=getJiDai();
        API_SERVICE.jidaiapiproductList(SettingUtil.getString("KEY_JIDAITOKEN"),jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<ProductListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<ProductListBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    //产品详情
    public static void jidaiapidcproductDetail(int id,final Get<BaseBean<LoginBean>> baseBeanGet){
        JiDaiBody jiDai=getJiDai();
        // The product id is the only field added to the common body; jidaiapigetProductUrl below
        // sends the same shape to a different endpoint.
        jiDai.setId(id);
        API_SERVICE.jidaiapidcproductDetail(SettingUtil.getString("KEY_JIDAITOKEN"),jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    //获取产品链接
    public static void jidaiapigetProductUrl(int id,final Get<BaseBean<LoginBean>> baseBeanGet){
        JiDaiBody jiDai=getJiDai();
        jiDai.setId(id);
        API_SERVICE.jidaiapigetProductUrl(SettingUtil.getString("KEY_JIDAITOKEN"),jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    public static void jidaiapisaveFk(String name,String phone,String product,String content,final Get<BaseBean<LoginBean>> baseBeanGet){
        // The four caller strings are the only additions to the common body.
        JiDaiBody jiDai=getJiDai();
        jiDai.setName(name);
        jiDai.setProduct(product);
        jiDai.setPhone(phone);
        jiDai.setContent(content);
        API_SERVICE.jidaiapisaveFk(SettingUtil.getString("KEY_JIDAITOKEN"),jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    //机构列表
    public static void jidaiapigetjg(final Get<JiGouListBean> baseBeanGet){
        JiDaiBody jiDai=getJiDai();
        // Adds a fixed domain value to the common body before asking for the institution list; the
        // reply is parsed straight into JiGouListBean.
        jiDai.setDomainUrl("loan.example");
        API_SERVICE.jidaiapigetjg(SettingUtil.getString("KEY_JIDAITOKEN"),jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<JiGouListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(JiGouListBean modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    public static void jidaiapisendProduct(List<String> apiTypeList,final Get<BaseBean<LoginBean>> baseBeanGet){
        // Starts from an empty JiDaiBody instead of getJiDai, so only apiTypeList is sent: no
        // channel, app, version, device or package fields.
        JiDaiBody jiDai=new JiDaiBody();
        jiDai.setApiTypeList(apiTypeList);
        API_SERVICE.jidaiapisendProduct(SettingUtil.getString("KEY_JIDAITOKEN"),jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }

    public static void jidaiapiab(final Get<BaseBean<LoginBean>> baseBeanGet){
        // Sends the common body unchanged, with nothing added.
        API_SERVICE.jidaiapiab(SettingUtil.getString("KEY_JIDAITOKEN"),getJiDai()).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
//城市列表
    public static void jidaiapigetCityList(final Get<JiDaiCityBean> baseBeanGet){
        // No body is sent for the city list; the token header is the only input.
        API_SERVICE.jidaiapigetCityList(SettingUtil.getString("KEY_JIDAITOKEN")).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<JiDaiCityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(JiDaiCityBean modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    public static void registerSaveUserInfo(JiDaiBody jiDai,final Get<BaseBean<LoginBean>> baseBeanGet){
        // The fixed channel, app and version values overwrite whatever the caller set, as in
        // jidaiapiupdateUserInfo.
        jiDai.setChannelId("4");
        jiDai.setAppId("276");
        jiDai. setVersion("1");
        // Phone comes from the value stored under KEY_PHON rather than from the caller's body, and
        // city and province are both set to one fixed place name; any values the caller put in
        // these three fields are replaced.
        jiDai.setPhone(SettingUtil.getString("KEY_PHON"));
        jiDai.setCity("北京");
        jiDai.setProvince("北京");
        // Sent without a token header, matching the declaration in HttpUrl.
        API_SERVICE.registerSaveUserInfo(jiDai).compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<LoginBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        baseBeanGet.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> modelBeanBase) {
                        baseBeanGet.success(modelBeanBase);
                    }
                });
    }
    /**
     * Builds a fresh body per call, so requests never share field values: the three fixed values,
     * the values stored under KEY_ANDID, KEY_OAID and KEY_GOID, and the app's package name.
     */
    public static JiDaiBody getJiDai(){
        JiDaiBody jiDaiBody=new JiDaiBody();
        jiDaiBody.setChannelId("4");
        jiDaiBody.setAppId("276");
        jiDaiBody. setVersion("1");
        jiDaiBody.setAndroidId(SettingUtil.getString("KEY_ANDID"));

        jiDaiBody.setOaid(SettingUtil.getString("KEY_OAID"));
        jiDaiBody.setGoogleId(SettingUtil.getString("KEY_GOID"));
        jiDaiBody.setPkgName(MyApplication.getInstance().getPackageName());
        return jiDaiBody;
    }
    /**
     * Callback used by every method above: success receives the parsed reply, error the throwable
     * from onError; both run wherever the HttpAnsyc transformer delivers results.
     */
    public interface Get <T>{
        void success(T t);
        void error(Throwable throwable);
    }
}

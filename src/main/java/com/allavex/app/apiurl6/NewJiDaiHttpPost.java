/*
 * Wraps each remote call of a loan flow in a static method that builds a request, sends it through
 * one shared service proxy and passes the outcome to a callback supplied by the caller. Most
 * methods fill a fresh NewJiDaiBody from their arguments via getJiDai, attach the map from
 * getHeaders, apply HttpAnsyc.ioToMainThread and subscribe an Observer. That Observer sends onNext
 * to success, and on onError it prints the trace and then calls error. The only shared state is
 * API_SERVICE, built once when the class initializes; the token is read from SettingUtil on every
 * call rather than cached. sendsmscode and smslogin are the only calls sent without headers, so
 * they work before any token is stored.
 */
package com.allavex.app.apiurl6;

import com.allavex.app.MyApplication;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.JiDaiCityBean;
import com.allavex.app.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Every member is static and each request builds its own body and header map, so two calls in
 * flight never share a mutable request object.
 */
public class NewJiDaiHttpPost {

    /**
     * Created during class initialization from NewJiDaiOkHttpSet with the application instance, so
     * MyApplication.getInstance() must already return the application when any method here is
     * first touched. If this initializer throws, the class fails to initialize and every later use
     * of it fails as well.
     */
    public static final NewJiDaiHttpUrl API_SERVICE = NewJiDaiOkHttpSet.getInstance().createService(NewJiDaiHttpUrl.class, MyApplication.getInstance());

    /**
     * Two-method callback: one for a delivered response, one for a failure. The request methods
     * below are typed against JiDaiHttpPost.Get rather than this nested interface.
     */
    public interface Get<T> {
        void success(T t);

        void error(Throwable e);
    }

    /**
     * Sends the mobile number with a fixed scene value and no headers, so it can run before any
     * token has been saved. Success receives the raw BaseBean with no check of its contents.
     */
    public static void sendsmscode(String mobile, final JiDaiHttpPost.Get<BaseBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setMobile(mobile);
        // The scene is always 5 for calls made through here; callers cannot choose another value.
        jiDai.setScene(5);
        // With RxJava 1 the request only starts at subscribe. The returned Subscription is not
        // kept, so nothing here can cancel the call, and the callback may still run after the
        // screen that started it has moved on.
        API_SERVICE.sendsmscode(jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean>() {
                    // Completion is not forwarded. A caller hears only success or error, and hears
                    // neither if the stream completes without emitting an item.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The trace is printed before forwarding, so a failure shows in the log
                        // even when the callback does nothing with it.
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // The response is passed on as received; reading its status or message is
                        // left to the callback.
                        get.success(bean);
                    }
                });
    }

    /**
     * Logs in with the mobile number and the code from sendsmscode, adding fixed appId and
     * channelId literals and the stored OAID. Like sendsmscode, it sends no headers, so it does
     * not depend on an existing token.
     */
    public static void smslogin(String mobile, String code, final JiDaiHttpPost.Get<BaseBean<LoginBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setMobile(mobile);
        jiDai.setCode(code);
        jiDai.setAppId("276");
        jiDai.setChannelId("4");
        // OAID is read when the call is made. Whatever SettingUtil returns for an unset key goes
        // into the body unchanged.
        jiDai.setOaid(SettingUtil.getString("KEY_OAID"));
        API_SERVICE.smslogin(jiDai)
                .compose(HttpAnsyc.ioToMainThread())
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
     * Headers only, no body. The server decides what comes back, delivered as BaseBean<PageBean>.
     */
    public static void pageview(final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.pageview(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Same shape as pageview: headers only, with the result handed over unwrapped from the
     * observer.
     */
    public static void nextstep(final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.nextstep(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }


    /**
     * Unlike the other save calls, this takes a JiDaiBody, not a NewJiDaiBody, and sends the
     * caller's object as given. getJiDai is not used, so the caller owns every field in that
     * object.
     */
    public static void jidaisave(JiDaiBody jiDaiBody, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.jidaisave(getHeaders(), jiDaiBody)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * The result arrives as JiDaiCityBean directly rather than inside a BaseBean, so the callback
     * reads the response shape straight from that type.
     */
    public static void areatree(final JiDaiHttpPost.Get<JiDaiCityBean> get) {
        API_SERVICE.areatree(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<JiDaiCityBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(JiDaiCityBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * The caller builds the NewJiDaiBody, for example through getJiDai, and it is sent without any
     * field being added or checked here.
     */
    public static void basicinfo(NewJiDaiBody newJiDaiBody, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.basicinfo(getHeaders(), newJiDaiBody)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Same signature and result as basicinfo but a different service method, so choosing between
     * them picks the endpoint; the body is passed through untouched.
     */
    public static void basicinfo2(NewJiDaiBody newJiDaiBody, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.basicinfo2(getHeaders(), newJiDaiBody)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * The caller-built body is forwarded with the stored token headers, and the BaseBean<PageBean>
     * reply goes to success.
     */
    public static void contacts(NewJiDaiBody newJiDaiBody, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.contacts(getHeaders(), newJiDaiBody)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Pass-through like basicinfo: no fields are set here, so an empty body is sent as empty.
     */
    public static void addressinfo(NewJiDaiBody newJiDaiBody, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.addressinfo(getHeaders(), newJiDaiBody)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Second address endpoint with the same body type and result as addressinfo; only the service
     * method differs.
     */
    public static void addressinfo2(NewJiDaiBody newJiDaiBody, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.addressinfo2(getHeaders(), newJiDaiBody)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Headers only. The reply type is TrueBean rather than BaseBean, so its fields are read
     * through that class.
     */
    public static void creditappsubmit(final JiDaiHttpPost.Get<TrueBean> get) {
        API_SERVICE.creditappsubmit(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<TrueBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(TrueBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Each call sends a new request with only the headers. Nothing here limits or merges repeated
     * calls, so polling callers control the rate.
     */
    public static void refreshcreditresult(final JiDaiHttpPost.Get<TrueBean> get) {
        API_SERVICE.refreshcreditresult(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<TrueBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(TrueBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * businessStatus goes to the service as a separate argument, not inside a body. It is a String
     * and is not parsed here.
     */
    public static void orderloanlist(String businessStatus, final JiDaiHttpPost.Get<OrderBean> get) {
        // OrderBean is delivered directly to the callback, not wrapped in BaseBean.
        API_SERVICE.orderloanlist(getHeaders(), businessStatus)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * All four values stay strings and are copied into the body without parsing or range checks.
     * For example, amount "5000" and totalPeriod "12" are sent exactly as those two strings, and a
     * null argument leaves that field as the fresh body's default.
     */
    public static void loancalc(String partnerCode, String amount, String totalPeriod, String repayType, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        jiDai.setAmount(amount);
        jiDai.setTotalPeriod(totalPeriod);
        jiDai.setRepayType(repayType);
        API_SERVICE.loancalc(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Only partnerCode goes into the body; the reply is the same OrderBean type that the order
     * lists use.
     */
    public static void cardlist(String partnerCode, final JiDaiHttpPost.Get<OrderBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        API_SERVICE.cardlist(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Besides partnerCode, the body always carries the literal applyNo set below. No caller
     * argument can change it, so every call sends the same value.
     */
    public static void bankcardlist(String partnerCode, final JiDaiHttpPost.Get<OrderBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        jiDai.setApplyNo("23234234");
        API_SERVICE.bankcardlist(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * All seven parameters are strings, so swapping two arguments still compiles and sends the
     * wrong field. Note that mobile goes to userBankMobile and realname to userRealName, not to
     * fields of the same name.
     */
    public static void bankcardbind(String realname, String cardno, String mobile, String bankname, String partnerCode, String bankLogo, String bankCode, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setUserRealName(realname);
        jiDai.setCardNo(cardno);
        jiDai.setUserBankMobile(mobile);
        jiDai.setBankName(bankname);
        jiDai.setBankLogo(bankLogo);
        jiDai.setBankCode(bankCode);
        jiDai.setPartnerCode(partnerCode);
        API_SERVICE.bankcardbind(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Same body as cardlist, holding just partnerCode, but a different endpoint; the reply is
     * again an OrderBean.
     */
    public static void supportbanklist(String partnerCode, final JiDaiHttpPost.Get<OrderBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        API_SERVICE.supportbanklist(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Sends memFlowNo, smsCode and partnerCode in the body. The reply is a TrueBean, so success
     * means a TrueBean arrived, not that the code was accepted.
     */
    public static void bankcardauth(String memFlowNo, String smsCode, String partnerCode, final JiDaiHttpPost.Get<TrueBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setMemFlowNo(memFlowNo);
        jiDai.setSmsCode(smsCode);
        jiDai.setPartnerCode(partnerCode);
        API_SERVICE.bankcardauth(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<TrueBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(TrueBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Eight positional strings copied into eight body fields with no checks. The parameter order
     * differs from bankcardbind's, so keep the argument list in step with each call site.
     */
    public static void apply(String partnerCode, String loanApplyNo, String creditApplyId, String amount, String period, String purpose, String cardNo, String bankMobile, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        jiDai.setLoanApplyNo(loanApplyNo);
        jiDai.setCreditApplyId(creditApplyId);
        jiDai.setAmount(amount);
        jiDai.setPeriod(period);
        jiDai.setPurpose(purpose);
        jiDai.setCardNo(cardNo);
        jiDai.setBankMobile(bankMobile);
        API_SERVICE.apply(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Carries the SMS serial number and code next to partnerCode. The serial number is whatever
     * the caller kept from an earlier reply; nothing here stores it.
     */
    public static void loansmscheck(String partnerCode, String smsSerialNumber, String smsCode, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        jiDai.setSmsSerialNumber(smsSerialNumber);
        jiDai.setSmsCode(smsCode);
        API_SERVICE.loansmscheck(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * The card is sent as payCardNo, not cardNo as in apply. The raw BaseBean reply is passed to
     * success unchanged.
     */
    public static void loanApply(String partnerCode, String payCardNo, final JiDaiHttpPost.Get<BaseBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        jiDai.setPayCardNo(payCardNo);
        API_SERVICE.loanApply(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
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
     * loanApplyId goes as a separate service argument, not in a body. The same applies to
     * moredetail.
     */
    public static void detail(String loanApplyId, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.detail(getHeaders(), loanApplyId)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    public static void moredetail(String loanApplyId, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.moredetail(getHeaders(), loanApplyId)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * metaInfo is placed in the body as a single string without inspection.
     */
    public static void faceauth(String metaInfo, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setMetaInfo(metaInfo);
        API_SERVICE.faceauth(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Sends only certifyId and returns the raw BaseBean, so the callback must read any result
     * fields itself.
     */
    public static void faceauthquery(String certifyId, final JiDaiHttpPost.Get<BaseBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setCertifyId(certifyId);
        API_SERVICE.faceauthquery(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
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
     * Parameters arrive as loanApplyId then partnerCode, while the setters run in the opposite
     * order. partnerUserOpenid is always the fixed literal shown, whatever the caller passes.
     */
    public static void repayplan(String loanApplyId, String partnerCode, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        jiDai.setLoanApplyId(loanApplyId);
        // Fixed literal; it is not derived from the logged-in user or any argument.
        jiDai.setPartnerUserOpenid("fdsfsdfsf");
        API_SERVICE.repayplan(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * No body is built. The three strings are separate service arguments in the order loanApplyId,
     * period, repayType, and that order must match the service declaration.
     */
    public static void repaycalc(String loanApplyId, String period, String repayType, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.repaycalc(getHeaders(), loanApplyId, period, repayType)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Fills six repayment fields. repaysubmit sends these same six plus smsCode and
     * smsSerialNumber, so both calls must receive matching values for one repayment.
     */
    public static void repaydetect(String repayApplyNo, String loanApplyId, String repayType, String period, String cardNo, String repayAmount, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setRepayApplyNo(repayApplyNo);
        jiDai.setLoanApplyId(loanApplyId);
        jiDai.setRepayType(repayType);
        jiDai.setPeriod(period);
        jiDai.setCardNo(cardNo);
        jiDai.setRepayAmount(repayAmount);
        API_SERVICE.repaydetect(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * The body is a superset of repaydetect's: the same six fields plus the SMS code and serial
     * number. A field left null here is still sent as the body's default.
     */
    public static void repaysubmit(String repayApplyNo, String loanApplyId, String repayType, String period, String cardNo, String repayAmount, String smsCode, String smsSerialNumber, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setRepayApplyNo(repayApplyNo);
        jiDai.setLoanApplyId(loanApplyId);
        jiDai.setRepayType(repayType);
        jiDai.setPeriod(period);
        jiDai.setCardNo(cardNo);
        jiDai.setRepayAmount(repayAmount);
        jiDai.setSmsCode(smsCode);
        jiDai.setSmsSerialNumber(smsSerialNumber);
        API_SERVICE.repaysubmit(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Sets repayApplyId, a different body field from the repayApplyNo used by repaydetect and
     * repaysubmit.
     */
    public static void repayresult(String repayApplyId, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setRepayApplyId(repayApplyId);
        API_SERVICE.repayresult(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * bizType is the one int argument and is set on the body without range checks. The reply is an
     * XieYiBean passed straight to success.
     */
    public static void contractshallo(String partnerCode, int bizType, String creditApplyId, String cardNo, String loanApplyId, final JiDaiHttpPost.Get<XieYiBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        jiDai.setBizType(bizType);
        jiDai.setCreditApplyId(creditApplyId);
        jiDai.setCardNo(cardNo);
        jiDai.setLoanApplyId(loanApplyId);
        API_SERVICE.contractshallo(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<XieYiBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(XieYiBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * partnerCode is a separate service argument rather than a body field, and the reply type is
     * LYXUrlBean.
     */
    public static void repaycheckpartner(String partnerCode, final JiDaiHttpPost.Get<LYXUrlBean> get) {
        API_SERVICE.repaycheckpartner(getHeaders(), partnerCode)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<LYXUrlBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(LYXUrlBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Puts only partnerCode in a fresh body; the reply is a TrueBean.
     */
    public static void upodatedownload(String partnerCode, final JiDaiHttpPost.Get<TrueBean> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setPartnerCode(partnerCode);
        API_SERVICE.upodatedownload(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<TrueBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(TrueBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * The version sent is the fixed literal "1.0.1" and the platform is the literal "Android";
     * neither is read from the installed package.
     */
    public static void checkupdate(final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setCurrentVersionCode("1.0.1");
        jiDai.setPlatform("Android");
        API_SERVICE.checkupdate(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Headers only. The list size is chosen by the server, unlike orderloanlist, which sends a
     * businessStatus.
     */
    public static void orderinfolist(final JiDaiHttpPost.Get<OrderBean> get) {
        // Only the header map is sent; the OrderBean reply goes to the callback as is.
        API_SERVICE.orderinfolist(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * The step string is copied into the body without checking it against any known set of values.
     */
    public static void step(String step, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        jiDai.setStep(step);
        API_SERVICE.step(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Headers only, no body; the reply is BaseBean<PageBean>.
     */
    public static void partnerstatus(final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.partnerstatus(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }

    /**
     * Headers only. The token in the reply is not stored here, so the callback must keep whatever
     * it needs.
     */
    public static void ststoken(final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        API_SERVICE.ststoken(getHeaders())
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }


    /**
     * side picks the side of the card. 1 means front, and any other value, including 0 or 2, means
     * back.
     */
    public static void idcardocr(String imageurl, int side, final JiDaiHttpPost.Get<BaseBean<PageBean>> get) {
        NewJiDaiBody jiDai = getJiDai();
        // The image URL is sent as given; nothing here checks that it is reachable or well formed.
        jiDai.setImageUrl(imageurl);
        jiDai.setSide(side == 1 ? "front" : "back");
        API_SERVICE.idcardocr(getHeaders(), jiDai)
                .compose(HttpAnsyc.ioToMainThread())
                .subscribe(new Observer<BaseBean<PageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        get.error(e);
                    }

                    @Override
                    public void onNext(BaseBean<PageBean> bean) {
                        get.success(bean);
                    }
                });
    }


    /**
     * Returns a new body on every call, so fields set for one request never leak into another.
     * Public, so callers can build the bodies that basicinfo, contacts and the address calls
     * expect.
     */
    public static NewJiDaiBody getJiDai() {
        return new NewJiDaiBody();
    }

    // Request headers carrying the stored auth token
    public static Map<String, String> getHeaders() {
        // A new map for each call, so a caller or interceptor that changes it cannot affect other
        // requests.
        Map<String, String> map = new HashMap<String, String>();
        // The token is read at call time, so one saved after smslogin takes effect on the next
        // request without restarting. HashMap accepts a null value, so the entry is put even when
        // nothing is stored.
        map.put("Authorization", SettingUtil.getString("KEY_JIDAITOKEN"));
        // The fixed value "online" goes with every request that carries headers.
        map.put("packageFrom", "online");
        return map;
    }
}

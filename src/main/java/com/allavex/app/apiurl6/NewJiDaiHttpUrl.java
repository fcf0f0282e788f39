/*
 * Declares the Retrofit endpoints of a second API as an interface that can be turned into a proxy
 * with NewJiDaiOkHttpSet.createService. Most calls take their headers as a map supplied by the
 * caller at each call, rather than a single token parameter, and send a NewJiDaiBody as JSON; a
 * few pass their inputs as URL query parameters instead, and the two SMS calls send only a body.
 * Replies are parsed by Gson into the declared bean type and emitted through an RxJava 1
 * Observable.
 */
package com.allavex.app.apiurl6;

import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.JiDaiCityBean;
import com.allavex.app.bean.LoginBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NewJiDaiHttpUrl {
    /**
     * addressinfo and addressinfo2 differ only in path; both take the same header map and body.
     */
    @POST("app-api/user/app/address-info/save")
    Observable<BaseBean<PageBean>> addressinfo(@HeaderMap Map<String, String> strNameAndValue, @Body NewJiDaiBody newJiDaiBody);

    @POST("app-api/user/app/address-info/v2/save")
    Observable<BaseBean<PageBean>> addressinfo2(@HeaderMap Map<String, String> strNameAndValue, @Body NewJiDaiBody newJiDaiBody);
    //申请
    @POST("app-api/loan/app/order-loan/detect")
    Observable<BaseBean<PageBean>> apply(@HeaderMap Map<String, String> strNameAndValue, @Body NewJiDaiBody newJiDaiBody);
//区域
    @GET("app-api/system/area/tree")
    Observable<JiDaiCityBean> areatree(@HeaderMap Map<String, String> strNameAndValue);
//    银行卡认证
    @POST("app-api/loan/app/order-loan/bank-card-auth")
    Observable<TrueBean> bankcardauth(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
//   银行卡绑定
    @POST("app-api/loan/app/order-loan/bank-card-bind")
    Observable<BaseBean<PageBean>> bankcardbind(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //银行卡列表
    @POST("/app-api/loan/app/order-loan/bank-card-list")
    Observable<OrderBean> bankcardlist(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);

    //   基本信息提交
    @POST("app-api/user/app/basic-info/bind")
    Observable<BaseBean<PageBean>> basicinfo(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //   基本信息提交
    @POST("app-api/user/app/basic-info/v2/bind")
    Observable<BaseBean<PageBean>> basicinfo2(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //   查询银行卡列表
    @POST("app-api/user/app/bank-card/list")
    Observable<OrderBean> cardlist(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //   版本更新
    @POST("app-api/home/app/firstpage/check-update")
    Observable<BaseBean<PageBean>> checkupdate(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);

    //    提交通讯录
    @POST("app-api/user/app/contacts/bind")
    Observable<BaseBean<PageBean>> contacts(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
//    获取用户协议
@POST("app-api/order/contracts/usercontracts")
    Observable<XieYiBean> contractshallo(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);

    /**
     * Sends only the header map; for a POST with no body parameter Retrofit sends an empty request
     * body.
     */
    @POST("app-api/order/app/credit-app/submit")
    Observable<TrueBean> creditappsubmit(@HeaderMap Map<String, String> strNameAndValue);
//    订单详情
    @POST("app-api/loan/app/order-loan/detail")
    Observable<BaseBean<PageBean>> detail(@HeaderMap Map<String, String> strNameAndValue,@Query("loanApplyId") String loanApplyId);
    //    人脸验证init
    @POST("app-api/user/app/face-auth/init")
    Observable<BaseBean<PageBean>> faceauth(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //    人脸验证查询结果
    @POST("app-api/user/app/face-auth/query")
    Observable<BaseBean> faceauthquery(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //    idcardocr
    @POST("app-api/user/app/idcard/ocr")
    Observable<BaseBean<PageBean>> idcardocr(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
//    jidaisave
    @POST("app-api/user/jidai/save")
    Observable<BaseBean<PageBean>> jidaisave(@HeaderMap Map<String, String> strNameAndValue,@Body JiDaiBody jiDaiBody);
//    loanApply
    @POST("app-api/loan/app/order-loan/loanApply")
    Observable<BaseBean> loanApply(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //    loancalc
    @POST("app-api/loan/app/order-loan/loan-calc")
    Observable<BaseBean<PageBean>> loancalc(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //    loan-sms-check
    @POST("app-api/loan/app/order-loan/loan-sms-check")
    Observable<BaseBean<PageBean>> loansmscheck(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    /**
     * Like detail, the application id goes in the query string and an empty body is sent.
     */
    @POST("app-api/loan/app/order-loan/more-detail")
    Observable<BaseBean<PageBean>> moredetail(@HeaderMap Map<String, String> strNameAndValue,@Query("loanApplyId") String loanApplyId);
    //    下一步
    @POST("app-api/home/app/firstpage/next-step")
    Observable<BaseBean<PageBean>> nextstep(@HeaderMap Map<String, String> strNameAndValue);
    //    order info list
    @POST("app-api/home/app/firstpage/order-info-list")
    Observable<OrderBean> orderinfolist(@HeaderMap Map<String, String> strNameAndValue);
    //    OrderLoanlist
    @POST("app-api/loan/app/order-loan/list")
    Observable<OrderBean> orderloanlist(@HeaderMap Map<String, String> strNameAndValue,@Query("businessStatus") String businessStatus);
    //    首页
    @POST("app-api/home/app/firstpage/page-view")
    Observable<BaseBean<PageBean>> pageview(@HeaderMap Map<String, String> strNameAndValue);
    //    合作渠道状态
    @POST("app-api/user/app/check-mobile-partner-status")
    Observable<BaseBean<PageBean>> partnerstatus(@HeaderMap Map<String, String> strNameAndValue);
    //    刷新
    @POST("app-api/loan/app/order-loan/refresh-credit-result")
    Observable<TrueBean> refreshcreditresult(@HeaderMap Map<String, String> strNameAndValue);
    @POST("app-api/order/repay/calc")
    Observable<BaseBean<PageBean>> repaycalc(@HeaderMap Map<String, String> strNameAndValue,@Query("loanApplyId") String loanApplyId,@Query("period") String period,@Query("repayType") String repayType);

    @POST("app-api/loan/app/order-loan/repay-check-partner")
    Observable<LYXUrlBean> repaycheckpartner(@HeaderMap Map<String, String> strNameAndValue,@Query("partnerCode") String partnerCode);
    @POST("app-api/order/repay/detect")
    Observable<BaseBean<PageBean>> repaydetect(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    //        还款计划
    @POST("app-api/order/repay/plan")
    Observable<BaseBean<PageBean>> repayplan(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    @POST("app-api/loan/app/order-loan/repay-result")
    Observable<BaseBean<PageBean>> repayresult(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
//    submit
    @POST("app-api/order/repay/submit")
    Observable<BaseBean<PageBean>> repaysubmit(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
//    code
    @POST("app-api/user/app/send-sms-code")
    Observable<BaseBean> sendsmscode( @Body NewJiDaiBody newJiDaiBody);
//    SMSLogin
    @POST("app-api/user/app/sms-login")
    Observable<BaseBean<LoginBean>> smslogin(@Body NewJiDaiBody newJiDaiBody);
//    step
    @POST("app-api/user/app/track/step")
    Observable<BaseBean<PageBean>> step(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
//    token
    @GET("app-api/user/app/oss/sts-token")
    Observable<BaseBean<PageBean>> ststoken(@HeaderMap Map<String, String> strNameAndValue);
//    支持的银行卡列表
    @POST("app-api/loan/app/order-loan/support-bank-list")
    Observable<OrderBean> supportbanklist(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
    @POST("app-api/loan/app/order-loan/upodate-semi-download-status")
    Observable<TrueBean> upodatedownload(@HeaderMap Map<String, String> strNameAndValue,@Body NewJiDaiBody newJiDaiBody);
}

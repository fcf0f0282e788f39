/*
 * Displays a consent or agreement text in a single TextView, choosing the content by the stored
 * setting "KEY_API". For "1" and any unmatched value it renders an HTML string passed in the
 * launching intent. For "15" and "22" it fills a built-in Chinese template with intent extras,
 * stored settings and the current time. Only the fallback branch also sets the title bar text.
 */
package com.allavex.app.ui.info;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.base.TopTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XieYiActivity extends BaseActivity {
    private TextView tv_xieyi;
    private TopTitleBar topTitleBar;

    @Override
    protected int setLayout() {
        return R.layout.activity_xieyi;
    }

    @Override
    public void initView() {
        super.initView();
        tv_xieyi=findViewById(R.id.tv_xieyi);
        topTitleBar=findViewById(R.id.top_xieyi);
        // All branches read their inputs from these extras, so the activity relies on being
        // started with them.
        Bundle extras = getIntent().getExtras();
        // The setting is fetched again for each comparison and matched exactly as a string, so a
        // value such as " 15" falls through to the last branch.
        if (SettingUtil.getString("KEY_API").equals("1")) {
            // Same HTML rendering as the fallback, except the title bar is left unchanged.
            tv_xieyi.setText(Html.fromHtml(extras.getString("app/fqdkb/yaunfang/url")));
        } else if (SettingUtil.getString("KEY_API").equals("15")) {
            // Plain text rather than HTML, so the embedded "\n" breaks show as line breaks in the
            // TextView. Html.fromHtml would collapse them into spaces.
            String html = "【重要提示】尊敬的客户，为保护您的合法权益，并获得您的同意授权使用您的个人信息，请您完整地阅读本授权书，特别是免除或减轻我们及我们的关联方、合作机构的条款。当您勾选同意《个人信息授权书》时，即表示您已同意我们按照本授权书来合法收集、使用和保护您的个人信息，本授权书即时生效。\n" +
                    "1.授权人姓名:{name}\n" +
                    "2.授权人身份证号:{idcard}\n" +
                    "3.授权人手机号:{phone}\n" +
                    "4.授权时间:{time}\n" +
                    "5.您的登录账号：{phone}\n" +
                    "6.您的UID：{uid}\n" +
                    "7.参与匹配的机构：点击查看（最终匹配机构为其中之一，平台按照匹配推送规则进行匹配）\n" +
                    "匹配推送规则：根据您所填写的信息匹配符合条件的贷款服务机构，您所在地区有符合条件并正在营业的机构时按序匹配；所在地区有符合条件但正在歇业的机构时平台将保存您的信息等待机构营业时分发给机构（每个用户信息仅分发一次）\n" +
                    "本人已清楚并知悉被授权人的合作机构通过被授权人平台(“放心借钱呗”APP、H5页面，以下简称“平台”)为本人提供借款信息服务，现本人自愿主动申请在平台使用上述借款服务。\n" +
                    "为更好地为您提供贷款中介信息咨询服务，现特以数字电文（即“E签宝”电子签章）点击确认的方式订立本个人信息授权协议，在您和我们之间具有合同上的法律效力，适用于您在本页面下的服务/产品申请活动。\n" +
                    "本人清楚理解如下授权内容的含义并同意授权内容如下:\n" +
                    "一、为申请【放心借钱呗平台业务】，本人授权被授权人对本人的以下信息进行收集，并将相关信息提供给贷款机构。\n" +
                    "1、必须提供:此项业务功能(贷款产品申请和管理)需要依赖部分信息才得以运行。本人选择使用该项业务功能，同意向被授权人提供的必要信息包括:手机号码;\n" +
                    "2、自主填写:本人自主选择向被授权人提供或允许被授权人收集下列信息:申请金额、所在城市、芝麻分信息、社保信息、公积金信息、房产信息、车产信息、电话号码、营业执照信息、信息等。\n" +
                    "二、授权期限\n" +
                    "自本人作出本授权承诺之日起，至本人在被授权人与提供产品服务的机构处的业务终结之日。\n" +
                    "本人承诺并保证，本人在本授权书项下所提供的所有信息真实、准确、完整、有效，且不会侵犯任何第三方的合法权利。\n" +
                    "三、联系方式\n" +
                    "若您希望联系为您服务的贷款机构/银行，可在申请成功页面，点击客服进行咨询和投诉。\n" +
                    "四、争议解决\n" +
                    "若本人与被授权人发生任何纠纷或争议，应友好协商。协商不成的，本人同意将纠纷提交至平台所属公司当地法院。\n" +
                    "本人已知悉《个人信息授权书》所有内容(特别是加粗字体内容)的意义及由此产生的法律效力，自愿作出上述授权，本授权书是本人真实的意思表示，本人同意承担由此带来的一切法律后果。";
            // String.replace substitutes every occurrence, so both {phone} markers get the stored
            // "KEY_PHON" value. The extra under "app/fqdkb/yaunfang/url" fills {name}, and the
            // "title" extra fills {idcard}. The time stamp is taken when the view is built, in the
            // pattern "yyyy-MM-dd HH:mm:ss", which gives 19 characters with the default time zone.
            String replace = html.replace("{name}", extras.getString("app/fqdkb/yaunfang/url"))
                    .replace("{idcard}", extras.getString("title"))
                    .replace("{phone}",SettingUtil.getString("KEY_PHON"))
                    .replace("{time}",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .replace("{uid}",extras.getString("uid"));
            tv_xieyi.setText(replace);
        } else if (SettingUtil.getString("KEY_API").equals("22")){
            // This template has no {uid} marker, and its {phone} slot sits on the certificate-type
            // line.
            String html="为保护您（“授权人”、“本人”）的合法权益，并获得您的同意授权使用您的个人信息，在签署本授权书前请您完整地阅读本授权书(特别是黑体字条款)，特别是免除或减轻我们及我们的关联方义务的条款。当您点击“同意授权并提交”时，即表示您已同意我们按照本授权书来合法收集、使用和保护您的个人信息，本授权书即时生效。\n" +
                    "被授权人：（以下统称“平台”）及平台的关联方（、、、)之一\n" +
                    "\n" +
                    "一、授权人所授权的信息内容\n" +
                    "1）本人的资信信息\n" +
                    "个人身份信息、姓名、身份证信息、房产情况、车产情况、公积金缴纳情况、社保信息、芝麻分信息、花呗信息、白条信息、其他保险购买信息、居住信息、生物识别信息、婚姻状况、教育学历信息、工作信息、收入信息、银行卡信息、账户信息、鉴别信息、联系人信息、借款信息以及《隐私政策》（见平台所示）中所列明的本人信息。\n" +
                    "2）本人的设备识别信息\n" +
                    "包括手机号码、本平台通过向本人申请电话状态权限/IDFA权限、位置权限（如涉及）而收集的本人唯一设备识别码（IMEI、IMSI）、IP地址、地理位置信息。\n" +
                    "二、本人同意被授权人收集并将本人的所有授权信息用于以下目的\n" +
                    "2.1为了对本人的产品需求或偏好进行评估，并向本人推荐平台产品及服务，本人授权平台将本人的识别信息共享给关联方，同时授权关联方分析评估本人的产品需求或偏好，并将分析评估结果反馈给平台。\n" +
                    "2.2在平台为本人提供服务过程中，为了便于被授权人向本人推荐适合的贷款产品及贷款咨询服务，本人授权被授权人收集并存储本人提交的个人信息。\n" +
                    "2.3为了便于关联方根据本人的资质情况为本人提供贷款咨询服务并向本人推荐适合的贷款产品，本人授权平台将本人的手机号码及个人资质信息共享给关联方，同时授权关联方分析本人的个人资质信息，通过给本人拨打电话的方式向本人推荐适合的贷款产品。\n" +
                    "3.除上述授权外，被授权人不得擅自留存、使用、对外披露本人信息数据。\n" +
                    "4.本授权书授权内容可在本人接受被授权人提供服务的过程中可多次使用，被授权人自本人签署本授权之日起可多次依据本授权书而操作执行本授权书项下的信息处理活动，无需本人另行授权。本授权书是本人向被授权人做出的单方承诺，效力具有独立性，不因其他协议的任何条款无效而失效。以上授权期限为本人作出本授权承诺之日起至本人与被授权人之间全部权利义务终止之日止。\n" +
                    "5.本人知悉并确认，本授权书以电子签章形式签署。\n" +
                    "6.本人知悉并理解本授权书所有内容的意义及由此产生的法律效力，自愿做出上述授权。\n" +
                    "7.本人同意若本人通过本平台与关联方或终端贷款方发生的任何纠纷，被授权人不承担任何责任，由本人负责，但被授权人可以尽可能地配合本人处理。\n" +
                    "8.若本人与被授权人发生任何纠纷或争议，首先应友好协商解决。协商不成的，本人同意将纠纷或争议提交至被授权人所在地有管辖权的人民法院诉讼解决。\n" +
                    "\n" +
                    "此授权书是本人真实的意思表示，在本人授权范围内引起的后果及法律责任由本人承担。特此授权。\n" +
                    "证件类型:{phone}\n" +
                    "证件号码:{idcard}\n" +
                    "授权人(电子签章) :{name}\n" +
                    "签章日期:{time}";
            // {phone} is replaced with the fixed label "身份证" instead of a phone number, so no
            // stored setting is read here. {name} and {idcard} come from the same extras as in the
            // "15" branch.
            String replace = html.replace("{name}", extras.getString("app/fqdkb/yaunfang/url"))
                    .replace("{idcard}", extras.getString("title"))
                    .replace("{phone}","身份证")
                    .replace("{time}",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            tv_xieyi.setText(replace);
        } else {
            // In this branch the "title" extra is the screen title, whereas the template branches
            // use the same extra as {idcard}.
            topTitleBar.setTitle(extras.getString("title"));
            // The extra is parsed as HTML, so markup is rendered and raw newlines are not kept as
            // line breaks.
            tv_xieyi.setText(Html.fromHtml(extras.getString("app/fqdkb/yaunfang/url")));
        }
    }
}

/*
 * One flat class with fields for many requests: phone and code, app and channel ids, image,
 * certification and partner ids, application and repayment numbers and amounts, bank card and sms
 * data, and profile, contact, home and company details. All fields start null and only setters
 * write them. Only marital, education, salary and loanPurpose have getters, so a form can read
 * those four answers back while the rest are write-only.
 */
package com.allavex.app.apiurl6;

/**
 * JSON body of the app-api requests. Each wrapper or form sets the fields its request needs;
 * fields left unset are not sent.
 */
public class NewJiDaiBody {
    /**
     * A body for one request normally sets only a few of these fields. Nothing here resets them,
     * so reusing one instance across requests carries earlier values along.
     */
    private String mobile;
    private String code;
    /**
     * scene and bizType are the only numeric fields and are boxed, so unset means null. Their
     * setters take int, so once set they cannot be put back to null.
     */
    private Integer scene;
    private String appId;
    private String channelId;
    private String oaid;
    private String step;
    private String imageUrl;
    private String side;
    private String metaInfo;
    private String certifyId;
    private String partnerCode;
    private Integer bizType;
    /**
     * Application references come both as ids (creditApplyId, loanApplyId) and as numbers
     * (loanApplyNo, applyNo). Each is its own field, so setting one leaves the others null.
     */
    private String creditApplyId;
    private String loanApplyId;
    private String loanApplyNo;
    private String applyNo;
    /**
     * amount, repayAmount and the period fields are text, not numbers, so no parsing or rounding
     * happens here and the caller decides the format.
     */
    private String amount;
    private String totalPeriod;
    private String period;
    private String purpose;
    /**
     * Repayment fields have their own id and number, separate from loanApplyId and loanApplyNo, so
     * one body can carry both.
     */
    private String repayType;
    private String repayApplyNo;
    private String repayApplyId;
    private String repayAmount;
    private String userRealName;
    /**
     * cardNo and payCardNo, and likewise userBankMobile and bankMobile, are separate fields;
     * filling one of a pair does not fill the other.
     */
    private String cardNo;
    private String payCardNo;
    private String userBankMobile;
    private String bankMobile;
    private String bankName;
    private String bankLogo;
    private String bankCode;
    private String memFlowNo;
    private String smsCode;
    private String smsSerialNumber;
    private String partnerUserOpenid;
    /**
     * currentVersionCode and platform are plain text with no default; left unset, they stay null.
     */
    private String currentVersionCode;
    private String platform;
    /**
     * These are the only fields that can be read after setting, which lets code check these four
     * answers on a filled body.
     */
    private String marital;
    private String education;
    private String salary;
    private String loanPurpose;
    /**
     * profession and industry have setters only, so once stored they cannot be read back from this
     * object.
     */
    private String profession;
    private String industry;
    /**
     * Contacts come as two fixed, numbered triples of relation, name and mobile; there is no list,
     * so a third contact has no field.
     */
    private String relation1;
    private String relationName1;
    private String relationMobile1;
    private String relation2;
    private String relationName2;
    private String relationMobile2;
    /**
     * The home address keeps each level as a code and a name side by side. Nothing ties a code to
     * its name, so the caller must set both from the same area entry.
     */
    private String liveProvinceCode;
    private String liveProvinceName;
    private String liveCityCode;
    private String liveCityName;
    private String liveDistrictCode;
    private String liveDistrictName;
    private String liveAddress;
    private String companyName;
    /**
     * Company address levels also pair codes with names, but the name fields drop the Name suffix
     * the live fields use; for example, companyCity sits beside liveCityName.
     */
    private String companyProvinceCode;
    private String companyProvince;
    private String companyCityCode;
    private String companyCity;
    private String companyDistrictCode;
    private String companyDistrict;
    private String companyAddress;

    /**
     * Each setter stores the value as given, with no trimming or checks; passing null returns a
     * String field to unset.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Autoboxes scene, so a call with 0 stores 0, which differs from never calling the setter and
     * leaving null.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCreditApplyId(String creditApplyId) {
        this.creditApplyId = creditApplyId;
    }

    public void setLoanApplyId(String loanApplyId) {
        this.loanApplyId = loanApplyId;
    }

    public void setLoanApplyNo(String loanApplyNo) {
        this.loanApplyNo = loanApplyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public void setRepayApplyNo(String repayApplyNo) {
        this.repayApplyNo = repayApplyNo;
    }

    public void setRepayApplyId(String repayApplyId) {
        this.repayApplyId = repayApplyId;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPayCardNo(String payCardNo) {
        this.payCardNo = payCardNo;
    }

    public void setUserBankMobile(String userBankMobile) {
        this.userBankMobile = userBankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setMemFlowNo(String memFlowNo) {
        this.memFlowNo = memFlowNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsSerialNumber(String smsSerialNumber) {
        this.smsSerialNumber = smsSerialNumber;
    }

    public void setPartnerUserOpenid(String partnerUserOpenid) {
        this.partnerUserOpenid = partnerUserOpenid;
    }

    public void setCurrentVersionCode(String currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Returns null for an answer never set, so form code that checks these four must treat null as
     * unanswered, not only an empty string.
     */
    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setRelation1(String relation1) {
        this.relation1 = relation1;
    }

    public void setRelationName1(String relationName1) {
        this.relationName1 = relationName1;
    }

    public void setRelationMobile1(String relationMobile1) {
        this.relationMobile1 = relationMobile1;
    }

    public void setRelation2(String relation2) {
        this.relation2 = relation2;
    }

    public void setRelationName2(String relationName2) {
        this.relationName2 = relationName2;
    }

    public void setRelationMobile2(String relationMobile2) {
        this.relationMobile2 = relationMobile2;
    }

    public void setLiveProvinceCode(String liveProvinceCode) {
        this.liveProvinceCode = liveProvinceCode;
    }

    public void setLiveProvinceName(String liveProvinceName) {
        this.liveProvinceName = liveProvinceName;
    }

    public void setLiveCityCode(String liveCityCode) {
        this.liveCityCode = liveCityCode;
    }

    public void setLiveCityName(String liveCityName) {
        this.liveCityName = liveCityName;
    }

    public void setLiveDistrictCode(String liveDistrictCode) {
        this.liveDistrictCode = liveDistrictCode;
    }

    public void setLiveDistrictName(String liveDistrictName) {
        this.liveDistrictName = liveDistrictName;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyProvinceCode(String companyProvinceCode) {
        this.companyProvinceCode = companyProvinceCode;
    }

    public void setCompanyProvince(String companyProvince) {
        this.companyProvince = companyProvince;
    }

    public void setCompanyCityCode(String companyCityCode) {
        this.companyCityCode = companyCityCode;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public void setCompanyDistrictCode(String companyDistrictCode) {
        this.companyDistrictCode = companyDistrictCode;
    }

    public void setCompanyDistrict(String companyDistrict) {
        this.companyDistrict = companyDistrict;
    }

    /**
     * companyAddress is the last field and, like liveAddress, has no code partner.
     */
    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
}

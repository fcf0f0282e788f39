/*
 * One flat payload type stands for the data of many reply kinds. A screen reads only the getters
 * its reply fills, and finds the rest at their defaults: null for strings and the list, 0 for ints
 * and false for the boolean. There are no setters and no constructor, so instances come only from
 * reflective JSON parsing. Each field name is the JSON key it reads.
 */
package com.allavex.app.bean;

import java.util.List;

/**
 * Payload shared by many replies (login, app config, server address, product details, ...); each
 * reply fills only the fields it is about.
 */
public class LoginBean {
    private String token;
    private String zijinLaiyuan;
    private String companySubject;
    private String personalInfoCollection;
    private String sdkCollection;
    private String zhuceXieyi;
    private String yinsiXieyi;
    private String riskNoticeBook;
    private String productServiceAgreement;
    private String scStatus;
    private String apiType;
    private String yuming;
    /**
     * ab, status and dayMax are ints, so an absent key reads 0, and 0 can't be told apart from a
     * missing value.
     */
    private int ab;
    private int status;
    /**
     * Reads false when the key is absent.
     */
    private boolean checkCurrentCityRes;
    private String url;
    private String name;
    private String imgUrl;
    /**
     * moneyMax and rateMin are Strings while dayMax is an int, so their numeric form is whatever
     * text the server sent.
     */
    private String moneyMax;
    private int dayMax;
    private String rateMin;
    private String loanType;
    private String loanUse;
    private String loanMethod;
    private String loanPay;
    private String loanCondition;
    /**
     * Null rather than empty when the reply has no agreement list, so callers iterating it must
     * check first.
     */
    private List<XieyiDataListDTO> xieyiDataList;

    public String getToken() {
        return token;
    }

    public String getZijinLaiyuan() {
        return zijinLaiyuan;
    }

    public String getCompanySubject() {
        return companySubject;
    }

    public String getPersonalInfoCollection() {
        return personalInfoCollection;
    }

    public String getSdkCollection() {
        return sdkCollection;
    }

    public String getZhuceXieyi() {
        return zhuceXieyi;
    }

    public String getYinsiXieyi() {
        return yinsiXieyi;
    }

    public String getRiskNoticeBook() {
        return riskNoticeBook;
    }

    public String getProductServiceAgreement() {
        return productServiceAgreement;
    }

    public String getScStatus() {
        return scStatus;
    }

    public String getApiType() {
        return apiType;
    }

    public String getYuming() {
        return yuming;
    }

    public int getAb() {
        return ab;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheckCurrentCityRes() {
        return checkCurrentCityRes;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMoneyMax() {
        return moneyMax;
    }

    public int getDayMax() {
        return dayMax;
    }

    public String getRateMin() {
        return rateMin;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getLoanUse() {
        return loanUse;
    }

    public String getLoanMethod() {
        return loanMethod;
    }

    public String getLoanPay() {
        return loanPay;
    }

    public String getLoanCondition() {
        return loanCondition;
    }

    public List<XieyiDataListDTO> getXieyiDataList() {
        return xieyiDataList;
    }

    /**
     * One agreement of a product: its title and the page that shows it.
     */
    public static class XieyiDataListDTO {
        /**
         * Either field stays null if the entry lacks its key.
         */
        private String xieyi;
        private String xieyiUrl;

        public String getXieyi() {
            return xieyi;
        }

        public String getXieyiUrl() {
            return xieyiUrl;
        }
    }
}

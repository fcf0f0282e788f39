/*
 * Boxed and reference fields stay null until set, so a body made for one request holds only that
 * request's values; getAreas sets just parentId.
 */
package com.allavex.app.apiurl27;

import java.util.List;

/**
 * JSON body of api27: the info form (realName and idCard RSA-encrypted by the caller) or, for
 * getAreas, the parent area. Fields left unset are not sent.
 */
public class TianXiaFenQiBody {
    /**
     * parentId and cityId are Integer rather than int, so an unset value is null rather than 0;
     * for parentId, 0 is a real value that asks for the provinces.
     */
    private Integer parentId;
    private String realName;
    private String idCard;
    private Integer cityId;
    private String credit;
    private String loanAmount;
    private String loanPeriod;
    /**
     * The setter stores the caller's list reference, not a copy, so later changes to that list
     * also show up in this body.
     */
    private List<Integer> assets;
    private String jdIous;
    private String antCreditPay;
    private String scene;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setAssets(List<Integer> assets) {
        this.assets = assets;
    }

    public void setJdIous(String jdIous) {
        this.jdIous = jdIous;
    }

    public void setAntCreditPay(String antCreditPay) {
        this.antCreditPay = antCreditPay;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}

/*
 * Api7HttpPost.info passes this object unchanged to Api7Url.info, whose @Body is turned into JSON
 * by the Gson converter set up in NewJiDaiOkHttpSet, so each field name becomes a JSON key.
 * Callers fill it through the setters before sending. Every field is a String, amounts and codes
 * included, so each value goes out as a JSON string. That Gson does not serialise nulls, so an
 * unset field is left out of the body. It also disables HTML escaping, so characters such as < or
 * & in answers are sent as typed.
 */
package com.allavex.app.apiurl7;

/**
 * JSON body of api7 info: the applicant and the answers of the info form.
 */
public class Api7Body {
    /**
     * name, idCardNo, revenue and cityOfWork have setters but no getters; only serialisation reads
     * them.
     */
    private String name;
    private String idCardNo;
    private String revenue;
    private String cityOfWork;
    private String cityOfWorkCode;
    private String zhima;
    private String education;
    private String loanAmount;
    private String loanUse;
    private String loanLimit;
    private String profession;
    private String reservedFunds;
    private String socialSecurity;
    private String car;
    private String house;
    private String creditCard;
    private String insurance;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public void setCityOfWork(String cityOfWork) {
        this.cityOfWork = cityOfWork;
    }

    public String getCityOfWorkCode() {
        return cityOfWorkCode;
    }

    public void setCityOfWorkCode(String cityOfWorkCode) {
        this.cityOfWorkCode = cityOfWorkCode;
    }

    public String getZhima() {
        return zhima;
    }

    public void setZhima(String zhima) {
        this.zhima = zhima;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanUse() {
        return loanUse;
    }

    public void setLoanUse(String loanUse) {
        this.loanUse = loanUse;
    }

    public String getLoanLimit() {
        return loanLimit;
    }

    public void setLoanLimit(String loanLimit) {
        this.loanLimit = loanLimit;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getReservedFunds() {
        return reservedFunds;
    }

    public void setReservedFunds(String reservedFunds) {
        this.reservedFunds = reservedFunds;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public String getInsurance() {
        return insurance;
    }

    /**
     * The value is sent exactly as the caller sets it; no value or format check happens here, as
     * with every other answer.
     */
    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }
}

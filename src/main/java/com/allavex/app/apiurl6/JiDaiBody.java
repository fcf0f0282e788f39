/*
 * Gathers values for several different requests in one class: device and channel identifiers,
 * phone and code, identity, product and content, and a block of form answers. Every field starts
 * null and only setters write it. Only the form answers from city onward have getters, so the rest
 * can be set but not read back.
 */
package com.allavex.app.apiurl6;

import java.util.List;

/**
 * JSON body of the jidaiapi requests (and of jidaisave). Fields left unset are not sent.
 */
public class JiDaiBody {
    private String channelId;
    private String appId;
    private String version;
    private String androidId;
    private String oaid;
    private String googleId;
    private String pkgName;
    private String phone;
    private String code;
    /**
     * id is the only numeric field and is boxed, so unset means null. setId takes an int and
     * autoboxes it, so once set it cannot be put back to null through the setter.
     */
    private Integer id;
    private String name;
    private String idNum;
    private String product;
    private String content;
    private String domainUrl;
    /**
     * apiTypeList keeps the caller's list itself, not a copy, so editing that list after setting
     * it still changes this body.
     */
    private List<String> apiTypeList;
    /**
     * Form answers are plain strings with no format or range check in this class.
     */
    private String province;
    private String city;
    private String zhima;
    private String occupation;
    private String monthIncome;
    private String gjj;
    private String shebao;
    private String car;
    private String house;
    private String xinyong;

    /**
     * Each setter overwrites the field without validation, so passing null returns a String field
     * to its unset state.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public void setApiTypeList(List<String> apiTypeList) {
        this.apiTypeList = apiTypeList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    /**
     * city has a getter while province does not, so only the city answer can be read back from a
     * filled body.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getZhima() {
        return zhima;
    }

    public void setZhima(String zhima) {
        this.zhima = zhima;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getGjj() {
        return gjj;
    }

    public void setGjj(String gjj) {
        this.gjj = gjj;
    }

    public String getShebao() {
        return shebao;
    }

    public void setShebao(String shebao) {
        this.shebao = shebao;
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

    public String getXinyong() {
        return xinyong;
    }

    public void setXinyong(String xinyong) {
        this.xinyong = xinyong;
    }
}

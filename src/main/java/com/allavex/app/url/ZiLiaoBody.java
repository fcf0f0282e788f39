/*
 * Holds request values as nullable fields with setters only. This class has no getters, so the
 * values leave only by serialising the body. Each wrapper fills just the fields its endpoint needs
 * on a new instance, and updateUserInfoNotCheck sends the instance its caller filled.
 */
package com.allavex.app.url;

/**
 * JSON body of the app's own api requests: the info form sent by updateUserInfoNotCheck, and the
 * few values the other wrappers in HttpPost send. Fields left unset are not sent.
 */
public class ZiLiaoBody {
    /**
     * Every form answer is kept as a String, including yes-or-no style answers such as car or
     * house.
     */
    private String name;
    private String idNum;
    private String province;
    private String city;
    private String zhima;
    private String occupation;
    private String gjj;
    private String shebao;
    private String car;
    private String house;
    private String creditCard;
    private String baodan;
    private String phone;
    private String product;
    private String content;
    /**
     * Integer rather than int, so a body whose page was never set keeps null instead of 0.
     */
    private Integer page;
    private String productId;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZhima(String zhima) {
        this.zhima = zhima;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setGjj(String gjj) {
        this.gjj = gjj;
    }

    public void setShebao(String shebao) {
        this.shebao = shebao;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public void setBaodan(String baodan) {
        this.baodan = baodan;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Takes an int and boxes it into the field, so once called the page cannot be set back to
     * null.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

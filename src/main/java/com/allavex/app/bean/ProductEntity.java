package com.allavex.app.bean;

/**
 * One product row built in code; its fields are read and written directly.
 */
public class ProductEntity {
    public String name;
    public int moneyMax;
    public int rateType;
    public String rateMin;
    public int success;
    public String loanNum;
    public int dayMin;
    public int dayMax;
    public int productId;
    public String adver;
    public String url;
    public String imgUrl;

    public ProductEntity(String name) {
        this.name = name;
    }
}

/*
 * Holds each answer as a plain String that stays null until its setter runs. The form fills it
 * through setters and reads a subset back through the getters. Province, city and the
 * newSesameSeed answer have setters only, so they can be written but not read back from this
 * object.
 */
package com.allavex.app.apiurl;

/**
 * The answers of the info form in the shape api1 takes them.
 */
public class ApiBody {
    /**
     * Province and city names are stored as given; nothing here checks them against each other or
     * against the area tree.
     */
    private String provinceName;
    private String cityName;
    private String occupation;
    private String newSesameSeed;
    private String accumulation;
    private String socialSecurity;
    private String car;
    private String house;
    private String whiteStripe;
    private String creditCard;
    private String insurance;

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Getters return null for any answer never set, so code that checks for completeness must test
     * for null as well as for an empty string.
     */
    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setNewSesameSeed(String newSesameSeed) {
        this.newSesameSeed = newSesameSeed;
    }

    public String getAccumulation() {
        return accumulation;
    }

    public void setAccumulation(String accumulation) {
        this.accumulation = accumulation;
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

    public String getWhiteStripe() {
        return whiteStripe;
    }

    public void setWhiteStripe(String whiteStripe) {
        this.whiteStripe = whiteStripe;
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

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }
}

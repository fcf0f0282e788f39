package com.allavex.app.ui.info.ziliao.cityselect.model;

/**
 * A city the user can pick: its name and id.
 */
public class CityModel {
    private String cityName;
    private String cityId;

    public CityModel(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }
}

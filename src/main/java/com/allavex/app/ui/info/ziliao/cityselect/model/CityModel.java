package com.allavex.app.ui.info.ziliao.cityselect.model;

/**
 * A city the user can pick, by name. Callers also pass its id, which nothing reads, so it is not
 * kept.
 */
public class CityModel {
    private String cityName;

    public CityModel(String cityName, String cityId) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}

package com.allavex.app.ui.info.ziliao.cityselect.model;

/**
 * One row of a city list (HotRecyclerViewAdapter), for the city it shows.
 */
public class CityInfoModel {
    private CityModel cityModel;

    public CityInfoModel(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    public String getCityName() {
        return cityModel.getCityName();
    }

    public CityModel getCityModel() {
        return cityModel;
    }
}

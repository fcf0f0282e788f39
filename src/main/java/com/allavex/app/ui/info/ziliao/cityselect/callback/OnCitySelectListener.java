package com.allavex.app.ui.info.ziliao.cityselect.callback;

import com.allavex.app.ui.info.ziliao.cityselect.model.CityModel;

/**
 * The user picked a city in CitySelectView. onSelectCancel is implemented by CityPop, but
 * CitySelectView never calls it.
 */
public interface OnCitySelectListener {
    void onCitySelect(CityModel cityModel);

    void onSelectCancel();
}

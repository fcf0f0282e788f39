package com.allavex.app.ui.info.ziliao.cityselect.callback;

import com.allavex.app.ui.info.ziliao.cityselect.model.CityModel;

/**
 * The user picked a city in CitySelectView, or gave up picking.
 */
public interface OnCitySelectListener {
    void onCitySelect(CityModel cityModel);

    void onSelectCancel();
}

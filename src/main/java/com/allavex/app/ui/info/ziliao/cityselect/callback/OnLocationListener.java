package com.allavex.app.ui.info.ziliao.cityselect.callback;

/**
 * The location button of CitySelectView was tapped.
 */
public interface OnLocationListener {
    void onLocation();
}

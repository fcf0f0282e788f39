package com.allavex.app.ui.info.ziliao.cityselect.callback;

import com.allavex.app.ui.info.ziliao.cityselect.model.CityInfoModel;

/**
 * A city row of HotRecyclerViewAdapter was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(CityInfoModel cityInfoModel);
}

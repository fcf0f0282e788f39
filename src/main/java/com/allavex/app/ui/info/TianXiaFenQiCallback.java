/*
 * Handles the TianXiaFenQi product reply for ZuiXinInfoActivity. On code 200 it calls
 * MainDian("table") and hides loading. If the push flag is 1, it stores the whole reply and opens
 * ApiProductActivity. Any other flag value opens ProductSuccessActivity with type 2, and any other
 * code toasts msg and hides loading.
 */
package com.allavex.app.ui.info;

import android.os.Bundle;

import com.google.gson.Gson;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl27.TianXiaFenQiHttpPost;
import com.allavex.app.apiurl27.TianXiaFenQiProductBean;
import com.allavex.app.ui.product.ProductSuccessActivity;

class TianXiaFenQiCallback implements TianXiaFenQiHttpPost.Get<TianXiaFenQiProductBean> {
    final ZuiXinInfoActivity activity;

    TianXiaFenQiCallback(ZuiXinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(Throwable e) {
        activity.hideBaseLoading();
    }

    @Override
    public void success(TianXiaFenQiProductBean tianXiaFenQiProductBean) {
        if (tianXiaFenQiProductBean.getCode() == 200) {
            activity.MainDian("table");
            activity.hideBaseLoading();
            if (tianXiaFenQiProductBean.getData().getHasPushSuccess() == 1) {
                // The reply is saved under the settings key "api29" before the screen starts,
                // because the bundle carries only that key rather than the data. Each later
                // success overwrites the stored value.
                SettingUtil.putString("api29", new Gson().toJson(tianXiaFenQiProductBean));
                Bundle bundle = new Bundle();
                bundle.putString("product", "api29");
                activity.startActivity(ApiProductActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("json", "");
                bundle.putInt("type", 2);
                activity.startActivity(ProductSuccessActivity.class, bundle);
            }
        } else {
            activity.showToast(tianXiaFenQiProductBean.getMsg());
            activity.hideBaseLoading();
        }
    }
}

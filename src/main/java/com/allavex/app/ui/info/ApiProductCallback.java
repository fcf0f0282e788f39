/*
 * Handles the reply to a product request made from ZuiXinInfoActivity. Both outcomes hide the
 * loading view. On success it also calls upziliao. Status 1 opens either the product screen or the
 * success screen, then calls MainDian("table"). Any other status shows the reply's info text as a
 * toast.
 */
package com.allavex.app.ui.info;

import android.os.Bundle;

import com.google.gson.Gson;
import com.allavex.app.apiurl1.Api1HttpPost;
import com.allavex.app.bean.ApiProductBean;
import com.allavex.app.ui.product.ProductSuccessActivity;

class ApiProductCallback implements Api1HttpPost.Get<ApiProductBean> {
    final ZuiXinInfoActivity activity;

    ApiProductCallback(ZuiXinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(Throwable e) {
        activity.hideBaseLoading();
    }

    @Override
    public void success(ApiProductBean apiProductBean) {
        activity.hideBaseLoading();
        activity.upziliao();
        if (apiProductBean.getStatus() == 1) {
            // The product screen is chosen only when product info exists and has a non-null name.
            // Otherwise the success screen opens with an empty json extra and type 2.
            if (apiProductBean.getData().getMatch_info().getProduct_info() != null && apiProductBean.getData().getMatch_info().getProduct_info().getName() != null) {
                Bundle bundle = new Bundle();
                // The whole data object, not just the product info, is serialized as JSON for the
                // product screen.
                bundle.putString("product", new Gson().toJson(apiProductBean.getData()));
                activity.startActivity(ApiProductActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("json", "");
                bundle.putInt("type", 2);
                activity.startActivity(ProductSuccessActivity.class, bundle);
            }
            // Runs after either screen has started, and only for status 1.
            activity.MainDian("table");

        } else {
            activity.showToast(apiProductBean.getInfo());
        }
    }
}

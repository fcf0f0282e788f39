/*
 * Handles a product reply for a ZuiXinInfoActivity$11 instance and reaches the activity through
 * that instance's activity field. Code 200 hides loading and opens ApiProductActivity with the
 * product list as JSON. When the data is null or the list is empty, it opens
 * ProductSuccessActivity with type 2 instead. Code 401 restarts at LoginActivity, any other code
 * toasts the message, and a failed call only hides loading.
 */
package com.allavex.app.ui.info;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.allavex.app.apiurl7.Api7HttpPost;
import com.allavex.app.apiurl7.SRProductBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.ui.login.LoginActivity;
import com.allavex.app.ui.product.ProductSuccessActivity;

class SrProductCallback implements Api7HttpPost.Get<BaseBean<SRProductBean>> {
    final ZuiXinInfoActivity$11 outer;

    // 构造方法：明确传入外部类实例
    SrProductCallback(ZuiXinInfoActivity$11 outerInstance) {
        this.outer = outerInstance;
    }

    @Override
    public void success(BaseBean<SRProductBean> srProductBean) {
        if (srProductBean.getCode() == 200) {
            outer.activity.hideBaseLoading();
            // Example: data holding zero products skips the product screen and opens the success
            // screen with an empty json extra.
            if (srProductBean.getData() != null && srProductBean.getData().getProducts().size() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("product", new Gson().toJson(srProductBean.getData().getProducts()));
                outer.activity.startActivity(ApiProductActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("json", "");
                bundle.putInt("type", 2);
                outer.activity.startActivity(ProductSuccessActivity.class, bundle);
            }
        } else if (srProductBean.getCode() == 401) {
            // The 401 branch does not hide the loading view before leaving.
            Intent intent = new Intent(outer.activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
            // LoginActivity becomes the only screen and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            outer.activity.startActivity(intent);
        } else {
            outer.activity.showToast(srProductBean.getMessage());
            outer.activity.hideBaseLoading();
        }
    }

    @Override
    public void error(Throwable e) {
        outer.activity.hideBaseLoading();
    }
}

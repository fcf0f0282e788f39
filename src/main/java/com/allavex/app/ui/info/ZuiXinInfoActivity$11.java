package com.allavex.app.ui.info;

/**
 * Holds the ZuiXinInfoActivity that SrProductCallback reports to, through its field activity.
 */
class ZuiXinInfoActivity$11 {
    final ZuiXinInfoActivity activity;

    ZuiXinInfoActivity$11(ZuiXinInfoActivity activity) {
        this.activity = activity;
    }
}

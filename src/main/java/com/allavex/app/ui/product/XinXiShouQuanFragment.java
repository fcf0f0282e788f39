/*
 * Fragment with no logic of its own; it only supplies fragment_xinxishouquan as its layout.
 */
package com.allavex.app.ui.product;

import com.allavex.app.R;
import com.allavex.app.ui.base.BaseFragemnt;

public class XinXiShouQuanFragment extends BaseFragemnt {
    @Override
    protected int setLayout() {
        return R.layout.fragment_xinxishouquan;
    }
}

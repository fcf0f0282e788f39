/*
 * Shows the activity_mianzhe layout through BaseActivity, adding no behavior of its own.
 */
package com.allavex.app.ui.main.mainB;

import com.allavex.app.R;
import com.allavex.app.ui.base.BaseActivity;

public class MianZheShenMingActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_mianzhe;
    }
}

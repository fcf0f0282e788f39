/*
 * Shows a city and an address taken from the intent extras, with the address appearing in two
 * views. Tapping the address row returns that address to the caller under "address" with RESULT_OK
 * and closes the screen.
 */
package com.allavex.app.ui.info.ziliao;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.ui.base.BaseActivity;

public class DingWeiAddressActivity extends BaseActivity {
    private TextView tv_city;
    private TextView tv_address;
    private TextView tv_address1;
    private LinearLayout ll_address;

    @Override
    public void initView() {
        super.initView();
        Intent intent=getIntent();
        tv_city=findViewById(R.id.tv_dingweiaddress_city);
        tv_address=findViewById(R.id.tv_dingweiaddress_address);
        tv_address1=findViewById(R.id.tv_dingweiaddress_address1);
        ll_address=findViewById(R.id.ll_dingweiaddress);
        tv_city.setText(intent.getStringExtra("city"));
        tv_address.setText(intent.getStringExtra("address"));
        // The same address extra fills both address views.
        tv_address1.setText(intent.getStringExtra("address"));
        ll_address.setOnClickListener(v -> {
            Intent intent1 =new Intent();
            // The value is read back from the view rather than the extra. A missing extra displays
            // as empty text, so an empty string is returned.
            intent1.putExtra("address",tv_address.getText().toString());
            setResult(RESULT_OK,intent1);
            finish();
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_dingweiaddress;
    }
}

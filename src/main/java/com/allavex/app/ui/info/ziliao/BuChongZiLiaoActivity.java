/*
 * Shows a screen where the back arrow and the system back both open a confirm dialog instead of
 * leaving at once. In the dialog, position 1 restarts MainActivity in a new, cleared task, and any
 * other position just finishes this screen. The two text buttons finish directly without the
 * dialog.
 */
package com.allavex.app.ui.info.ziliao;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.main.MainActivity;

public class BuChongZiLiaoActivity extends BaseActivity {
    private TextView tv_qbc;
    private TextView tv_jhed;
    private ImageView iv_back;
    QueRenTuiChuDialog queRenTuiChuDialog;
    @Override
    public void initView() {
        super.initView();
        tv_qbc=findViewById(R.id.tv_buchongziliao_qbc);
        tv_jhed=findViewById(R.id.tv_buchongziliao_jhed);
        iv_back=findViewById(R.id.iv_back);

        // Built once and shared by the back arrow and onBackPressed, so both paths show the same
        // dialog and listener.
        queRenTuiChuDialog = new QueRenTuiChuDialog(BuChongZiLiaoActivity.this);
        queRenTuiChuDialog.setClickListener(new QueRenTuiChuDialog.ClickListener() {
            @Override
            public void click(int position) {
                if(position==1){
                    Intent intent=new Intent(BuChongZiLiaoActivity.this, MainActivity.class);
                    // Clearing the task removes this screen and everything under it, leaving
                    // MainActivity as the only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    finish();
                }
            }
        });


        iv_back.setOnClickListener(v -> {
            queRenTuiChuDialog.show();
        });
        tv_qbc.setOnClickListener(v -> {
            finish();
        });

        tv_jhed.setOnClickListener(v -> {
            finish();

        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back never closes the screen by itself; leaving goes
        // through the dialog's choice.
        queRenTuiChuDialog.show();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_buchongziliao;
    }
}

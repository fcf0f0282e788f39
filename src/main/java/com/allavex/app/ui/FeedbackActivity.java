/*
 * Collects a complaint made of the user's name, phone, product name and text, and sends it through
 * HttpPost.complaint when the submit control is tapped. The four EditText fields are bound in
 * initView before the click listener is set, and the listener reads them only when tapped.
 */
package com.allavex.app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allavex.app.R;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.url.HttpPost;

public class FeedbackActivity extends BaseActivity {

    private EditText et_Name,et_Phione,et_Chanpin,edt_feedback_content;

    @Override
    public void initView() {
        super.initView();
          et_Name=findViewById(R.id.et_feedback_name);
          et_Phione=findViewById(R.id.et_feedback_phione);
          et_Chanpin=findViewById(R.id.et_feedback_chanpin);
          edt_feedback_content=findViewById(R.id.edt_feedback_content);
           findViewById(R.id.txt_feedback_submit).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The fields are checked in the order name, phone, product, content. The first
                   // one that is empty after trim() shows its own toast and stops the submit, so a
                   // field holding only spaces counts as empty and nothing is sent.
                   if (et_Name==null || TextUtils.isEmpty(et_Name.getText().toString().trim())){
                       showToast("请输入您的姓名");
                       return;
                   }
                   if (et_Phione==null || TextUtils.isEmpty(et_Phione.getText().toString().trim())){
                       showToast("请输入您的手机号");
                       return;
                   }
                   if (et_Chanpin==null || TextUtils.isEmpty(et_Chanpin.getText().toString().trim())){
                       showToast("请输入您投诉的产品名称");
                       return;
                   }
                   if (edt_feedback_content==null || TextUtils.isEmpty(edt_feedback_content.getText().toString().trim())){
                       showToast("请输入投诉内容");
                       return;
                   }
                   // Each value is trimmed again here, so the request carries the same text that
                   // the checks tested.
                   HttpPost.complaint(et_Name.getText().toString().trim(), et_Phione.getText().toString().trim(), et_Chanpin.getText().toString().trim(), edt_feedback_content.getText().toString().trim(), new HttpPost.Get<BaseBean<LoginBean>>() {
                       @Override
                       public void success(BaseBean<LoginBean> data) {
                           // Any success callback closes the screen, and the code inside data is
                           // not read.
                           finish();
                       }

                       @Override
                       public void error(Throwable e) {
                           // On a failed request the screen stays open with the entered text, so the
                           // user can send it again.
                           showToast("提交失败，请重试");
                       }
                   });
               }
           });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }
}

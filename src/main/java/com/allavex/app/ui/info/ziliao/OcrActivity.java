/*
 * Each side runs its own chain: the picker result is previewed with Glide, read into memory, then
 * ststoken supplies an address, the bytes are PUT there with OkHttp, and idcardocr reads that
 * address for the side. The OkHttp callbacks run off the main thread and hop back with
 * runOnUiThread. frontOk and backOk record which sides passed; when both are set the task is
 * cleared and MainActivity starts. The loading dialog opens once per upload and closes on every
 * failure and on the OCR reply.
 */
package com.allavex.app.ui.info.ziliao;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavex.app.R;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.base.TopTitleBar;
import com.allavex.app.ui.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * ID card step: the user picks a picture of each side, which is uploaded to the address from
 * ststoken and read by idcardocr. Once both sides are read the app returns to MainActivity.
 */
public class OcrActivity extends BaseActivity {

    // Request codes double as the idcardocr side: 1 front, 2 back.
    private static final int FRONT = 1;
    private static final int BACK = 2;

    private ImageView iv_front, iv_back;
    /**
     * Set only by a successful OCR reply for that side and never reset, so a side that passed once
     * still counts after a later failed retry.
     */
    private boolean frontOk, backOk;

    @Override
    public void initView() {
        super.initView();
        TopTitleBar topTitleBar = findViewById(R.id.top_ocr);
        topTitleBar.setTitle("身份证认证");
        iv_front = findViewById(R.id.iv_ocr_front);
        iv_back = findViewById(R.id.iv_ocr_back);
        iv_front.setOnClickListener(v -> pick(FRONT));
        iv_back.setOnClickListener(v -> pick(BACK));
    }

    private void pick(int side) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, side);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data changes nothing, leaving preview and flags as they
        // were.
        if (resultCode == RESULT_OK && data != null) {
            // Any code other than FRONT fills the back preview.
            Glide.with(this).load(data.getData()).into(requestCode == FRONT ? iv_front : iv_back);
            upload(data.getData(), requestCode);
        }
    }

    private void upload(Uri uri, int side) {
        byte[] image;
        // The whole picture is read into memory on the main thread; a read failure shows a toast
        // and stops before the loading dialog opens.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            image = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException e) {
            showToast("图片读取失败");
            return;
        }
        showBaseLoading();
        NewJiDaiHttpPost.ststoken(new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
            @Override
            public void success(BaseBean<PageBean> bean) {
                if (bean.getCode() != 0) {
                    hideBaseLoading();
                    showToast(bean.getMsg());
                    return;
                }
                String url = bean.getData().getUrl();
                // The bytes are the raw body of an HTTP PUT to the address ststoken returned,
                // labelled image/jpeg.
                Request request = new Request.Builder().url(url)
                        .put(RequestBody.create(MediaType.parse("image/jpeg"), image)).build();
                // Callbacks of this client run on an OkHttp worker thread, so views are only
                // touched inside runOnUiThread.
                new OkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> {
                            hideBaseLoading();
                            showToast("上传失败，请重试");
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The status is read and the response closed on the worker thread, before
                        // switching threads.
                        boolean ok = response.isSuccessful();
                        response.close();
                        runOnUiThread(() -> {
                            if (ok) {
                                // The same address goes to idcardocr; the dialog stays open for
                                // this last step.
                                ocr(url, side);
                            } else {
                                hideBaseLoading();
                                showToast("上传失败，请重试");
                            }
                        });
                    }
                });
            }

            @Override
            public void error(Throwable e) {
                hideBaseLoading();
            }
        });
    }

    private void ocr(String url, int side) {
        NewJiDaiHttpPost.idcardocr(url, side, new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
            @Override
            public void success(BaseBean<PageBean> bean) {
                hideBaseLoading();
                if (bean.getCode() == 0) {
                    if (side == FRONT) {
                        frontOk = true;
                    } else {
                        backOk = true;
                    }
                    // Sides may pass in either order; the second success finishes the step.
                    if (frontOk && backOk) {
                        Intent intent = new Intent(OcrActivity.this, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK drops every screen of this task, so back cannot
                        // return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                hideBaseLoading();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_ocr;
    }
}

package com.allavex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.allavex.app.event.SubmitEvent;
import com.allavex.app.ui.product.ProductDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application. getInstance() is set in attachBaseContext, before any activity or static API
 * service field can ask for it. It also subscribes to SubmitEvent, which product lists on any
 * screen post.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    /**
     * Opens the tapped product's details. Type 1 keeps the 申请 button (type 2 hides it). Started
     * from the application context, so it runs as a new task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitEvent(SubmitEvent event) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("productId", event.productId);
        intent.putExtra("type", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

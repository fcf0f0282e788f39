/*
 * Builds Retrofit services that share one Gson configuration: createService sets the base URL from
 * the allavex.api system property or a default, an OkHttp client with 60-second connect and read
 * timeouts, Gson conversion and the RxJava 1 call adapter. Each createService call builds a new
 * Retrofit and OkHttpClient, so the returned proxy is best kept and reused, as JiDaiHttpPost does
 * in a static field.
 */
package com.allavex.app.apiurl6;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared instance, created through the holder class. The JVM initialises SingletonHolder
 * once, on the first getInstance call.
 */
public class NewJiDaiOkHttpSet {
    private static final long DEFAULT_TIMEOUT = 1000;
    /**
     * Dates are written with the pattern year-month-day hours:minutes:seconds, and
     * disableHtmlEscaping keeps characters such as < > & = and ' literal in JSON instead of
     * turning them into unicode escapes.
     */
    private final Gson mGsonDateFormat = new GsonBuilder()
            .disableHtmlEscaping()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();
    /**
     * 单例okhttp
     */
    public static NewJiDaiOkHttpSet getInstance() {
        return NewJiDaiOkHttpSet.SingletonHolder.INSTANCE;
    }
    /*单例协助类*/
    private static class SingletonHolder {
        private static final NewJiDaiOkHttpSet INSTANCE = new NewJiDaiOkHttpSet();
    }

    /**
     * api创建
     */
    public <S> S createService(Class<S> service, Context context) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("allavex.api", "https://api.example/"))
                .client(getOkHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))//添加转换类，使用Gson解析
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
    /**
     * 创建OkHttpClient
     */
    private OkHttpClient getOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS);
        builder.addInterceptor(getHttpLoggingInterceptor(context));
        return builder.build();
    }


    /**
     * get拦截日志
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Splits long messages into 4000-character pieces, each tagged with its start
                // offset: a 9000-character body is logged as pieces 0-3999, 4000-7999 and
                // 8000-8999 under tags ending 0, 4000 and 8000. A message of exactly 4000
                // characters goes to the single-log branch.
                if (message.length() > 4000) {
                    for (int i = 0; i < message.length(); i += 4000) {
                        if (i + 4000 < message.length()) {
                            Log.e("Net_JavaShop"+i, message.substring(i, i + 4000));
                        } else {
                            Log.e("Net_JavaShop"+i, message.substring(i, message.length()));
                        }
                    }
                } else {
                    Log.e("Net_JavaShop", message);
                }
            }
        });
        // A debuggable build logs the full headers and body of every request and response; a
        // release build logs nothing.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);//展开为body格式
    }

}

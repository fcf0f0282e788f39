package com.allavex.app;

import android.os.Looper;

import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.stub.StubServer;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: one stand-in server for the JVM, the app pointed at it, and waiting helpers. */
public final class TestEnv {
    /** On the port of the address surefire sets (allavex.api), so clients loaded before this class reach it. */
    public static final StubServer SERVER = StubServer.start(URI.create(System.getProperty("allavex.api")).getPort(), "1");

    private TestEnv() {
    }

    /** Runs the main looper until the condition holds (replies arrive from the io thread), or fails. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Runs the main looper for a while, for replies that change nothing a test can wait on. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the phone in through the app's own SMS wrappers and stores the token as LoginActivity does. */
    public static String login(String phone) {
        AtomicReference<BaseBean> sent = new AtomicReference<>();
        NewJiDaiHttpPost.sendsmscode(phone, new JiDaiHttpPost.Get<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                sent.set(data);
            }

            @Override
            public void error(Throwable e) {
            }
        });
        await(() -> sent.get() != null);
        AtomicReference<BaseBean<LoginBean>> reply = new AtomicReference<>();
        NewJiDaiHttpPost.smslogin(phone, SERVER.lastSmsCode(phone), new JiDaiHttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {
                reply.set(data);
            }

            @Override
            public void error(Throwable e) {
            }
        });
        await(() -> reply.get() != null);
        String token = reply.get().getData().getToken();
        SettingUtil.pullString("KEY_TOKEN", token);
        SettingUtil.pullString("KEY_JIDAITOKEN", token);
        SettingUtil.pullString("KEY_PHON", phone);
        return token;
    }
}

/*
 * Tests that the two request helpers, JiDaiHttpPost and NewJiDaiHttpPost, send the expected path,
 * method, headers and body to the stub server and report the outcome through a Get callback. A
 * single test walks through both helpers. For each call, run passes in a recording callback, waits
 * until one of its methods has fired, and checks that it fired on the main looper's thread. The
 * test then reads back what the stub received and what it stored for the logged-in phone, and
 * confirms that nothing was logged under the network tag.
 */
package com.allavex.app.apiurl6;

import android.os.Looper;

import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.stub.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit2.HttpException;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /** What a wrapper handed to Get: the reply or the error, and the thread it came on. */
    private static class Outcome<T> {
        /**
         * Only one of reply and error is set per call, so the other stays null and a test can
         * check that the wrong callback was not used.
         */
        final AtomicReference<T> reply = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        /**
         * Both callbacks set this field, and it is the condition that run waits on.
         */
        Thread thread;
    }

    /**
     * The wrapper receives the recording callback and starts the request. Once a callback has
     * fired, run checks that it came on the main thread.
     */
    private static <T> Outcome<T> run(Consumer<JiDaiHttpPost.Get<T>> wrapper) {
        Outcome<T> outcome = new Outcome<>();
        wrapper.accept(new JiDaiHttpPost.Get<T>() {
            @Override
            public void success(T t) {
                outcome.thread = Thread.currentThread();
                outcome.reply.set(t);
            }

            @Override
            public void error(Throwable throwable) {
                outcome.thread = Thread.currentThread();
                outcome.error.set(throwable);
            }
        });
        TestEnv.await(() -> outcome.thread != null);
        // Either callback counts, so an error delivered on a background thread also fails here.
        assertSame(Looper.getMainLooper().getThread(), outcome.thread);
        return outcome;
    }

    @Test
    public void wrappersSendPathHeadersBodyAndHandBackReplyOrError() {
        String phone = "13910034001";
        // The token returned by the login is the one the JiDai header must carry.
        String token = TestEnv.login(phone);

        // JiDaiHttpPost: token header, the caller's body with the fixed channel fields
        JiDaiBody body = new JiDaiBody();
        body.setName("张三");
        Outcome<BaseBean<LoginBean>> jidai = run(g -> JiDaiHttpPost.jidaiapiupdateUserInfo(body, g));
        assertEquals(200, jidai.reply.get().getCode());
        StubServer.Received sent = TestEnv.lastSent("jidaiapi/user/updateUserInfo");
        assertEquals("POST", sent.method);
        assertEquals(token, sent.headers.get("token"));
        JsonObject json = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals("张三", json.get("name").getAsString());
        // The fixed channel fields are sent as strings next to the caller's name.
        assertEquals("4", json.get("channelId").getAsString());
        assertEquals("276", json.get("appId").getAsString());
        assertEquals("1", json.get("version").getAsString());
        // The stub stored exactly the JSON that went over the wire.
        assertEquals(json, TestEnv.form(phone, "jidaiUserInfo"));

        // NewJiDaiHttpPost: Authorization and packageFrom headers, the step in the body
        Outcome<BaseBean<PageBean>> step = run(g -> NewJiDaiHttpPost.step("CONTACT_INFO", g));
        assertEquals(0, step.reply.get().getCode());
        sent = TestEnv.lastSent("app-api/user/app/track/step");
        // The received headers are read by lower-case name, so Authorization and packageFrom are
        // looked up as authorization and packagefrom.
        assertEquals(SettingUtil.getString("KEY_JIDAITOKEN"), sent.headers.get("authorization"));
        assertEquals("online", sent.headers.get("packagefrom"));
        // Compared as an exact string: this body carries only the step and none of the channel
        // fields.
        assertEquals("{\"step\":\"CONTACT_INFO\"}", sent.body);
        // The stub appended the step to the user's track list.
        assertEquals("CONTACT_INFO", SERVER.user(phone).getAsJsonArray("track").get(0).getAsString());

        // an error reply reaches error(), not success(), on the main thread as well
        Outcome<BaseBean> code = run(g -> JiDaiHttpPost.jidaiapiphoneCode(phone, g));
        assertNull(code.reply.get());
        // A non-2xx reply arrives as a retrofit2 HttpException, and its code() holds the status.
        assertEquals(404, ((HttpException) code.error.get()).code());
        // pageview takes only the callback, so a method reference fits the Consumer.
        Outcome<BaseBean<PageBean>> page = run(NewJiDaiHttpPost::pageview);
        assertNull(page.reply.get());
        assertEquals(404, ((HttpException) page.error.get()).code());
        // The request was still sent as a POST even though it failed.
        assertEquals("POST", TestEnv.lastSent("app-api/home/app/firstpage/page-view").method);

        // the app is not debuggable, so no header or body reaches the log
        assertTrue(ShadowLog.getLogsForTag("Net_JavaShop").isEmpty());
    }
}

package com.allavex.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiBody;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiOkHttpSet;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.url.HttpPost;
import com.allavex.app.url.HttpUrl;
import com.allavex.stub.StubServer;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: one stand-in server for the JVM, the app pointed at it, and the helpers the tests share. */
public final class TestEnv {
    /** On the port of the address surefire sets (allavex.api), so clients loaded before this class reach it. */
    public static final StubServer SERVER = StubServer.start(URI.create(System.getProperty("allavex.api")).getPort(), "1");
    /** The server's address, which the URLs it hands out begin with. */
    public static final String BASE = "http://127.0.0.1:" + SERVER.getPort() + "/";

    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private static final List<BiConsumer<NewJiDaiBody, JiDaiHttpPost.Get<BaseBean<PageBean>>>> FORMS =
            Arrays.asList(NewJiDaiHttpPost::basicinfo2, NewJiDaiHttpPost::contacts, NewJiDaiHttpPost::addressinfo2);

    private TestEnv() {
    }

    /**
     * Does nothing but load this class, which starts the server: call it from a static block of a test
     * class whose screens may send a request before the class uses anything else here.
     */
    public static void startServer() {
    }

    /** Runs the action with HttpPost's client (and any it rebuilds) on a closed port, so its requests fail. */
    public static void offline(Runnable action) {
        String api = System.getProperty("allavex.api");
        System.setProperty("allavex.api", "http://127.0.0.1:1/");
        try {
            HttpPost.API_SERVICE = NewJiDaiOkHttpSet.getInstance().createService(HttpUrl.class, MyApplication.getInstance());
            action.run();
        } finally {
            System.setProperty("allavex.api", api);
            HttpPost.API_SERVICE = NewJiDaiOkHttpSet.getInstance().createService(HttpUrl.class, MyApplication.getInstance());
        }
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

    /** Waits until the activity has started another, and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Sends one request through an app wrapper and returns the reply it hands to Get (an error fails). */
    public static <T> T send(Consumer<JiDaiHttpPost.Get<T>> wrapper) {
        AtomicReference<T> reply = new AtomicReference<>();
        wrapper.accept(new JiDaiHttpPost.Get<T>() {
            @Override
            public void success(T t) {
                reply.set(t);
            }

            @Override
            public void error(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        await(() -> reply.get() != null);
        return reply.get();
    }

    /** Logs the phone in through the app's own SMS wrappers and stores the token as LoginActivity does. */
    public static String login(String phone) {
        TestEnv.<BaseBean>send(g -> NewJiDaiHttpPost.sendsmscode(phone, g));
        BaseBean<LoginBean> reply = send(g -> NewJiDaiHttpPost.smslogin(phone, SERVER.lastSmsCode(phone), g));
        String token = reply.getData().getToken();
        SettingUtil.putString("KEY_TOKEN", token);
        SettingUtil.putString("KEY_JIDAITOKEN", token);
        SettingUtil.putString("KEY_PHON", phone);
        return token;
    }

    /** Sends one form through its wrapper (0 basic info, 1 contacts, 2 addresses); the server moves the step on. */
    public static void sendForm(int form) {
        TestEnv.<BaseBean<PageBean>>send(g -> FORMS.get(form).accept(new NewJiDaiBody(), g));
    }

    /** Sends the first forms, in order. */
    public static void fillForms(int forms) {
        for (int i = 0; i < forms; i++) {
            sendForm(i);
        }
    }

    /** One ID card side (1 front, 2 back) through the wrappers: ststoken, the upload, idcardocr. */
    public static void ocrSide(int side) throws IOException {
        BaseBean<PageBean> token = send(NewJiDaiHttpPost::ststoken);
        String url = token.getData().getUrl();
        try (Response put = new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build()).execute()) {
            assertTrue(put.isSuccessful());
        }
        TestEnv.<BaseBean<PageBean>>send(g -> NewJiDaiHttpPost.idcardocr(url, side, g));
    }

    /** The body of the named form the server keeps for this phone (the last one sent), or null. */
    public static JsonObject form(String phone, String name) {
        return SERVER.user(phone).getAsJsonObject("forms").getAsJsonObject(name);
    }

    /** The requests the server received on this path, oldest first. */
    public static List<StubServer.Received> sent(String path) {
        return SERVER.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /** The latest request on this path. */
    public static StubServer.Received lastSent(String path) {
        List<StubServer.Received> all = sent(path);
        assertTrue("not sent: " + path, !all.isEmpty());
        return all.get(all.size() - 1);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest dialog of this type that is showing, or null. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** Lays a list out on a 480x800 window, so its rows exist. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Places the device: a last known fix, named by FixedGeocoder (the test class must use it as a shadow). */
    public static void locatedAt(String province, String city, String district, String line) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setAddressLine(0, line);
        FixedGeocoder.result = Collections.singletonList(address);
    }

    /** Grants the location permissions the screen asked for and hands it the answer. */
    public static void grantLocation(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(10000, LOCATION, new int[]{0, 0});
    }

    /** Lays the tree out on a phone-wide window, so list rows exist, and returns the shown view with text. */
    public static View byText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View found = find(root, text, TextView.class, new int[]{0});
        assertNotNull("no view shows " + text, found);
        return found;
    }

    public static View dialogText(String text) {
        return byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** In the latest wheel or three-level picker: taps the given row of each list, then 确定. */
    public static void pick(int... positions) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int level = 0; level < positions.length; level++) {
            pickerList(root, level).performItemClick(null, positions[level], positions[level]);
        }
        confirm(root);
    }

    /** As pick(int...), each row named by the text it shows. */
    public static void pick(String... labels) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int level = 0; level < labels.length; level++) {
            ListView list = pickerList(root, level);
            int row = 0;
            while (row < list.getAdapter().getCount() && !labels[level].equals(String.valueOf(list.getAdapter().getItem(row)))) {
                row++;
            }
            assertTrue("no row " + labels[level], row < list.getAdapter().getCount());
            list.performItemClick(null, row, row);
        }
        confirm(root);
    }

    private static void confirm(View picker) {
        byText(picker, "确定").performClick();
        settle();
    }

    private static ListView pickerList(View root, int level) {
        byText(root, "确定");
        return (ListView) find(root, null, ListView.class, new int[]{level});
    }

    /** The shown view of the type with the text (null: the n-th view of the type, counted down in seen). */
    private static View find(View v, String text, Class<?> type, int[] seen) {
        if (type.isInstance(v) && v.isShown() && (text == null ? seen[0]-- == 0
                : text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, type, seen);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}

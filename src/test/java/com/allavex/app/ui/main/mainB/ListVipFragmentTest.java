package com.allavex.app.ui.main.mainB;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiBody;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.ui.info.ziliao.AddressActivity;
import com.allavex.app.ui.info.ziliao.JiBenZiLiaoActivity;
import com.allavex.app.ui.info.ziliao.LianXiRenActivity;
import com.allavex.app.ui.info.ziliao.OcrActivity;
import com.allavex.app.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListVipFragmentTest {

    /** Sends one request through an app wrapper and returns the reply handed to Get. */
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
        TestEnv.await(() -> reply.get() != null);
        return reply.get();
    }

    private static final List<BiConsumer<NewJiDaiBody, JiDaiHttpPost.Get<BaseBean<PageBean>>>> FORMS =
            Arrays.asList(NewJiDaiHttpPost::basicinfo2, NewJiDaiHttpPost::contacts, NewJiDaiHttpPost::addressinfo2);

    /** Sends the first forms through the wrappers (1 basic info, 2 contacts, 3 addresses); the server moves the step. */
    public static void fillForms(int forms) {
        for (int i = 0; i < forms; i++) {
            sendForm(i);
        }
    }

    private static void sendForm(int i) {
        ListVipFragmentTest.<BaseBean<PageBean>>send(g -> FORMS.get(i).accept(new NewJiDaiBody(), g));
    }

    /** One ID card side through the wrappers: ststoken, the upload, idcardocr. */
    public static void ocrSide(int side) throws Exception {
        BaseBean<PageBean> token = send(NewJiDaiHttpPost::ststoken);
        String url = token.getData().getUrl();
        try (Response put = new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build()).execute()) {
            assertTrue(put.isSuccessful());
        }
        ListVipFragmentTest.<BaseBean<PageBean>>send(g -> NewJiDaiHttpPost.idcardocr(url, side, g));
    }

    /** Taps the status text until it opens the given screen (the reply to partnerstatus sets what it opens). */
    private static void tapOpens(MainActivity activity, Class<?> screen) {
        TextView text = activity.findViewById(R.id.tv_vip_shangchang);
        TestEnv.await(() -> {
            if (text.getVisibility() != View.VISIBLE) {
                return false;
            }
            text.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
    }

    @Test
    public void eachStepOpensItsScreenThenOrdersList() throws Exception {
        String phone = "13900041001";
        TestEnv.login(phone);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();

        Class<?>[] screens = {JiBenZiLiaoActivity.class, LianXiRenActivity.class, AddressActivity.class, OcrActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapOpens(activity, screens[i]);
            if (i < 3) {
                sendForm(i);
            } else {
                ocrSide(1);
                ocrSide(2);
            }
            main.pause().resume();
        }
        RecyclerView list = activity.findViewById(R.id.rcl_center_fragment_list);
        TestEnv.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_vip_zw).getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("此服务由禾乐消费金融提供", ((TextView) row.findViewById(R.id.tv_shangchengadapter_name)).getText().toString());
        assertEquals("30000", ((TextView) row.findViewById(R.id.tv_shangchengadapter_money)).getText().toString());

        JsonObject order = SERVER.user(phone).getAsJsonArray("orders").get(0).getAsJsonObject();
        row.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(order.get("appLoadUrl").getAsString(), view.getDataString());
        TestEnv.await(() -> SERVER.user(phone).getAsJsonArray("orders").get(0).getAsJsonObject()
                .get("downloadStatus").getAsInt() == 1);
    }

    @Test
    public void notExistShowsPlaceholderWithoutStepText() {
        // No login: the server knows no user and reports NOT_EXIST.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View placeholder = activity.findViewById(R.id.ll_vip_zw);
        TestEnv.await(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_vip_shangchang).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcl_center_fragment_list)).getAdapter().getItemCount());
    }
}

/*
 * Drives ListVipFragment inside MainActivity under Robolectric, against the local server that
 * TestEnv starts when the class loads. One test takes a logged-in user through four profile steps.
 * Each tap on the status text opens the next form screen, and the test then checks the single
 * order row. Clicking that row must open the order's link and set its download status on the
 * server. Two more tests check the placeholder shown with no user, and that binding the last row
 * asks for page 2.
 */
package com.allavex.app.ui.main.mainB;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.bean.ProductListBean;
import com.allavex.app.ui.adapter.CommonAdapter;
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

import java.util.Collections;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListVipFragmentTest {

    static {
        // Runs in the static initialiser, so the server is up before Robolectric builds any
        // activity in these tests.
        TestEnv.startServer();
    }

    /** Taps the status text until it opens the given screen (the reply to partnerstatus sets what it opens). */
    private static void tapOpens(MainActivity activity, Class<?> screen) {
        TextView text = activity.findViewById(R.id.tv_vip_shangchang);
        // Each poll taps again, because the partnerstatus reply can arrive after an earlier tap
        // and change which screen a tap opens. A poll while the text is hidden counts as not done.
        TestEnv.await(() -> {
            if (text.getVisibility() != View.VISIBLE) {
                return false;
            }
            text.performClick();
            // getNextStartedActivity removes the intent it returns. An intent for any other screen
            // is therefore dropped, and the next poll taps again.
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

        // Order matters. Screens 0 to 2 are completed by posting form i with the same index, and
        // the fourth by uploading OCR sides 1 and 2.
        Class<?>[] screens = {JiBenZiLiaoActivity.class, LianXiRenActivity.class, AddressActivity.class, OcrActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapOpens(activity, screens[i]);
            if (i < 3) {
                TestEnv.sendForm(i);
            } else {
                TestEnv.ocrSide(1);
                TestEnv.ocrSide(2);
            }
            // Pause and resume give the fragment its resume callback after each step, which the
            // loop relies on before it taps for the following screen.
            main.pause().resume();
        }
        RecyclerView list = activity.findViewById(R.id.rcl_center_fragment_list);
        // With all four steps done, the list must hold exactly one order and the placeholder must
        // be gone.
        TestEnv.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_vip_zw).getVisibility());
        // A RecyclerView creates child views only when laid out; without this, getChildAt(0) would
        // return null.
        TestEnv.layOut(list);
        View row = list.getChildAt(0);
        assertEquals("此服务由禾乐消费金融提供", ((TextView) row.findViewById(R.id.tv_shangchengadapter_name)).getText().toString());
        assertEquals("30000", ((TextView) row.findViewById(R.id.tv_shangchengadapter_money)).getText().toString());

        // The expected link is read from the server's first order, the same order the single row
        // shows.
        JsonObject order = SERVER.user(phone).getAsJsonArray("orders").get(0).getAsJsonObject();
        row.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(order.get("appLoadUrl").getAsString(), view.getDataString());
        // The server updates the download status asynchronously, so the test polls for it instead
        // of asserting at once.
        TestEnv.await(() -> SERVER.user(phone).getAsJsonArray("orders").get(0).getAsJsonObject()
                .get("downloadStatus").getAsInt() == 1);
    }

    @Test
    public void notExistShowsPlaceholderWithoutStepText() {
        // No login: the server knows no user and reports NOT_EXIST.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View placeholder = activity.findViewById(R.id.ll_vip_zw);
        // Visibility changes only after the server's reply, hence the wait.
        TestEnv.await(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_vip_shangchang).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcl_center_fragment_list)).getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadMoreAsksForTheNextPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is found by type among MainActivity's fragments; get() fails the test if
        // none is attached.
        ListVipFragment fragment = (ListVipFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(ListVipFragment.class::isInstance).findFirst().get();
        fragment.listAdapter();
        // The request count is taken after listAdapter(), so only requests caused by the binding
        // below are compared.
        int asked = TestEnv.sent("api/getProductList").size();
        RecyclerView list = activity.findViewById(R.id.rcl_center_fragment_list);
        ((CommonAdapter<ProductListBean.ProductListDTO>) list.getAdapter())
                .addAll(Collections.singletonList(new ProductListBean.ProductListDTO())).notifyDataSetChanged();
        // binding the last row loads the next page
        TestEnv.layOut(list);
        TestEnv.await(() -> TestEnv.sent("api/getProductList").size() > asked);
        // The newest request body asks for page 2, the page after the first.
        assertEquals("{\"page\":2}", TestEnv.lastSent("api/getProductList").body);
    }
}

/*
 * Tests JiGouXieYiActivity, which reads a JSON array of protocols from its "json" extra and lists
 * them in a RecyclerView. The test checks that two entries give two rows. A row click must start
 * XieYiWebViewActivity, carrying that protocol's name as title and its URL. An empty extra must
 * give an empty list.
 */
package com.allavex.app.ui.product;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.ui.XieYiWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JiGouXieYiActivityTest {

    @Test
    public void listsTheProtocolsAndARowOpensItsPage() {
        String json = "[{\"protocolName\":\"《授权协议》\",\"protocolUrl\":\"https://api.example/pages/a\"},"
                + "{\"protocolName\":\"《共享协议》\",\"protocolUrl\":\"https://api.example/pages/b\"}]";
        JiGouXieYiActivity activity = Robolectric.buildActivity(JiGouXieYiActivity.class,
                new Intent().putExtra("json", json)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcl_jigouxieyiactivity);
        // Layout creates the rows as children, so they can be counted and their view holders found
        // by position.
        TestEnv.layOut(list);
        assertEquals(2, list.getChildCount());
        // Position 1 is the second entry in the array, so its name and URL are the ones expected
        // on click.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("《共享协议》", ((TextView) second.itemView.findViewById(R.id.tv_jigouxieyi_adapter_name)).getText().toString());
        second.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(XieYiWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("《共享协议》", intent.getStringExtra("title"));
        assertEquals("https://api.example/pages/b", intent.getStringExtra("app/fqdkb/yaunfang/url"));

        // an empty list extra opens an empty screen
        activity = Robolectric.buildActivity(JiGouXieYiActivity.class, new Intent().putExtra("json", "")).setup().get();
        // An empty string in place of the array must still build the screen, with an adapter
        // holding zero rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcl_jigouxieyiactivity)).getAdapter().getItemCount());
    }
}

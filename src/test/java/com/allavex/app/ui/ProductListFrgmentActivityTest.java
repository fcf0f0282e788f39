/*
 * Opens ProductListFrgmentActivity with a title and type extra, then checks the title and the
 * single sample row. It waits for the row's icon to load, taps the row, and checks the details
 * intent. The application started that intent, while the activity started nothing.
 */
package com.allavex.app.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.ui.product.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListFrgmentActivityTest {

    /**
     * Reads a TextView's text from a row by view id.
     */
    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rowShowsTheSampleProductAndATapOpensItsDetails() {
        // The title extra is shown in the header, and the type extra comes back in the details
        // intent.
        ProductListFrgmentActivity activity = Robolectric.buildActivity(ProductListFrgmentActivity.class,
                new Intent().putExtra("title", "精选产品").putExtra("type", 1)).setup().get();
        assertEquals("精选产品", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        TestEnv.layOut(list);
        // Exactly one row exists, which holds the sample product.
        assertEquals(1, list.getChildCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("示例产品", text(row, R.id.tv_centerlistitemlistadapter_name));
        assertEquals("200000", text(row, R.id.tv_centerlistitemlistadapter_money));
        assertEquals("年化利率：7.2%起", text(row, R.id.tv_centerlistitemlistadapter_lilv));
        assertEquals("借款期限：9月", text(row, R.id.tv_centerlistitemlistadapter_qixian));
        ImageView icon = row.itemView.findViewById(R.id.iv_centerlistitemlistadapter_icon);
        // The icon is waited for because it is set later, not while the row is bound.
        TestEnv.await(() -> icon.getDrawable() != null);

        // The tap only posts SubmitEvent; MyApplication's subscriber opens the details as a new task.
        // Applications of earlier tests may still be subscribed (EventBus is static), so the
        // intent is looked up among those this application started.
        Application app = RuntimeEnvironment.getApplication();
        row.itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The product id comes from the sample item, and the type is the extra the list was opened
        // with.
        assertEquals(3, intent.getIntExtra("productId", 0));
        assertEquals(1, intent.getIntExtra("type", 0));
        // Only the NEW_TASK bit is tested, so other flags may be set too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

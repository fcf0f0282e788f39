/*
 * Checks every listed view binding class against its layout. Each class is inflated through its
 * static inflate method, found by reflection. checkViews then walks the binding's public instance
 * fields, recursing into nested bindings for included layouts. For each field it requires a
 * non-null view of the declared type, whose id entry name, converted to camel case, equals the
 * field name, and which findViewById finds from the root. A second test removes a required view
 * and expects bind to fail with a message naming that id.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.allavex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Adding a generated binding class to this array is enough to have it checked.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityShangchengorderBinding.class, ActivityWebviewLayoutBinding.class,
            ActivityWyyinsizhengceBinding.class, ActivityWyzhucexieyiBinding.class,
            ActivityXieyiBinding.class, ActivityXieyiwebviewBinding.class,
            ActivityXinxipinguBinding.class, ActivityYinsizhengce51weiBinding.class,
            ActivityYinsizhengcechengyitBinding.class, ActivityYinsizhengcehaohanBinding.class,
            AdapterTxItemBinding.class, AdapterZuixininfoBinding.class,
            AdapterZuixininfoItemBinding.class, BannerItemBinding.class,
            DialogCheckproductBinding.class, DialogFriendinfoBinding.class, ToplayoutBinding.class};

    /**
     * The inflater comes from the Robolectric application, so layouts resolve against the app's
     * resources.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBindingInflatesItsLayoutWithEveryView() throws Exception {
        for (Class<?> type : BINDINGS) {
            Object binding;
            try {
                // Calls the static inflate(LayoutInflater). Passing null as the target is valid
                // because the method is static.
                binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the failure carries the class name and the
                // real cause.
                throw new AssertionError(type.getSimpleName(), e.getCause());
            }
            checkViews(type.getSimpleName(), (ViewBinding) binding);
        }
    }

    /** The root is of its declared type, and each field holds the view whose id its name spells. */
    private void checkViews(String name, ViewBinding binding) throws Exception {
        View root = binding.getRoot();
        // getDeclaredField is used because rootView is not among the public fields; only its
        // declared type is read.
        Class<?> rootType = binding.getClass().getDeclaredField("rootView").getType();
        assertTrue(name + " root " + root, rootType.isInstance(root));
        // getFields lists public fields only, and the static ones are skipped next.
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            String what = name + "." + field.getName();
            assertNotNull(what, value);
            assertTrue(what + " " + value, field.getType().isInstance(value));
            // An included layout shows up as a nested binding, so its root is the view whose id
            // must match the field.
            View view = value instanceof ViewBinding ? ((ViewBinding) value).getRoot() : (View) value;
            if (value instanceof ViewBinding) {
                checkViews(what, (ViewBinding) value);
            }
            // Example: the entry tv_top_title becomes tvTopTitle, which must be the field's name.
            String entry = root.getResources().getResourceEntryName(view.getId());
            assertEquals(what, field.getName(), camel(entry));
            // Checks that the field holds the very instance found from the root, not just a view
            // with the same id.
            assertSame(what, view, root.findViewById(view.getId()));
        }
    }

    /**
     * The first part is kept as is, and each later part gets an upper-case first letter. For
     * example, iv_a_b gives ivAB.
     */
    private static String camel(String entry) {
        StringBuilder out = new StringBuilder();
        for (String part : entry.split("_")) {
            out.append(out.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return out.toString();
    }

    @Test
    public void bindOfAViewMissingARequiredChildNamesIt() {
        // A direct lookup: the last of the four views is gone.
        View order = ActivityShangchengorderBinding.inflate(inflater).getRoot();
        remove(order.findViewById(R.id.tv_shangchengorder_txnum));
        assertMissing("tv_shangchengorder_txnum", () -> ActivityShangchengorderBinding.bind(order));

        // Inside the included toplayout (ll11): its own binding reports the view.
        View web = ActivityXieyiwebviewBinding.inflate(inflater).getRoot();
        remove(web.findViewById(R.id.tv_top_title));
        assertMissing("tv_top_title", () -> ActivityXieyiwebviewBinding.bind(web));
    }

    /**
     * Assumes the view's parent is a ViewGroup.
     */
    private static void remove(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * The AssertionError from fail is not a NullPointerException, so binding without an error
     * escapes the catch and fails the test.
     */
    private static void assertMissing(String id, Runnable bind) {
        try {
            bind.run();
            fail("bound without " + id);
        } catch (NullPointerException e) {
            // The message carries the full resource name, meaning the package, then id/, then the
            // entry name.
            assertEquals("Missing required view with ID: com.allavex.app:id/" + id, e.getMessage());
        }
    }
}

/*
 * Drives the contacts form. A relation is picked for the second contact, then next is pressed
 * after each partial fill to check the order and text of the validation toasts. The second row's
 * choose button goes through the permission notice and prompt, and the picked contact is filled in
 * from an address-book provider registered under the contacts authority. The form is then sent and
 * the address screen opens.
 */
package com.allavex.app.ui.info.ziliao;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.SERVER;
import static com.allavex.app.TestEnv.dialogText;
import static com.allavex.app.TestEnv.form;
import static com.allavex.app.TestEnv.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LianXiRenActivityTest {
    private static final String[] READ_CONTACTS = {Manifest.permission.READ_CONTACTS};

    /** The phone's address book: id, name, number. */
    public static class AddressBook extends ContentProvider {
        /**
         * Numbers are stored with spaces, yet the form goes out with "13900139002", so the spaces
         * are removed on the way.
         */
        private static final String[][] PEOPLE = {{"1", "张三", "138 0013 8001"}, {"2", "李四", "139 0013 9002"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String id = uri.equals(Phone.CONTENT_URI) ? args[0] : uri.getLastPathSegment();
            // All three columns are returned whatever projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            for (String[] person : PEOPLE) {
                if (person[0].equals(id)) {
                    cursor.addRow(person);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the write methods do nothing since the
            // test only reads.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void checksRowsInOrderFillsTheAskingRowFromContactsThenSends() {
        String phone = "13900082001";
        TestEnv.login(phone);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        LianXiRenActivity activity = Robolectric.buildActivity(LianXiRenActivity.class).setup().get();
        TestEnv.await(() -> SERVER.user(phone).getAsJsonArray("track").toString().contains("CONTACT_INFO"));
        activity.findViewById(R.id.rl_lianxiren_guanxiq).performClick();
        pick(3);
        assertEquals("兄弟", ((TextView) activity.findViewById(R.id.tv_lianxiren_guanxiq)).getText().toString());

        // Fills build up step by step. With no name the first gap is the direct relative's name.
        // Ten digits are rejected and eleven pass for that number. For the other contact, twelve
        // digits are rejected.
        Object[][] steps = {{null, null, "请填写直系亲属联系人姓名"},
                {R.id.tv_lianxiren_namez, "张三", "请填写直系亲属联系人电话"},
                {R.id.tv_lianxiren_phonez, "1380013800", "请输入正确直系亲属手机号"},
                {R.id.tv_lianxiren_phonez, "13800138001", "请填写其他联系人姓名"},
                {R.id.tv_lianxiren_nameq, "李", "请填写其他联系人电话"},
                {R.id.tv_lianxiren_phoneq, "139001390021", "请输入正确其他联系人手机号"}};
        for (Object[] step : steps) {
            if (step[0] != null) {
                ((EditText) activity.findViewById((Integer) step[0])).setText((String) step[1]);
            }
            activity.findViewById(R.id.tv_lianxiren_xyb).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        TestEnv.settle();
        // None of the rejected presses sent anything.
        assertNull(form(phone, "contacts"));

        // 选择 on the second row: notice, system prompt, grant; the picked contact fills that row
        activity.findViewById(R.id.tv_lianxiren_xzq).performClick();
        dialogText("去授权").performClick();
        assertArrayEquals(READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The system prompt shows up as a started activity with the platform's request-permissions
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS);
        // The grant is reported by calling the callback directly; 0 in the results array is
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(10000, READ_CONTACTS, new int[]{0});
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is opened on the contacts uri; the reply names contact 2, which the provider
        // resolves to a name and a spaced number.
        assertEquals(2, asked.requestCode);
        assertEquals(ContactsContract.Contacts.CONTENT_URI, asked.intent.getData());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2")));

        // The picked number, with its spaces removed, now passes the eleven-digit check, so this
        // press sends the form.
        activity.findViewById(R.id.tv_lianxiren_xyb).performClick();
        TestEnv.await(activity::isFinishing);
        assertEquals(AddressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the first relation was not picked and goes out as its default "2"
        assertEquals("{\"relation1\":\"2\",\"relationName1\":\"张三\",\"relationMobile1\":\"13800138001\","
                + "\"relation2\":\"4\",\"relationName2\":\"李四\",\"relationMobile2\":\"13900139002\"}",
                form(phone, "contacts").toString());
    }
}

/*
 * Checks how the agreement text screen fills its title and body from the same three extras,
 * depending on the stored KEY_API value. For "1" the body is the first extra shown as HTML and the
 * title stays empty. For "15" and "22" it builds an authorization text from the extras, the stored
 * phone and the current time. For "8" the second extra becomes the title and the first the HTML
 * body.
 */
package com.allavex.app.ui.info;

import android.content.Intent;

import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.allavex.app.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class XieYiActivityTest {

    private static XieYiActivity start(String api) {
        // KEY_API is stored before the activity is built because the screen reads it during setup.
        SettingUtil.putString("KEY_API", api);
        Intent intent = new Intent()
                .putExtra("app/fqdkb/yaunfang/url", "<b>张三</b>")
                .putExtra("title", "110101199001011234")
                .putExtra("uid", "u-42");
        return Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
    }

    @Test
    public void textByKeyApi() {
        SettingUtil.putString("KEY_PHON", "13900050020");

        XieYiActivity html = start("1");
        // The "<b>张三</b>" extra is rendered as HTML, so the tags are gone and only 张三 is left.
        assertEquals("张三", text(html, R.id.tv_xieyi));
        assertEquals("", text(html, R.id.tv_top_title));

        String fifteen = text(start("15"), R.id.tv_xieyi);
        // In this branch the first extra appears with its tags literally, so the text is not
        // rendered as HTML here.
        assertTrue(fifteen.contains("1.授权人姓名:<b>张三</b>\n2.授权人身份证号:110101199001011234\n3.授权人手机号:13900050020\n"));
        assertTrue(fifteen.contains("5.您的登录账号：13900050020\n6.您的UID：u-42\n"));
        // The time is current, so only its format is matched; (?s) lets ".*" cross the newlines.
        assertTrue(fifteen.matches("(?s).*4\\.授权时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n.*"));

        String twentyTwo = text(start("22"), R.id.tv_xieyi);
        // With no trailing ".*", the signing date must be the very end of the text.
        assertTrue(twentyTwo.matches("(?s).*证件类型:身份证\n证件号码:110101199001011234\n授权人\\(电子签章\\) :<b>张三</b>\n签章日期:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(twentyTwo.contains("{"));

        XieYiActivity other = start("8");
        assertEquals("110101199001011234", text(other, R.id.tv_top_title));
        assertEquals("张三", text(other, R.id.tv_xieyi));
    }
}

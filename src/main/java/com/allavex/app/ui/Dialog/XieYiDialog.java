/*
 * The constructor builds the whole dialog: it loads the layout, turns the two bracketed agreement
 * names in the body into links, and wires both buttons. setClickListener must be called before a
 * button is tapped, because the handlers call mClickListener directly. The links read their urls
 * from SettingUtil when tapped, not when built, so a url cached after the dialog opens is still
 * used.
 */
package com.allavex.app.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.XieYiWebViewActivity;

/**
 * First-launch agreement dialog. 不同意 calls click(1), 同意 calls click(2); either closes it. Back
 * does not close it. The two agreement names in the text open the cached agreement pages.
 */
public class XieYiDialog extends Dialog {
    /**
     * Kept so a link tap can start the agreement activity.
     */
    private final Context context;
    ClickListener mClickListener;

    public XieYiDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xieyi);
        // Touches outside are ignored too; only the two buttons dismiss the dialog.
        setCancelable(false);

        String register = "《用户注册协议》";
        String privacy = "《隐私政策》";
        String content = "欢迎使用！在使用我们的服务前，请您仔细阅读并充分理解" + register + "和" + privacy
                + "，了解我们如何收集、使用、存储和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议的全部内容。";
        SpannableString spannableString = new SpannableString(content);
        // Span bounds come from indexOf on the same string and include the 《》 marks. Example: if
        // register starts at s, the span covers s to s+8, since 《用户注册协议》 is 8 characters; 《隐私政策》
        // gives 6.
        int start = content.indexOf(register);
        spannableString.setSpan(link("用户注册协议", "KEY_REGISTER"), start, start + register.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = content.indexOf(privacy);
        spannableString.setSpan(link("隐私政策", "KEY_PRIVACE"), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv_content = findViewById(R.id.tv_xieyi_dialog_content);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableString);

        findViewById(R.id.tv_xieyi_dialog_disagree).setOnClickListener(v -> {
            // Dismissing first means the listener runs with the dialog already closed.
            dismiss();
            mClickListener.click(1);
        });
        findViewById(R.id.tv_xieyi_dialog_agree).setOnClickListener(v -> {
            dismiss();
            mClickListener.click(2);
        });
    }

    /**
     * Opens the agreement url cached under key (by the splash's appConf) with its title.
     */
    private ClickableSpan link(String title, String key) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, XieYiWebViewActivity.class);
                intent.putExtra("title", title);
                // The url travels under this literal extra key, which must match the key the
                // receiving activity reads.
                intent.putExtra("app/fqdkb/yaunfang/url", SettingUtil.getStringno(key));
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Set after super, so this fixed colour, without underline, replaces the
                // TextView's default link style.
                ds.setColor(Color.parseColor("#2738FA"));
                ds.setUnderlineText(false);
            }
        };
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void click(int type);
    }
}

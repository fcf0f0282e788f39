/*
 * Inflates the toplayout binding into itself when built from XML; the back arrow finishes the
 * screen and setTitle writes the title text.
 */
package com.allavex.app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allavex.app.databinding.ToplayoutBinding;

/**
 * Title bar for layouts: a back arrow that finishes the hosting activity and a title.
 */
public class TopTitleBar extends LinearLayout {
    private ToplayoutBinding binding;

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = ToplayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The context is cast to Activity, so the bar has to be inflated with an activity context.
        binding.ivTopBack.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setTitle(String title) {
        binding.tvTopTitle.setText(title);
    }
}

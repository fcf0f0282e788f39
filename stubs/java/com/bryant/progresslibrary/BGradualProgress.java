// Stand-in for progresslibrary (com.bryant.progresslibrary.BGradualProgress): written from this project's call sites, only the members it calls.
package com.bryant.progresslibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (0 to 100). The project only binds it from a layout and calls none of
 * its own members, so it is a horizontal ProgressBar.
 */
public class BGradualProgress extends ProgressBar {

    public BGradualProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}

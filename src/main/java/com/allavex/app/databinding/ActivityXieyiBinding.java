/*
 * Binds R.layout.activity_xieyi, a LinearLayout root holding a TopTitleBar from the app's ui.base
 * package and a TextView. Callers inflate through either overload, which passes the tree to bind,
 * or call bind on a root they already have. bind checks the title bar first and then the text
 * view, and builds the binding only when both are found.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavex.app.R;
import com.allavex.app.ui.base.TopTitleBar;

public final class ActivityXieyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopTitleBar topXieyi;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Invoked solely from bind, once both children have been located.
   */
  private ActivityXieyiBinding(@NonNull LinearLayout rootView, @NonNull TopTitleBar topXieyi,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.topXieyi = topXieyi;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params. Attaching is left to the addView
    // below, so a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieyiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.top_xieyi;
      TopTitleBar topXieyi = ViewBindings.findChildViewById(rootView, id);
      if (topXieyi == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException at this
      // cast.
      return new ActivityXieyiBinding((LinearLayout) rootView, topXieyi, tvXieyi);
    }
    // For example, if top_xieyi is absent, the first lookup breaks out at once, tv_xieyi is never
    // searched, and the message ends in id/top_xieyi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

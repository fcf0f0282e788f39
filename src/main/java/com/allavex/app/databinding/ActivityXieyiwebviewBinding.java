/*
 * Binds R.layout.activity_xieyiwebview: a RelativeLayout root holding back and refresh ImageViews,
 * an included top bar, a ProgressBar, an inner RelativeLayout, a title TextView and a platform
 * WebView. The inflate overloads hand the tree to bind. bind searches the seven children in field
 * order, stops at the first absent one, and otherwise constructs the binding. Unlike the
 * bridge-based web view layout, there is no loading container here.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavex.app.R;

public final class ActivityXieyiwebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRefresh;

  /**
   * A nested binding produced by ToplayoutBinding.bind from the view found under R.id.ll11.
   */
  @NonNull
  public final ToplayoutBinding ll11;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final RelativeLayout rl22;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Called only by bind, once all seven lookups have returned views.
   */
  private ActivityXieyiwebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgRefresh, @NonNull ToplayoutBinding ll11, @NonNull ProgressBar pbWeb,
      @NonNull RelativeLayout rl22, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRefresh = imgRefresh;
    this.ll11 = ll11;
    this.pbWeb = pbWeb;
    this.rl22 = rl22;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieyiwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieyiwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only for layout params; the addView below attaches the root when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_xieyiwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieyiwebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ll11;
      // Only presence is tested on this plain View; the next line wraps it, before pb_web and the
      // later views are searched.
      View ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }
      ToplayoutBinding binding_ll11 = ToplayoutBinding.bind(ll11);

      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.rl22;
      RelativeLayout rl22 = ViewBindings.findChildViewById(rootView, id);
      if (rl22 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityXieyiwebviewBinding((RelativeLayout) rootView, imgBack, imgRefresh,
          binding_ll11, pbWeb, rl22, tvTitle, webview);
    }
    // id keeps the lookup that broke out. For example, if only tv_title is missing, back, refresh,
    // the top bar, the progress bar and rl22 were found but are discarded, and the message ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

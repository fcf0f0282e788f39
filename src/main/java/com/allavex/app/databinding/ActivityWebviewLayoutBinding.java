/*
 * Binds R.layout.activity_webview_layout, whose RelativeLayout root holds back and refresh
 * ImageViews, an included top bar, a loading LinearLayout, a ProgressBar, an inner RelativeLayout,
 * a title TextView and a jsbridge BridgeWebView. inflate builds the tree and forwards it to bind.
 * bind resolves the eight children in field order and constructs the binding only when none is
 * missing. The included top bar is exposed as its own ToplayoutBinding rather than as a view, so
 * its contents are reached through ll11.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.allavex.app.R;

public final class ActivityWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRefresh;

  /**
   * A nested binding built by ToplayoutBinding.bind from the view found under R.id.ll11, not the
   * view itself.
   */
  @NonNull
  public final ToplayoutBinding ll11;

  @NonNull
  public final LinearLayout llWebviewLoading;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final RelativeLayout rl22;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BridgeWebView webview;

  private ActivityWebviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgRefresh, @NonNull ToplayoutBinding ll11,
      @NonNull LinearLayout llWebviewLoading, @NonNull ProgressBar pbWeb,
      @NonNull RelativeLayout rl22, @NonNull TextView tvTitle, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRefresh = imgRefresh;
    this.ll11 = ll11;
    this.llWebviewLoading = llWebviewLoading;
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
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params, and false keeps it from
    // attaching. The addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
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
      // Fetched as a plain View because only its presence is checked here; the typed wrapper is
      // made on the next step, before the loading layout and the rest are searched.
      View ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }
      ToplayoutBinding binding_ll11 = ToplayoutBinding.bind(ll11);

      id = R.id.ll_webview_loading;
      LinearLayout llWebviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewLoading == null) {
        break missingId;
      }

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
      BridgeWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // escapes instead of the missing-view message.
      return new ActivityWebviewLayoutBinding((RelativeLayout) rootView, imgBack, imgRefresh,
          binding_ll11, llWebviewLoading, pbWeb, rl22, tvTitle, webview);
    }
    // id names the first lookup that came back null. For example, if only webview is absent, seven
    // lookups and the nested top-bar binding succeed but are discarded, and the message ends in
    // id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

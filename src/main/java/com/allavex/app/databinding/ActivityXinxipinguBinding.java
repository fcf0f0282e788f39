/*
 * Binds R.layout.activity_xinxipingu: a RelativeLayout root with four ImageViews, four
 * BGradualProgress views from the progresslibrary package and one TextView. inflate builds the
 * tree and passes it to bind. bind resolves all nine children in field order and builds the
 * binding only when every one is present. Callers reach the views through the public final fields,
 * which are set once and do not change.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;
import com.allavex.app.R;

public final class ActivityXinxipinguBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four images are separate fields, checked in the order 1, 2, 3, 4.
   */
  @NonNull
  public final ImageView ivXinxipinggu1;

  @NonNull
  public final ImageView ivXinxipinggu2;

  @NonNull
  public final ImageView ivXinxipinggu3;

  @NonNull
  public final ImageView ivXinxipinggu4;

  /**
   * The progress views, like the images, are looked up one by one in the order progress,
   * progress2, progress3, progress4, so a gap is reported at the lowest missing one.
   */
  @NonNull
  public final BGradualProgress progress;

  @NonNull
  public final BGradualProgress progress2;

  @NonNull
  public final BGradualProgress progress3;

  @NonNull
  public final BGradualProgress progress4;

  @NonNull
  public final TextView tvXinxipingguTis;

  /**
   * bind is the only caller, and it calls this constructor only after all nine views exist.
   */
  private ActivityXinxipinguBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivXinxipinggu1, @NonNull ImageView ivXinxipinggu2,
      @NonNull ImageView ivXinxipinggu3, @NonNull ImageView ivXinxipinggu4,
      @NonNull BGradualProgress progress, @NonNull BGradualProgress progress2,
      @NonNull BGradualProgress progress3, @NonNull BGradualProgress progress4,
      @NonNull TextView tvXinxipingguTis) {
    this.rootView = rootView;
    this.ivXinxipinggu1 = ivXinxipinggu1;
    this.ivXinxipinggu2 = ivXinxipinggu2;
    this.ivXinxipinggu3 = ivXinxipinggu3;
    this.ivXinxipinggu4 = ivXinxipinggu4;
    this.progress = progress;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.tvXinxipingguTis = tvXinxipingguTis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXinxipinguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXinxipinguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching. Attaching
    // is done by the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_xinxipingu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXinxipinguBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The four image lookups come first; if any of them fails, none of the progress views or the
      // text view is searched.
      id = R.id.iv_xinxipinggu1;
      ImageView ivXinxipinggu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinxipinggu1 == null) {
        break missingId;
      }

      id = R.id.iv_xinxipinggu2;
      ImageView ivXinxipinggu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinxipinggu2 == null) {
        break missingId;
      }

      id = R.id.iv_xinxipinggu3;
      ImageView ivXinxipinggu3 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinxipinggu3 == null) {
        break missingId;
      }

      id = R.id.iv_xinxipinggu4;
      ImageView ivXinxipinggu4 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinxipinggu4 == null) {
        break missingId;
      }

      id = R.id.progress;
      BGradualProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      BGradualProgress progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      BGradualProgress progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      BGradualProgress progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.tv_xinxipinggu_tis;
      TextView tvXinxipingguTis = ViewBindings.findChildViewById(rootView, id);
      if (tvXinxipingguTis == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityXinxipinguBinding((RelativeLayout) rootView, ivXinxipinggu1, ivXinxipinggu2,
          ivXinxipinggu3, ivXinxipinggu4, progress, progress2, progress3, progress4,
          tvXinxipingguTis);
    }
    // id still holds the failed lookup. For example, if progress3 is missing, the four images and
    // two progress views were found but are dropped, tv_xinxipinggu_tis is never searched, and the
    // message ends in id/progress3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

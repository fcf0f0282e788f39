/*
 * Binds the banner_item layout, whose ConstraintLayout root holds a single ImageView, and exposes
 * that image as a final field. Both inflate overloads end in bind. bind resolves the image by ID
 * and throws a NullPointerException with the resource name if it is absent.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavex.app.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanneritem;

  private BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanneritem) {
    this.rootView = rootView;
    this.ivBanneritem = ivBanneritem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the children of rootView and their descendants, so this ID must sit
      // below the root, not on the root itself.
      id = R.id.iv_banneritem;
      ImageView ivBanneritem = ViewBindings.findChildViewById(rootView, id);
      if (ivBanneritem == null) {
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, ivBanneritem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

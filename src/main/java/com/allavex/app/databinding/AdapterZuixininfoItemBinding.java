/*
 * Binds the adapter_zuixininfo_item layout, a RelativeLayout root with one TextView, to typed
 * fields. inflate builds the tree and calls bind. bind looks up the single child and either
 * constructs the binding or throws a NullPointerException naming the missing ID.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavex.app.R;

public final class AdapterZuixininfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvZuixininfoItemAdapterName;

  private AdapterZuixininfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvZuixininfoItemAdapterName) {
    this.rootView = rootView;
    this.tvZuixininfoItemAdapterName = tvZuixininfoItemAdapterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZuixininfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZuixininfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when a parent is given, so the parent contributes
    // layout params only.
    View root = inflater.inflate(R.layout.adapter_zuixininfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZuixininfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, id always holds this value when the break is taken.
      id = R.id.tv_zuixininfo_item_adapter_name;
      TextView tvZuixininfoItemAdapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvZuixininfoItemAdapterName == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new AdapterZuixininfoItemBinding((RelativeLayout) rootView, tvZuixininfoItemAdapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

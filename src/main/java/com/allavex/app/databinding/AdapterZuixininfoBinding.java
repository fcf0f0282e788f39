/*
 * Binds the adapter_zuixininfo layout, whose LinearLayout root contains a MyGridView and two
 * TextViews, and exposes them as final fields. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each child by ID in order and either builds the binding or
 * throws, naming the first ID it could not find.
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
import com.allavex.app.Utils.MyGridView;

public final class AdapterZuixininfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gvZuixininfoAdapter;

  /**
   * Same object as rootView: the root LinearLayout is exposed under this name as well.
   */
  @NonNull
  public final LinearLayout llZuixininfoAdapter;

  @NonNull
  public final TextView tvZuixininfoAdapterHouzi;

  @NonNull
  public final TextView tvZuixininfoAdapterName;

  private AdapterZuixininfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvZuixininfoAdapter, @NonNull LinearLayout llZuixininfoAdapter,
      @NonNull TextView tvZuixininfoAdapterHouzi, @NonNull TextView tvZuixininfoAdapterName) {
    this.rootView = rootView;
    this.gvZuixininfoAdapter = gvZuixininfoAdapter;
    this.llZuixininfoAdapter = llZuixininfoAdapter;
    this.tvZuixininfoAdapterHouzi = tvZuixininfoAdapterHouzi;
    this.tvZuixininfoAdapterName = tvZuixininfoAdapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZuixininfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZuixininfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zuixininfo, parent, false);
    // parent is nullable in the signature, yet attachToParent true needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZuixininfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grid is checked first, so if it and a TextView are both absent, the error names the
      // grid's ID.
      id = R.id.gv_zuixininfo_adapter;
      MyGridView gvZuixininfoAdapter = ViewBindings.findChildViewById(rootView, id);
      if (gvZuixininfoAdapter == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup is made and id is left unchanged; a
      // root of another type fails here with ClassCastException rather than the missing-view
      // error.
      LinearLayout llZuixininfoAdapter = (LinearLayout) rootView;

      id = R.id.tv_zuixininfo_adapter_houzi;
      TextView tvZuixininfoAdapterHouzi = ViewBindings.findChildViewById(rootView, id);
      if (tvZuixininfoAdapterHouzi == null) {
        break missingId;
      }

      id = R.id.tv_zuixininfo_adapter_name;
      TextView tvZuixininfoAdapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvZuixininfoAdapterName == null) {
        break missingId;
      }

      return new AdapterZuixininfoBinding((LinearLayout) rootView, gvZuixininfoAdapter,
          llZuixininfoAdapter, tvZuixininfoAdapterHouzi, tvZuixininfoAdapterName);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // com.allavex.app:id/tv_zuixininfo_adapter_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_checkproduct layout, a RelativeLayout root containing a GridView and a
 * TextView, and exposes both as final fields. The inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind. bind resolves the grid, then the text view. It
 * either builds the binding or throws a NullPointerException naming the first ID not found.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavex.app.R;

public final class DialogCheckproductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvCheckproductDialog;

  @NonNull
  public final TextView tvCheckproductDialogSubmit;

  private DialogCheckproductBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvCheckproductDialog, @NonNull TextView tvCheckproductDialogSubmit) {
    this.rootView = rootView;
    this.gvCheckproductDialog = gvCheckproductDialog;
    this.tvCheckproductDialogSubmit = tvCheckproductDialogSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_checkproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the root stays attached to parent
    // while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static DialogCheckproductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last ID tried is still readable after a break.
    int id;
    missingId: {
      id = R.id.gv_checkproduct_dialog;
      GridView gvCheckproductDialog = ViewBindings.findChildViewById(rootView, id);
      if (gvCheckproductDialog == null) {
        break missingId;
      }

      id = R.id.tv_checkproduct_dialog_submit;
      TextView tvCheckproductDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckproductDialogSubmit == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so every field of the binding is non-null.
      return new DialogCheckproductBinding((RelativeLayout) rootView, gvCheckproductDialog,
          tvCheckproductDialogSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

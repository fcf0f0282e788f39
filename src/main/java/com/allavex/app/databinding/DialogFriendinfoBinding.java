/*
 * Binds the dialog_friendinfo layout, a LinearLayout root with an EditText, an ImageView, a
 * ListView, a RelativeLayout and three TextViews, to typed final fields. Both inflate overloads
 * inflate the layout and pass the root to bind, which looks up the seven children in a fixed
 * order. The first lookup that returns null ends the search. Its ID is turned into a resource name
 * for the exception, and no binding is created. When all seven are found, the constructor stores
 * each view once, so callers hold references into this one tree.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavex.app.R;

public final class DialogFriendinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInfoDialogShenfen;

  @NonNull
  public final ImageView ivInfoDialogDis;

  @NonNull
  public final ListView lvInfoDialogValue;

  /**
   * A nested layout, not the root; its absence stops binding like any other child.
   */
  @NonNull
  public final RelativeLayout rlInfodialogEdtex1;

  @NonNull
  public final TextView tvInfoDialogItemname;

  @NonNull
  public final TextView tvInfoDialogName;

  @NonNull
  public final TextView tvInfoDialogSubmit;

  private DialogFriendinfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInfoDialogShenfen, @NonNull ImageView ivInfoDialogDis,
      @NonNull ListView lvInfoDialogValue, @NonNull RelativeLayout rlInfodialogEdtex1,
      @NonNull TextView tvInfoDialogItemname, @NonNull TextView tvInfoDialogName,
      @NonNull TextView tvInfoDialogSubmit) {
    // The constructor is private, so instances come only from bind, which passes views it has
    // already checked as non-null.
    this.rootView = rootView;
    this.etInfoDialogShenfen = etInfoDialogShenfen;
    this.ivInfoDialogDis = ivInfoDialogDis;
    this.lvInfoDialogValue = lvInfoDialogValue;
    this.rlInfodialogEdtex1 = rlInfodialogEdtex1;
    this.tvInfoDialogItemname = tvInfoDialogItemname;
    this.tvInfoDialogName = tvInfoDialogName;
    this.tvInfoDialogSubmit = tvInfoDialogSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_friendinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several of the seven lookups could fail at once, but only the first in this order is
      // reported, from the EditText first to the submit TextView last, so fixing one may reveal
      // the next.
      id = R.id.et_info_dialog_shenfen;
      EditText etInfoDialogShenfen = ViewBindings.findChildViewById(rootView, id);
      if (etInfoDialogShenfen == null) {
        break missingId;
      }

      id = R.id.iv_info_dialog_dis;
      ImageView ivInfoDialogDis = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDialogDis == null) {
        break missingId;
      }

      id = R.id.lv_info_dialog_value;
      ListView lvInfoDialogValue = ViewBindings.findChildViewById(rootView, id);
      if (lvInfoDialogValue == null) {
        break missingId;
      }

      id = R.id.rl_infodialog_edtex1;
      // The lookup infers its result type from this variable, so a view with this ID that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout rlInfodialogEdtex1 = ViewBindings.findChildViewById(rootView, id);
      if (rlInfodialogEdtex1 == null) {
        break missingId;
      }

      id = R.id.tv_info_dialog_itemname;
      TextView tvInfoDialogItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDialogItemname == null) {
        break missingId;
      }

      id = R.id.tv_info_dialog_name;
      TextView tvInfoDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDialogName == null) {
        break missingId;
      }

      id = R.id.tv_info_dialog_submit;
      TextView tvInfoDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDialogSubmit == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a LinearLayout, matching getRoot's
      // return type.
      return new DialogFriendinfoBinding((LinearLayout) rootView, etInfoDialogShenfen,
          ivInfoDialogDis, lvInfoDialogValue, rlInfodialogEdtex1, tvInfoDialogItemname,
          tvInfoDialogName, tvInfoDialogSubmit);
    }
    // Reached only through break. The message carries the full resource name, e.g.
    // com.allavex.app:id/tv_info_dialog_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

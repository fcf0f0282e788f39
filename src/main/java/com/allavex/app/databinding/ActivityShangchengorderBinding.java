/*
 * Binds R.layout.activity_shangchengorder to typed fields: a LinearLayout root holding a
 * MyListView and three TextViews. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also be given a root that was inflated elsewhere. bind resolves every child before
 * the constructor runs, so an instance exists only when all four views were found. Its fields are
 * final and set once.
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
import com.allavex.app.Utils.MyListView;

public final class ActivityShangchengorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView lvShangchengorderTx;

  @NonNull
  public final TextView tvShangchengorderTx;

  @NonNull
  public final TextView tvShangchengorderTxmoney;

  @NonNull
  public final TextView tvShangchengorderTxnum;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ActivityShangchengorderBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvShangchengorderTx, @NonNull TextView tvShangchengorderTx,
      @NonNull TextView tvShangchengorderTxmoney, @NonNull TextView tvShangchengorderTxnum) {
    this.rootView = rootView;
    this.lvShangchengorderTx = lvShangchengorderTx;
    this.tvShangchengorderTx = tvShangchengorderTx;
    this.tvShangchengorderTxmoney = tvShangchengorderTxmoney;
    this.tvShangchengorderTxnum = tvShangchengorderTxnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShangchengorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to build layout params
    // from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShangchengorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching; attaching happens below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_shangchengorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShangchengorderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_shangchengorder_tx;
      MyListView lvShangchengorderTx = ViewBindings.findChildViewById(rootView, id);
      if (lvShangchengorderTx == null) {
        break missingId;
      }

      id = R.id.tv_shangchengorder_tx;
      TextView tvShangchengorderTx = ViewBindings.findChildViewById(rootView, id);
      if (tvShangchengorderTx == null) {
        break missingId;
      }

      id = R.id.tv_shangchengorder_txmoney;
      TextView tvShangchengorderTxmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvShangchengorderTxmoney == null) {
        break missingId;
      }

      id = R.id.tv_shangchengorder_txnum;
      TextView tvShangchengorderTxnum = ViewBindings.findChildViewById(rootView, id);
      if (tvShangchengorderTxnum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityShangchengorderBinding((LinearLayout) rootView, lvShangchengorderTx,
          tvShangchengorderTx, tvShangchengorderTxmoney, tvShangchengorderTxnum);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // tv_shangchengorder_txmoney is absent, the first two lookups pass, id stays at
    // R.id.tv_shangchengorder_txmoney, and the message ends in id/tv_shangchengorder_txmoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the adapter_tx_item layout, a RelativeLayout root holding four TextViews, so callers reach
 * those views through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each required child by ID and throws with
 * the missing ID's name when one is absent; otherwise it constructs the binding once.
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

public final class AdapterTxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTxitemClick;

  @NonNull
  public final TextView tvTxitemMoney;

  @NonNull
  public final TextView tvTxitemName;

  @NonNull
  public final TextView tvTxitemTs;

  private AdapterTxItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTxitemClick,
      @NonNull TextView tvTxitemMoney, @NonNull TextView tvTxitemName,
      @NonNull TextView tvTxitemTs) {
    this.rootView = rootView;
    this.tvTxitemClick = tvTxitemClick;
    this.tvTxitemMoney = tvTxitemMoney;
    this.tvTxitemName = tvTxitemName;
    this.tvTxitemTs = tvTxitemTs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until some later parent assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // attaching is done by addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_tx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTxItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the first child in
    // this fixed order that was not found.
    missingId: {
      id = R.id.tv_txitem_click;
      TextView tvTxitemClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTxitemClick == null) {
        break missingId;
      }

      id = R.id.tv_txitem_money;
      TextView tvTxitemMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTxitemMoney == null) {
        break missingId;
      }

      id = R.id.tv_txitem_name;
      TextView tvTxitemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTxitemName == null) {
        break missingId;
      }

      id = R.id.tv_txitem_ts;
      TextView tvTxitemTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTxitemTs == null) {
        break missingId;
      }

      return new AdapterTxItemBinding((RelativeLayout) rootView, tvTxitemClick, tvTxitemMoney,
          tvTxitemName, tvTxitemTs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

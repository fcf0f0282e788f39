/*
 * Wraps the ConstraintLayout root of R.layout.activity_wyyinsizhengce without exposing any child
 * views, so getRoot is the only access the binding gives. Both inflate overloads end in bind,
 * which checks the root for null and casts it.
 */
package com.allavex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allavex.app.R;

public final class ActivityWyyinsizhengceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWyyinsizhengceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWyyinsizhengceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWyyinsizhengceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added here, not by the inflater, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wyyinsizhengce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWyyinsizhengceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
    return new ActivityWyyinsizhengceBinding((ConstraintLayout) rootView);
  }
}

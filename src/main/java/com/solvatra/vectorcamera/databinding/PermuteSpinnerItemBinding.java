/*
 * Binds permute_spinner_item, a layout consisting of one TextView. The root is exposed both
 * through getRoot and as text1, so bind needs no id lookup.
 */
package com.solvatra.vectorcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvatra.vectorcamera.R;

public final class PermuteSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private PermuteSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermuteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermuteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the TextView is returned; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.permute_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermuteSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Rejects a null root before any cast.
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    // Both fields hold the same view; a root that is not a TextView throws ClassCastException.
    return new PermuteSpinnerItemBinding((TextView) rootView, text1);
  }
}

/*
 * Binds effect_picker_header, a layout whose root is itself a TextView. The header field and the
 * root are the same view, so bind performs no child lookup.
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

public final class EffectPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerView;

  private EffectPickerHeaderBinding(@NonNull TextView rootView, @NonNull TextView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the TextView itself; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.effect_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectPickerHeaderBinding bind(@NonNull View rootView) {
    // A null root throws at once, since no lookup would report it otherwise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView headerView = (TextView) rootView;

    // Both fields point at one object; a root that is not a TextView throws ClassCastException.
    return new EffectPickerHeaderBinding((TextView) rootView, headerView);
  }
}

/*
 * Binds the effect_picker_cell layout, a FrameLayout root holding a TextView, a plain View and an
 * ImageView. The inflate methods inflate the layout and pass its root to bind. bind finds the
 * three children by id and returns a binding only if all exist, otherwise throwing with the name
 * of the first one missing.
 */
package com.solvatra.vectorcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.vectorcamera.R;

public final class EffectPickerCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View selectedOutline;

  @NonNull
  public final ImageView thumbnailView;

  private EffectPickerCellBinding(@NonNull FrameLayout rootView, @NonNull TextView nameView,
      @NonNull View selectedOutline, @NonNull ImageView thumbnailView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.selectedOutline = selectedOutline;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectPickerCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no layout parameters from one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectPickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent layout parameters while
    // keeping the cell detached; addView below is the only attach path, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.effect_picker_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectPickerCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // Checks nameView, then selectedOutline, then thumbnailView; a missing one breaks out here
    // with id still set to it.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.selectedOutline;
      View selectedOutline = ViewBindings.findChildViewById(rootView, id);
      if (selectedOutline == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; a different root type throws ClassCastException.
      return new EffectPickerCellBinding((FrameLayout) rootView, nameView, selectedOutline,
          thumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

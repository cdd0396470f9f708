/*
 * Gives typed access to the customize_permute layout: a LinearLayout root holding three Spinner
 * views, one CheckBox and a done Button. Construction happens only in bind, which the two inflate
 * methods call after inflating. bind looks up each child by id in a fixed order, and the first one
 * it cannot find aborts construction with a NullPointerException naming that id, so a returned
 * binding never has a null field.
 */
package com.solvatra.vectorcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.vectorcamera.R;

public final class CustomizePermuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner blueSourceSpinner;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox flipHueCheckbox;

  @NonNull
  public final Spinner greenSourceSpinner;

  @NonNull
  public final Spinner redSourceSpinner;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private CustomizePermuteBinding(@NonNull LinearLayout rootView, @NonNull Spinner blueSourceSpinner,
      @NonNull Button doneButton, @NonNull CheckBox flipHueCheckbox,
      @NonNull Spinner greenSourceSpinner, @NonNull Spinner redSourceSpinner) {
    this.rootView = rootView;
    this.blueSourceSpinner = blueSourceSpinner;
    this.doneButton = doneButton;
    this.flipHueCheckbox = flipHueCheckbox;
    this.greenSourceSpinner = greenSourceSpinner;
    this.redSourceSpinner = redSourceSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizePermuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizePermuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is this layout's root, not parent. A true
    // attachToParent then adds it by hand, which fails on a null parent.
    View root = inflater.inflate(R.layout.customize_permute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizePermuteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // The lookups run blue, done, flip, green, then red; only the first absent view is named even
    // if several are missing.
    missingId: {
      id = R.id.blueSourceSpinner;
      Spinner blueSourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (blueSourceSpinner == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.flipHueCheckbox;
      CheckBox flipHueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flipHueCheckbox == null) {
        break missingId;
      }

      id = R.id.greenSourceSpinner;
      Spinner greenSourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (greenSourceSpinner == null) {
        break missingId;
      }

      id = R.id.redSourceSpinner;
      Spinner redSourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (redSourceSpinner == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new CustomizePermuteBinding((LinearLayout) rootView, blueSourceSpinner, doneButton,
          flipHueCheckbox, greenSourceSpinner, redSourceSpinner);
    }
    // Converts the remembered id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

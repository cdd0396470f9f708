/*
 * Binds the customize_palette layout, a LinearLayout root with add, remove and done buttons, a
 * ColorSwatchRow and a CheckBox, to final fields. Callers either inflate the layout here or pass
 * an already inflated view to bind. Both paths go through bind, which finds each child by id among
 * the root's descendants and fails with the first missing id's name.
 */
package com.solvatra.vectorcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.vectorcamera.ColorSwatchRow;
import com.solvatra.vectorcamera.R;

public final class CustomizePaletteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addColorButton;

  @NonNull
  public final ColorSwatchRow colorSwatches;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button removeColorButton;

  @NonNull
  public final CheckBox solidCheckbox;

  private CustomizePaletteBinding(@NonNull LinearLayout rootView, @NonNull Button addColorButton,
      @NonNull ColorSwatchRow colorSwatches, @NonNull Button doneButton,
      @NonNull Button removeColorButton, @NonNull CheckBox solidCheckbox) {
    this.rootView = rootView;
    this.addColorButton = addColorButton;
    this.colorSwatches = colorSwatches;
    this.doneButton = doneButton;
    this.removeColorButton = removeColorButton;
    this.solidCheckbox = solidCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizePaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizePaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs as its argument. When attachToParent is true the root is added by hand, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.customize_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizePaletteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // A break from any step below skips the constructor call and falls through to the exception
    // code after this block.
    missingId: {
      id = R.id.addColorButton;
      Button addColorButton = ViewBindings.findChildViewById(rootView, id);
      if (addColorButton == null) {
        break missingId;
      }

      id = R.id.colorSwatches;
      ColorSwatchRow colorSwatches = ViewBindings.findChildViewById(rootView, id);
      if (colorSwatches == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.removeColorButton;
      Button removeColorButton = ViewBindings.findChildViewById(rootView, id);
      if (removeColorButton == null) {
        break missingId;
      }

      id = R.id.solidCheckbox;
      // This is the last required child; only when it is found as well does control reach the
      // constructor below.
      CheckBox solidCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (solidCheckbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, since the field and getRoot are typed that way.
      return new CustomizePaletteBinding((LinearLayout) rootView, addColorButton, colorSwatches,
          doneButton, removeColorButton, solidCheckbox);
    }
    // The message carries the resource name rather than the integer, for example the name of
    // R.id.colorSwatches when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

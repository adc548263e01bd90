/*
 * Gives typed access to the item_choose_day layout, a LinearLayout root with a CheckBox and an
 * ImageView. Both inflate overloads hand the inflated root to bind. bind looks up the CheckBox
 * first and then the image, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemChooseDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so callers can read and set its checked state through this field without a
   * cast.
   */
  @NonNull
  public final CheckBox chooseDayName;

  @NonNull
  public final ImageView chooseDayUsedIV;

  private ItemChooseDayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chooseDayName,
      @NonNull ImageView chooseDayUsedIV) {
    this.rootView = rootView;
    this.chooseDayName = chooseDayName;
    this.chooseDayUsedIV = chooseDayUsedIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only shapes the layout params. The next lines attach the
    // root on request, and a null parent fails at addView in that case.
    View root = inflater.inflate(R.layout.item_choose_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this lookup runs first, a layout missing both views reports chooseDayName.
      id = R.id.chooseDayName;
      CheckBox chooseDayName = ViewBindings.findChildViewById(rootView, id);
      if (chooseDayName == null) {
        break missingId;
      }

      id = R.id.chooseDayUsedIV;
      ImageView chooseDayUsedIV = ViewBindings.findChildViewById(rootView, id);
      if (chooseDayUsedIV == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemChooseDayBinding((LinearLayout) rootView, chooseDayName, chooseDayUsedIV);
    }
    // id still holds the ID from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

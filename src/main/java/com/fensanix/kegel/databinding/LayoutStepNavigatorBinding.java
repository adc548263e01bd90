/*
 * Wraps the step-navigator layout, a LinearLayout with three image buttons, in typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind. bind looks up
 * centerBtn, leftBtn and rightBtn in that order and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class LayoutStepNavigatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton centerBtn;

  @NonNull
  public final AppCompatImageButton leftBtn;

  @NonNull
  public final AppCompatImageButton rightBtn;

  private LayoutStepNavigatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton centerBtn, @NonNull AppCompatImageButton leftBtn,
      @NonNull AppCompatImageButton rightBtn) {
    // Fields are final and assigned once here. The private constructor means only bind can create
    // an instance, after it has checked every view.
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_step_navigator, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. This runs before bind, so the view is added to parent even if
      // bind then throws for a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepNavigatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.centerBtn;
      AppCompatImageButton centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        // The first null lookup jumps past the return with id still holding the missing view's id,
        // which the code after the block reports.
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatImageButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatImageButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new LayoutStepNavigatorBinding((LinearLayout) rootView, centerBtn, leftBtn, rightBtn);
    }
    // getResourceName converts that id into the resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

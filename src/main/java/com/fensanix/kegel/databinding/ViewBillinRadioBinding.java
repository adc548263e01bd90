/*
 * Wraps the billing radio layout with only its LinearLayout root exposed, since bind looks up no
 * children.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;

public final class ViewBillinRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBillinRadioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillinRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillinRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_billin_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillinRadioBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check throws a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view, so a root of any other type throws
    // ClassCastException.
    return new ViewBillinRadioBinding((LinearLayout) rootView);
  }
}

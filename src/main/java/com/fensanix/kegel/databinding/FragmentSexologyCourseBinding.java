/*
 * Wraps the ConstraintLayout root of the fragment_sexology_course layout, either by inflating that
 * layout or by wrapping a view already inflated from it. Both inflate overloads end in bind, and
 * the root is the only view this binding exposes.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;

public final class FragmentSexologyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSexologyCourseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexologyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexologyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // check below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sexology_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexologyCourseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSexologyCourseBinding((ConstraintLayout) rootView);
  }
}

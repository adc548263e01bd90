/*
 * Wraps a layout whose root view is itself an InternalRecyclerView, so the binding holds that one
 * view twice, as the getRoot result and as courseDetailsPageRV. Both inflate overloads end in
 * bind, which can also be called directly on an existing root.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;

public final class FragmentCourseDetailsPageBinding implements ViewBinding {
  @NonNull
  private final InternalRecyclerView rootView;

  @NonNull
  public final InternalRecyclerView courseDetailsPageRV;

  private FragmentCourseDetailsPageBinding(@NonNull InternalRecyclerView rootView,
      @NonNull InternalRecyclerView courseDetailsPageRV) {
    this.rootView = rootView;
    this.courseDetailsPageRV = courseDetailsPageRV;
  }

  @Override
  @NonNull
  public InternalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout parameters, and attaching is done
    // by addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_details_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so no child lookup happens, and a root of any other type fails
    // here with a ClassCastException.
    InternalRecyclerView courseDetailsPageRV = (InternalRecyclerView) rootView;

    return new FragmentCourseDetailsPageBinding((InternalRecyclerView) rootView, courseDetailsPageRV);
  }
}

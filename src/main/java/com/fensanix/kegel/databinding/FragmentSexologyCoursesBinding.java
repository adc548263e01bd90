/*
 * Gives typed access to the sexology-courses layout's course list and toolbar. inflate creates the
 * layout, and bind looks up both children and builds the holder through the private constructor. A
 * missing child throws with its resource name.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextedToolbar;

public final class FragmentSexologyCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under this id has a different class, the assignment in bind fails with
   * ClassCastException, because the lookup casts to the declared type.
   */
  @NonNull
  public final InternalRecyclerView sexologyCourseRV;

  @NonNull
  public final TextedToolbar sexologyCourseToolBar;

  private FragmentSexologyCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull InternalRecyclerView sexologyCourseRV,
      @NonNull TextedToolbar sexologyCourseToolBar) {
    this.rootView = rootView;
    this.sexologyCourseRV = sexologyCourseRV;
    this.sexologyCourseToolBar = sexologyCourseToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexologyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexologyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. If attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_sexology_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexologyCoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // sexologyCourseRV is tried first. If it is missing, the toolbar is never looked up.
    missingId: {
      id = R.id.sexologyCourseRV;
      InternalRecyclerView sexologyCourseRV = ViewBindings.findChildViewById(rootView, id);
      if (sexologyCourseRV == null) {
        break missingId;
      }

      id = R.id.sexologyCourseToolBar;
      TextedToolbar sexologyCourseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (sexologyCourseToolBar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, or it throws
      // ClassCastException.
      return new FragmentSexologyCoursesBinding((ConstraintLayout) rootView, sexologyCourseRV,
          sexologyCourseToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

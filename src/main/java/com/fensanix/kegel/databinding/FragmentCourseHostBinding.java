/*
 * Binds R.layout.fragment_course_host, whose ConstraintLayout root holds two FrameLayout
 * containers and one MaterialButton, to final fields. inflate produces the tree and passes it to
 * bind, which requires all three children and throws naming the first one it cannot find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCourseHostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout courseHostAudiContainer;

  @NonNull
  public final FrameLayout courseHostTextContainer;

  @NonNull
  public final MaterialButton toggleWithMusicBtn;

  private FragmentCourseHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout courseHostAudiContainer,
      @NonNull FrameLayout courseHostTextContainer,
      @NonNull MaterialButton toggleWithMusicBtn) {
    this.rootView = rootView;
    this.courseHostAudiContainer = courseHostAudiContainer;
    this.courseHostTextContainer = courseHostTextContainer;
    this.toggleWithMusicBtn = toggleWithMusicBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added by hand after inflating
   * with attaching off.
   */
  @NonNull
  public static FragmentCourseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Order matters for the error: if none of the three views exists, id is still
    // R.id.courseHostAudiContainer when the block is left, so that is the one reported.
    missingId: {
      id = R.id.courseHostAudiContainer;
      FrameLayout courseHostAudiContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseHostAudiContainer == null) {
        break missingId;
      }

      id = R.id.courseHostTextContainer;
      FrameLayout courseHostTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseHostTextContainer == null) {
        break missingId;
      }

      id = R.id.toggleWithMusicBtn;
      MaterialButton toggleWithMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleWithMusicBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new FragmentCourseHostBinding((ConstraintLayout) rootView, courseHostAudiContainer,
          courseHostTextContainer, toggleWithMusicBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example ending in
    // id/toggleWithMusicBtn when only that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

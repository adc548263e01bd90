/*
 * Gives typed access to the lesson host layout: two FrameLayout containers and a ProgressBar under
 * a ConstraintLayout root. inflate builds the tree and hands its root to bind, which finds the
 * three children by id in declaration order and either constructs the binding or throws, naming
 * the first one missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

@SuppressWarnings("all")
public final class FragmentLessonHostBinding implements ViewBinding {
  /**
   * No public field aliases the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout courseHostAudiContainer;

  @NonNull
  public final FrameLayout courseHostTextContainer;

  @NonNull
  public final ProgressBar lessonHostProgressView;

  /**
   * Private, so bind is the only caller in this file and every argument has already been found.
   */
  private FragmentLessonHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout courseHostAudiContainer, @NonNull FrameLayout courseHostTextContainer,
      @NonNull ProgressBar lessonHostProgressView) {
    this.rootView = rootView;
    this.courseHostAudiContainer = courseHostAudiContainer;
    this.courseHostTextContainer = courseHostTextContainer;
    this.lessonHostProgressView = lessonHostProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_lesson_host, parent, false);
    // A true flag with a null parent throws on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in this order, so if both containers are missing the error names
      // courseHostAudiContainer.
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

      id = R.id.lessonHostProgressView;
      ProgressBar lessonHostProgressView = ViewBindings.findChildViewById(rootView, id);
      if (lessonHostProgressView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root that is not a ConstraintLayout
      // passes the lookups and then fails with ClassCastException at this point.
      return new FragmentLessonHostBinding((ConstraintLayout) rootView, courseHostAudiContainer,
          courseHostTextContainer, lessonHostProgressView);
    }
    // id still holds the id of the failed lookup, because break leaves the labeled block right
    // after the assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

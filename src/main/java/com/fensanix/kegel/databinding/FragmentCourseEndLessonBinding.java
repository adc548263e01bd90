/*
 * Gives typed access to six views of the end-of-lesson layout, whose root is a ConstraintLayout.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and either returns a binding that holds all six or throws, naming the first id it could
 * not find. A constructed binding therefore has only final, non-null public fields, which callers
 * can read without checks.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class FragmentCourseEndLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endLessonBlur;

  @NonNull
  public final MaterialButton endLessonButton;

  @NonNull
  public final ShapeableImageView endLessonImageView;

  @NonNull
  public final LinearLayout endLessonRateViewContainer;

  @NonNull
  public final ScaleRatingBar endLessonRatingBar;

  @NonNull
  public final TextView endLessonTitleTV;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCourseEndLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endLessonBlur, @NonNull MaterialButton endLessonButton,
      @NonNull ShapeableImageView endLessonImageView,
      @NonNull LinearLayout endLessonRateViewContainer, @NonNull ScaleRatingBar endLessonRatingBar,
      @NonNull TextView endLessonTitleTV) {
    this.rootView = rootView;
    this.endLessonBlur = endLessonBlur;
    this.endLessonButton = endLessonButton;
    this.endLessonImageView = endLessonImageView;
    this.endLessonRateViewContainer = endLessonRateViewContainer;
    this.endLessonRatingBar = endLessonRatingBar;
    this.endLessonTitleTV = endLessonTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseEndLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseEndLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the layout parameters without the inflater attaching the view;
    // addView attaches it afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_end_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseEndLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break leaves the failing id behind; if
      // endLessonButton is absent, id still holds R.id.endLessonButton when control leaves the
      // block.
      id = R.id.endLessonBlur;
      // findChildViewById is generic, so this assignment casts the result to ImageView; a view
      // with this id but another class throws ClassCastException rather than breaking out.
      ImageView endLessonBlur = ViewBindings.findChildViewById(rootView, id);
      if (endLessonBlur == null) {
        break missingId;
      }

      id = R.id.endLessonButton;
      MaterialButton endLessonButton = ViewBindings.findChildViewById(rootView, id);
      if (endLessonButton == null) {
        break missingId;
      }

      id = R.id.endLessonImageView;
      ShapeableImageView endLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (endLessonImageView == null) {
        break missingId;
      }

      id = R.id.endLessonRateViewContainer;
      LinearLayout endLessonRateViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (endLessonRateViewContainer == null) {
        break missingId;
      }

      id = R.id.endLessonRatingBar;
      ScaleRatingBar endLessonRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (endLessonRatingBar == null) {
        break missingId;
      }

      id = R.id.endLessonTitleTV;
      TextView endLessonTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (endLessonTitleTV == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FragmentCourseEndLessonBinding((ConstraintLayout) rootView, endLessonBlur,
          endLessonButton, endLessonImageView, endLessonRateViewContainer, endLessonRatingBar,
          endLessonTitleTV);
    }
    // Converts the numeric id into its resource name, so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_all_week_lesson_complete layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and calls the private constructor only after every lookup has succeeded. A caller that already
 * holds an inflated tree can call bind directly, and getRoot hands back that same
 * ConstraintLayout.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentAllWeekLessonCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allWeekLessonCompleteButton;

  @NonNull
  public final AppCompatTextView allWeekLessonCompleteDescription;

  @NonNull
  public final AppCompatImageView allWeekLessonCompleteImage;

  @NonNull
  public final AppCompatTextView allWeekLessonCompleteTitle;

  @NonNull
  public final ContainerToolbar allWeekLessonCompleteToolbar;

  private FragmentAllWeekLessonCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allWeekLessonCompleteButton,
      @NonNull AppCompatTextView allWeekLessonCompleteDescription,
      @NonNull AppCompatImageView allWeekLessonCompleteImage,
      @NonNull AppCompatTextView allWeekLessonCompleteTitle,
      @NonNull ContainerToolbar allWeekLessonCompleteToolbar) {
    this.rootView = rootView;
    this.allWeekLessonCompleteButton = allWeekLessonCompleteButton;
    this.allWeekLessonCompleteDescription = allWeekLessonCompleteDescription;
    this.allWeekLessonCompleteImage = allWeekLessonCompleteImage;
    this.allWeekLessonCompleteTitle = allWeekLessonCompleteTitle;
    this.allWeekLessonCompleteToolbar = allWeekLessonCompleteToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllWeekLessonCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllWeekLessonCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for it, but attaching is left
    // off. With attachment on, the inflater would return the parent instead of the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_all_week_lesson_complete, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllWeekLessonCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.allWeekLessonCompleteButton;
      // If a view has this id but a different class, this assignment throws ClassCastException
      // rather than taking the missing-id path.
      MaterialButton allWeekLessonCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (allWeekLessonCompleteButton == null) {
        break missingId;
      }

      id = R.id.allWeekLessonCompleteDescription;
      AppCompatTextView allWeekLessonCompleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (allWeekLessonCompleteDescription == null) {
        break missingId;
      }

      id = R.id.allWeekLessonCompleteImage;
      AppCompatImageView allWeekLessonCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (allWeekLessonCompleteImage == null) {
        break missingId;
      }

      id = R.id.allWeekLessonCompleteTitle;
      AppCompatTextView allWeekLessonCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (allWeekLessonCompleteTitle == null) {
        break missingId;
      }

      id = R.id.allWeekLessonCompleteToolbar;
      ContainerToolbar allWeekLessonCompleteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (allWeekLessonCompleteToolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentAllWeekLessonCompleteBinding((ConstraintLayout) rootView,
          allWeekLessonCompleteButton, allWeekLessonCompleteDescription, allWeekLessonCompleteImage,
          allWeekLessonCompleteTitle, allWeekLessonCompleteToolbar);
    }
    // Example message: "Missing required view with ID:
    // com.fensanix.kegel:id/allWeekLessonCompleteTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, so when several are absent they are
    // reported one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

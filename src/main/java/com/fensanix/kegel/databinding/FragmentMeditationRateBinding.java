/*
 * Wraps the view tree inflated from R.layout.fragment_meditation_rate in an object that holds
 * typed references to its ConstraintLayout root and six child views, so callers need no repeated
 * lookups. Both inflate overloads build the tree and pass it to bind, which can also be called
 * directly on a tree inflated elsewhere. bind looks up each child by id and either returns a
 * complete instance or throws. The fields are final and set once by the private constructor, so an
 * instance stays tied to the tree it was built from.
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

public final class FragmentMeditationRateBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is private and exposed through getRoot, whose return type
   * narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endLessonTitleTV;

  @NonNull
  public final ImageView meditationRateBlur;

  @NonNull
  public final MaterialButton meditationRateContinueButton;

  @NonNull
  public final ShapeableImageView meditationRateImageView;

  @NonNull
  public final ScaleRatingBar meditationRateRatingBar;

  @NonNull
  public final LinearLayout meditationRateViewContainer;

  private FragmentMeditationRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endLessonTitleTV, @NonNull ImageView meditationRateBlur,
      @NonNull MaterialButton meditationRateContinueButton,
      @NonNull ShapeableImageView meditationRateImageView,
      @NonNull ScaleRatingBar meditationRateRatingBar,
      @NonNull LinearLayout meditationRateViewContainer) {
    this.rootView = rootView;
    this.endLessonTitleTV = endLessonTitleTV;
    this.meditationRateBlur = meditationRateBlur;
    this.meditationRateContinueButton = meditationRateContinueButton;
    this.meditationRateImageView = meditationRateImageView;
    this.meditationRateRatingBar = meditationRateRatingBar;
    this.meditationRateViewContainer = meditationRateViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here and done by hand below, so bind gets the layout's own root rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_meditation_rate, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationRateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the return with id still set to the first id not found,
    // so the exception below names exactly that view; the lookups after it are skipped.
    missingId: {
      id = R.id.endLessonTitleTV;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another class under this id throws ClassCastException rather than yielding null.
      TextView endLessonTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (endLessonTitleTV == null) {
        break missingId;
      }

      id = R.id.meditationRateBlur;
      ImageView meditationRateBlur = ViewBindings.findChildViewById(rootView, id);
      if (meditationRateBlur == null) {
        break missingId;
      }

      id = R.id.meditationRateContinueButton;
      MaterialButton meditationRateContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (meditationRateContinueButton == null) {
        break missingId;
      }

      id = R.id.meditationRateImageView;
      ShapeableImageView meditationRateImageView = ViewBindings.findChildViewById(rootView, id);
      if (meditationRateImageView == null) {
        break missingId;
      }

      id = R.id.meditationRateRatingBar;
      ScaleRatingBar meditationRateRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (meditationRateRatingBar == null) {
        break missingId;
      }

      id = R.id.meditationRateViewContainer;
      LinearLayout meditationRateViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (meditationRateViewContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout; any other root throws ClassCastException here, after the lookups.
      return new FragmentMeditationRateBinding((ConstraintLayout) rootView, endLessonTitleTV,
          meditationRateBlur, meditationRateContinueButton, meditationRateImageView,
          meditationRateRatingBar, meditationRateViewContainer);
    }
    // Turns the id into "package:type/entry" form, for example
    // "com.fensanix.kegel:id/endLessonTitleTV", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

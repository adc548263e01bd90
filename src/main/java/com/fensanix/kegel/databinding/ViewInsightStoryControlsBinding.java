/*
 * Wraps one inflated view_insight_story_controls layout rooted at a ConstraintLayout, giving typed
 * access to a title, a description and four image-and-text pairs named for the top, bottom, left
 * and right sides. inflate inflates without attaching, optionally adds the result to the parent,
 * then calls bind, which checks the ten child ids one by one and throws on the first one absent.
 * The root itself is also exposed as insightStoryControls, so that field and getRoot() return the
 * same view. All references are final and set once in the private constructor.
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

public final class ViewInsightStoryControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout insightStoryControls;

  @NonNull
  public final AppCompatTextView insightStoryDescriptionTV;

  @NonNull
  public final AppCompatImageView insightStoryTaBottomIV;

  @NonNull
  public final AppCompatTextView insightStoryTapBottomTV;

  @NonNull
  public final AppCompatImageView insightStoryTapLeftIV;

  @NonNull
  public final AppCompatTextView insightStoryTapLeftTV;

  @NonNull
  public final AppCompatImageView insightStoryTapRightIV;

  @NonNull
  public final AppCompatTextView insightStoryTapRightTV;

  @NonNull
  public final AppCompatImageView insightStoryTapTopIV;

  @NonNull
  public final AppCompatTextView insightStoryTapTopTV;

  @NonNull
  public final AppCompatTextView insightStoryTitleTV;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ViewInsightStoryControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout insightStoryControls,
      @NonNull AppCompatTextView insightStoryDescriptionTV,
      @NonNull AppCompatImageView insightStoryTaBottomIV,
      @NonNull AppCompatTextView insightStoryTapBottomTV,
      @NonNull AppCompatImageView insightStoryTapLeftIV,
      @NonNull AppCompatTextView insightStoryTapLeftTV,
      @NonNull AppCompatImageView insightStoryTapRightIV,
      @NonNull AppCompatTextView insightStoryTapRightTV,
      @NonNull AppCompatImageView insightStoryTapTopIV,
      @NonNull AppCompatTextView insightStoryTapTopTV,
      @NonNull AppCompatTextView insightStoryTitleTV) {
    this.rootView = rootView;
    this.insightStoryControls = insightStoryControls;
    this.insightStoryDescriptionTV = insightStoryDescriptionTV;
    this.insightStoryTaBottomIV = insightStoryTaBottomIV;
    this.insightStoryTapBottomTV = insightStoryTapBottomTV;
    this.insightStoryTapLeftIV = insightStoryTapLeftIV;
    this.insightStoryTapLeftTV = insightStoryTapLeftTV;
    this.insightStoryTapRightIV = insightStoryTapRightIV;
    this.insightStoryTapRightTV = insightStoryTapRightTV;
    this.insightStoryTapTopIV = insightStoryTapTopIV;
    this.insightStoryTapTopTV = insightStoryTapTopTV;
    this.insightStoryTitleTV = insightStoryTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightStoryControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightStoryControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView afterwards
    // instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_insight_story_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsightStoryControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // This cast comes first, before any lookup, so a root that is not a ConstraintLayout fails
      // with a ClassCastException even when every child id exists; the constructor call below
      // casts the same object again.
      ConstraintLayout insightStoryControls = (ConstraintLayout) rootView;

      // The checks run in the order the constructor takes its arguments, so for a layout missing
      // both insightStoryTapLeftTV and insightStoryTitleTV, only insightStoryTapLeftTV is named in
      // the error.
      id = R.id.insightStoryDescriptionTV;
      AppCompatTextView insightStoryDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryDescriptionTV == null) {
        break missingId;
      }

      id = R.id.insightStoryTaBottomIV;
      AppCompatImageView insightStoryTaBottomIV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTaBottomIV == null) {
        break missingId;
      }

      id = R.id.insightStoryTapBottomTV;
      AppCompatTextView insightStoryTapBottomTV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTapBottomTV == null) {
        break missingId;
      }

      id = R.id.insightStoryTapLeftIV;
      AppCompatImageView insightStoryTapLeftIV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTapLeftIV == null) {
        break missingId;
      }

      id = R.id.insightStoryTapLeftTV;
      AppCompatTextView insightStoryTapLeftTV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTapLeftTV == null) {
        break missingId;
      }

      id = R.id.insightStoryTapRightIV;
      AppCompatImageView insightStoryTapRightIV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTapRightIV == null) {
        break missingId;
      }

      id = R.id.insightStoryTapRightTV;
      AppCompatTextView insightStoryTapRightTV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTapRightTV == null) {
        break missingId;
      }

      id = R.id.insightStoryTapTopIV;
      AppCompatImageView insightStoryTapTopIV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTapTopIV == null) {
        break missingId;
      }

      id = R.id.insightStoryTapTopTV;
      AppCompatTextView insightStoryTapTopTV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTapTopTV == null) {
        break missingId;
      }

      id = R.id.insightStoryTitleTV;
      AppCompatTextView insightStoryTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryTitleTV == null) {
        break missingId;
      }

      return new ViewInsightStoryControlsBinding((ConstraintLayout) rootView, insightStoryControls,
          insightStoryDescriptionTV, insightStoryTaBottomIV, insightStoryTapBottomTV,
          insightStoryTapLeftIV, insightStoryTapLeftTV, insightStoryTapRightIV,
          insightStoryTapRightTV, insightStoryTapTopIV, insightStoryTapTopTV, insightStoryTitleTV);
    }
    // id is definitely assigned here because every break follows an assignment to it;
    // getResourceName maps it back to its name, and an id unknown to the resources would raise
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second hero step layout, giving typed, non-null fields for its seven named views,
 * including the custom StepDynamicView. inflate, with or without a parent, inflates the layout and
 * passes the result to bind; bind checks the ids in a fixed order, reports the first absent one by
 * resource name, and calls the private constructor only when none is missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StepDynamicView;
import com.fensanix.kegel.views.TextToolbar;

/**
 * No state beyond the root and seven view references, all final and set once by the constructor.
 */
public final class FragmentPracticeHeroStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button practiceHeroStep2ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceHeroStep2ContinueGradient;

  @NonNull
  public final NestedScrollView practiceHeroStep2NestedScrollView;

  /**
   * A custom view class; the view under its id must be of that type, since the lookup result is
   * cast to it.
   */
  @NonNull
  public final StepDynamicView practiceHeroStep2StepDynamicView;

  @NonNull
  public final TextView practiceHeroStep2SubtitleTextToolbar;

  @NonNull
  public final TextView practiceHeroStep2TextView;

  @NonNull
  public final TextToolbar practiceHeroStep2Toolbar;

  /**
   * Private, so bind is the only source of instances and every argument has been null-checked.
   */
  private FragmentPracticeHeroStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button practiceHeroStep2ContinueBtn,
      @NonNull AppCompatImageView practiceHeroStep2ContinueGradient,
      @NonNull NestedScrollView practiceHeroStep2NestedScrollView,
      @NonNull StepDynamicView practiceHeroStep2StepDynamicView,
      @NonNull TextView practiceHeroStep2SubtitleTextToolbar,
      @NonNull TextView practiceHeroStep2TextView, @NonNull TextToolbar practiceHeroStep2Toolbar) {
    this.rootView = rootView;
    this.practiceHeroStep2ContinueBtn = practiceHeroStep2ContinueBtn;
    this.practiceHeroStep2ContinueGradient = practiceHeroStep2ContinueGradient;
    this.practiceHeroStep2NestedScrollView = practiceHeroStep2NestedScrollView;
    this.practiceHeroStep2StepDynamicView = practiceHeroStep2StepDynamicView;
    this.practiceHeroStep2SubtitleTextToolbar = practiceHeroStep2SubtitleTextToolbar;
    this.practiceHeroStep2TextView = practiceHeroStep2TextView;
    this.practiceHeroStep2Toolbar = practiceHeroStep2Toolbar;
  }

  /**
   * Returns the ConstraintLayout passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container-derived layout params and no attachment.
   */
  @NonNull
  public static FragmentPracticeHeroStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be given, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentPracticeHeroStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate hands back the layout root, not parent; parent is used
    // only to build suitable layout params.
    View root = inflater.inflate(R.layout.fragment_practice_hero_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and directly bound roots go through the same checks.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all seven ids; its type is checked
   * only by the cast after the lookups.
   */
  @NonNull
  public static FragmentPracticeHeroStep2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before the lookup keeps the break's id accurate: with only the gradient
      // missing, id stays R.id.practiceHeroStep2ContinueGradient.
      id = R.id.practiceHeroStep2ContinueBtn;
      Button practiceHeroStep2ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep2ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep2ContinueGradient;
      AppCompatImageView practiceHeroStep2ContinueGradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep2ContinueGradient == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep2NestedScrollView;
      NestedScrollView practiceHeroStep2NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep2NestedScrollView == null) {
        break missingId;
      }

      // Checked fourth of seven; an earlier miss means this id is never looked up and never
      // reported.
      id = R.id.practiceHeroStep2StepDynamicView;
      StepDynamicView practiceHeroStep2StepDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep2StepDynamicView == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep2SubtitleTextToolbar;
      TextView practiceHeroStep2SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep2SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep2TextView;
      TextView practiceHeroStep2TextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep2TextView == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep2Toolbar;
      TextToolbar practiceHeroStep2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep2Toolbar == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters.
      return new FragmentPracticeHeroStep2Binding((ConstraintLayout) rootView,
          practiceHeroStep2ContinueBtn, practiceHeroStep2ContinueGradient,
          practiceHeroStep2NestedScrollView, practiceHeroStep2StepDynamicView,
          practiceHeroStep2SubtitleTextToolbar, practiceHeroStep2TextView, practiceHeroStep2Toolbar);
    }
    // Reached only via break; the id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

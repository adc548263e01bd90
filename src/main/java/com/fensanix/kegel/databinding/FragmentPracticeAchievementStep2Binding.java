/*
 * Gives typed, final access to the views of the fragment_practice_achievement_step2 layout, so a
 * screen can use them without repeating id lookups. Both inflate overloads end in bind, and bind
 * can also be given a root that was inflated elsewhere. bind resolves eight child views in a fixed
 * order and builds the object only when all of them are found; otherwise it throws an exception
 * naming the first absent id. Nothing changes after construction, and getRoot returns the same
 * root that was bound.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeAchievementStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView practiceAchievementStep2AchievementsTextView;

  @NonNull
  public final TextView practiceAchievementStep2BodyText;

  @NonNull
  public final Button practiceAchievementStep2ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceAchievementStep2Gradient;

  @NonNull
  public final NestedScrollView practiceAchievementStep2NestedScrollView;

  @NonNull
  public final AppCompatTextView practiceAchievementStep2ShareButton;

  @NonNull
  public final TextView practiceAchievementStep2SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceAchievementStep2Toolbar;

  private FragmentPracticeAchievementStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView practiceAchievementStep2AchievementsTextView,
      @NonNull TextView practiceAchievementStep2BodyText,
      @NonNull Button practiceAchievementStep2ContinueBtn,
      @NonNull AppCompatImageView practiceAchievementStep2Gradient,
      @NonNull NestedScrollView practiceAchievementStep2NestedScrollView,
      @NonNull AppCompatTextView practiceAchievementStep2ShareButton,
      @NonNull TextView practiceAchievementStep2SubtitleTextToolbar,
      @NonNull TextToolbar practiceAchievementStep2Toolbar) {
    this.rootView = rootView;
    this.practiceAchievementStep2AchievementsTextView = practiceAchievementStep2AchievementsTextView;
    this.practiceAchievementStep2BodyText = practiceAchievementStep2BodyText;
    this.practiceAchievementStep2ContinueBtn = practiceAchievementStep2ContinueBtn;
    this.practiceAchievementStep2Gradient = practiceAchievementStep2Gradient;
    this.practiceAchievementStep2NestedScrollView = practiceAchievementStep2NestedScrollView;
    this.practiceAchievementStep2ShareButton = practiceAchievementStep2ShareButton;
    this.practiceAchievementStep2SubtitleTextToolbar = practiceAchievementStep2SubtitleTextToolbar;
    this.practiceAchievementStep2Toolbar = practiceAchievementStep2Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeAchievementStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeAchievementStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and the call
    // returns the layout root itself; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_practice_achievement_step2, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here, so a parent is
      // required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeAchievementStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the absent view's id;
    // the block ends in a return, so the code after it runs only on a break.
    missingId: {
      id = R.id.practiceAchievementStep2AchievementsTextView;
      AppCompatTextView practiceAchievementStep2AchievementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2AchievementsTextView == null) {
        break missingId;
      }

      // Order decides the message: if both the body text and the continue button are absent, the
      // break happens here first and only the body text's id is reported.
      id = R.id.practice_achievement_step_2_body_text;
      TextView practiceAchievementStep2BodyText = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2BodyText == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep2ContinueBtn;
      Button practiceAchievementStep2ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep2Gradient;
      AppCompatImageView practiceAchievementStep2Gradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2Gradient == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep2NestedScrollView;
      NestedScrollView practiceAchievementStep2NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2NestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep2ShareButton;
      AppCompatTextView practiceAchievementStep2ShareButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2ShareButton == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep2SubtitleTextToolbar;
      TextView practiceAchievementStep2SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep2Toolbar;
      TextToolbar practiceAchievementStep2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2Toolbar == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root that is not a ConstraintLayout but has
      // every child fails with ClassCastException rather than the missing-view message.
      return new FragmentPracticeAchievementStep2Binding((ConstraintLayout) rootView,
          practiceAchievementStep2AchievementsTextView, practiceAchievementStep2BodyText,
          practiceAchievementStep2ContinueBtn, practiceAchievementStep2Gradient,
          practiceAchievementStep2NestedScrollView, practiceAchievementStep2ShareButton,
          practiceAchievementStep2SubtitleTextToolbar, practiceAchievementStep2Toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as an unchecked NullPointerException at bind time, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

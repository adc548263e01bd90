/*
 * Wraps the fruit timer step layout so callers get typed, non-null references to its fourteen
 * named views and its ConstraintLayout root. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks each required id up in a fixed order and stops at the first one that is
 * absent, turning that id into its resource name for the exception. Only when every lookup
 * succeeds does the private constructor run, so an instance never holds a null field.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.screens.course.practice.fruit.timer.PracticeFruitTimerView;
import com.fensanix.kegel.views.TextToolbar;

/**
 * Holds references only: each field is set once by the constructor to the view bind found under
 * the matching id, and the views themselves belong to the inflated hierarchy.
 */
public final class FragmentPracticeFruitTimerStepBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose ConstraintLayout return type narrows the View required by
   * ViewBinding so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, found below the root by id, so a layout lacking this id makes
   * bind throw rather than leave the field null.
   */
  @NonNull
  public final PracticeFruitTimerView practiceFruitTimer;

  @NonNull
  public final AppCompatImageView practiceFruitTimerBottomGradient;

  @NonNull
  public final Button practiceFruitTimerIGotItButton;

  @NonNull
  public final AppCompatImageView practiceFruitTimerIcon;

  @NonNull
  public final LinearLayout practiceFruitTimerLinearScrollContainer;

  @NonNull
  public final NestedScrollView practiceFruitTimerNestedScrollView;

  @NonNull
  public final TextView practiceFruitTimerSubtitleTextToolbar;

  @NonNull
  public final TextView practiceFruitTimerTextView;

  @NonNull
  public final LinearLayout practiceFruitTimerTipContainer;

  @NonNull
  public final TextView practiceFruitTimerTipTV;

  @NonNull
  public final AppCompatTextView practiceFruitTimerTitle;

  @NonNull
  public final TextToolbar practiceFruitTimerToolbar;

  @NonNull
  public final Button practiceFruitTimerWeFailedButton;

  /**
   * Barrier is a ConstraintLayout helper rather than a visible widget, yet bind requires its id
   * just like the other views.
   */
  @NonNull
  public final Barrier practiceStepGreenListBarrier;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPracticeFruitTimerStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull PracticeFruitTimerView practiceFruitTimer,
      @NonNull AppCompatImageView practiceFruitTimerBottomGradient,
      @NonNull Button practiceFruitTimerIGotItButton,
      @NonNull AppCompatImageView practiceFruitTimerIcon,
      @NonNull LinearLayout practiceFruitTimerLinearScrollContainer,
      @NonNull NestedScrollView practiceFruitTimerNestedScrollView,
      @NonNull TextView practiceFruitTimerSubtitleTextToolbar,
      @NonNull TextView practiceFruitTimerTextView,
      @NonNull LinearLayout practiceFruitTimerTipContainer,
      @NonNull TextView practiceFruitTimerTipTV, @NonNull AppCompatTextView practiceFruitTimerTitle,
      @NonNull TextToolbar practiceFruitTimerToolbar,
      @NonNull Button practiceFruitTimerWeFailedButton, @NonNull Barrier practiceStepGreenListBarrier) {
    this.rootView = rootView;
    this.practiceFruitTimer = practiceFruitTimer;
    this.practiceFruitTimerBottomGradient = practiceFruitTimerBottomGradient;
    this.practiceFruitTimerIGotItButton = practiceFruitTimerIGotItButton;
    this.practiceFruitTimerIcon = practiceFruitTimerIcon;
    this.practiceFruitTimerLinearScrollContainer = practiceFruitTimerLinearScrollContainer;
    this.practiceFruitTimerNestedScrollView = practiceFruitTimerNestedScrollView;
    this.practiceFruitTimerSubtitleTextToolbar = practiceFruitTimerSubtitleTextToolbar;
    this.practiceFruitTimerTextView = practiceFruitTimerTextView;
    this.practiceFruitTimerTipContainer = practiceFruitTimerTipContainer;
    this.practiceFruitTimerTipTV = practiceFruitTimerTipTV;
    this.practiceFruitTimerTitle = practiceFruitTimerTitle;
    this.practiceFruitTimerToolbar = practiceFruitTimerToolbar;
    this.practiceFruitTimerWeFailedButton = practiceFruitTimerWeFailedButton;
    this.practiceStepGreenListBarrier = practiceStepGreenListBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a container and is
   * not attached to anything.
   */
  @NonNull
  public static FragmentPracticeFruitTimerStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentPracticeFruitTimerStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root instead of parent;
    // passing parent still lets the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.fragment_practice_fruit_timer_step, parent, false);
    if (attachToParent) {
      // Adding by hand afterwards gives the same attachment while keeping root as the value bound
      // below.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout missing any id fails exactly as a
    // directly bound view would.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; rootView must be a ConstraintLayout, or the cast
   * before the constructor throws ClassCastException even after all fourteen lookups succeed.
   */
  @NonNull
  public static FragmentPracticeFruitTimerStepBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so it always names the view being sought; if the timer and
      // gradient are found but the I-got-it button is not, the break leaves id at
      // R.id.practiceFruitTimerIGotItButton.
      id = R.id.practiceFruitTimer;
      // findChildViewById searches below rootView and returns null on no match; its result is cast
      // to the local's type, so a view of another type under this id throws ClassCastException
      // here instead of breaking out.
      PracticeFruitTimerView practiceFruitTimer = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimer == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerBottomGradient;
      AppCompatImageView practiceFruitTimerBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerBottomGradient == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerIGotItButton;
      Button practiceFruitTimerIGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerIGotItButton == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerIcon;
      AppCompatImageView practiceFruitTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerIcon == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerLinearScrollContainer;
      LinearLayout practiceFruitTimerLinearScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerLinearScrollContainer == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerNestedScrollView;
      NestedScrollView practiceFruitTimerNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerNestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerSubtitleTextToolbar;
      TextView practiceFruitTimerSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerTextView;
      TextView practiceFruitTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerTextView == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerTipContainer;
      LinearLayout practiceFruitTimerTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerTipContainer == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerTipTV;
      TextView practiceFruitTimerTipTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerTipTV == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerTitle;
      AppCompatTextView practiceFruitTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerTitle == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerToolbar;
      TextToolbar practiceFruitTimerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerToolbar == null) {
        break missingId;
      }

      id = R.id.practiceFruitTimerWeFailedButton;
      Button practiceFruitTimerWeFailedButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceFruitTimerWeFailedButton == null) {
        break missingId;
      }

      // Final check; getting past it means all fourteen views were found.
      id = R.id.practiceStepGreenListBarrier;
      Barrier practiceStepGreenListBarrier = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListBarrier == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      return new FragmentPracticeFruitTimerStepBinding((ConstraintLayout) rootView,
          practiceFruitTimer, practiceFruitTimerBottomGradient, practiceFruitTimerIGotItButton,
          practiceFruitTimerIcon, practiceFruitTimerLinearScrollContainer,
          practiceFruitTimerNestedScrollView, practiceFruitTimerSubtitleTextToolbar,
          practiceFruitTimerTextView, practiceFruitTimerTipContainer, practiceFruitTimerTipTV,
          practiceFruitTimerTitle, practiceFruitTimerToolbar, practiceFruitTimerWeFailedButton,
          practiceStepGreenListBarrier);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message points at the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

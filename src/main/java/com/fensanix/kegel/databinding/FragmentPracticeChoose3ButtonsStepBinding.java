/*
 * Holds typed references to one layout's three buttons, its bold text view, its toolbar and its
 * subtitle view, built from either a fresh inflation or an existing root view. Both inflate
 * overloads funnel into bind, which finds each child by id and throws on the first one missing, so
 * every field of a constructed binding is non-null. The root is kept private and returned by
 * getRoot.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeChoose3ButtonsStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView practiceChoose3ButtonsBoldTextView;

  @NonNull
  public final Button practiceChoose3ButtonsBottomButton;

  @NonNull
  public final Button practiceChoose3ButtonsCentralButton;

  @NonNull
  public final TextView practiceChoose3ButtonsSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceChoose3ButtonsTextToolbar;

  @NonNull
  public final Button practiceChoose3ButtonsTopButton;

  private FragmentPracticeChoose3ButtonsStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView practiceChoose3ButtonsBoldTextView,
      @NonNull Button practiceChoose3ButtonsBottomButton,
      @NonNull Button practiceChoose3ButtonsCentralButton,
      @NonNull TextView practiceChoose3ButtonsSubtitleTextToolbar,
      @NonNull TextToolbar practiceChoose3ButtonsTextToolbar,
      @NonNull Button practiceChoose3ButtonsTopButton) {
    this.rootView = rootView;
    this.practiceChoose3ButtonsBoldTextView = practiceChoose3ButtonsBoldTextView;
    this.practiceChoose3ButtonsBottomButton = practiceChoose3ButtonsBottomButton;
    this.practiceChoose3ButtonsCentralButton = practiceChoose3ButtonsCentralButton;
    this.practiceChoose3ButtonsSubtitleTextToolbar = practiceChoose3ButtonsSubtitleTextToolbar;
    this.practiceChoose3ButtonsTextToolbar = practiceChoose3ButtonsTextToolbar;
    this.practiceChoose3ButtonsTopButton = practiceChoose3ButtonsTopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeChoose3ButtonsStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeChoose3ButtonsStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only shapes its layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_practice_choose_3_buttons_step, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeChoose3ButtonsStepBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null. If both the bold text view and the
      // top button are missing, the first check breaks, and the message names only the bold text
      // view's id.
      id = R.id.practiceChoose3ButtonsBoldTextView;
      AppCompatTextView practiceChoose3ButtonsBoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceChoose3ButtonsBoldTextView == null) {
        break missingId;
      }

      id = R.id.practiceChoose3ButtonsBottomButton;
      Button practiceChoose3ButtonsBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceChoose3ButtonsBottomButton == null) {
        break missingId;
      }

      id = R.id.practiceChoose3ButtonsCentralButton;
      Button practiceChoose3ButtonsCentralButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceChoose3ButtonsCentralButton == null) {
        break missingId;
      }

      id = R.id.practiceChoose3ButtonsSubtitleTextToolbar;
      TextView practiceChoose3ButtonsSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceChoose3ButtonsSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceChoose3ButtonsTextToolbar;
      TextToolbar practiceChoose3ButtonsTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceChoose3ButtonsTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceChoose3ButtonsTopButton;
      Button practiceChoose3ButtonsTopButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceChoose3ButtonsTopButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentPracticeChoose3ButtonsStepBinding((ConstraintLayout) rootView,
          practiceChoose3ButtonsBoldTextView, practiceChoose3ButtonsBottomButton,
          practiceChoose3ButtonsCentralButton, practiceChoose3ButtonsSubtitleTextToolbar,
          practiceChoose3ButtonsTextToolbar, practiceChoose3ButtonsTopButton);
    }
    // The numeric id is resolved to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

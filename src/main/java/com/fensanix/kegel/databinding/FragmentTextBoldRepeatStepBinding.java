/*
 * Binds the bold-repeat practice step layout and exposes five children as typed fields: a
 * TextView, a Button, a subtitle TextView, a TextToolbar and an AppCompatTextView. Both inflate
 * overloads end in bind, which looks up the children in declaration order and builds the holder
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class FragmentTextBoldRepeatStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView practiceStepBoldRepeatBtn;

  @NonNull
  public final Button practiceStepBoldRepeatContinueBtn;

  @NonNull
  public final TextView practiceStepBoldRepeatSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceStepBoldRepeatTextToolbar;

  @NonNull
  public final AppCompatTextView practiceStepBoldRepeatTextView;

  /**
   * Private constructor; only bind creates instances, after all five children have been found.
   */
  private FragmentTextBoldRepeatStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView practiceStepBoldRepeatBtn,
      @NonNull Button practiceStepBoldRepeatContinueBtn,
      @NonNull TextView practiceStepBoldRepeatSubtitleTextToolbar,
      @NonNull TextToolbar practiceStepBoldRepeatTextToolbar,
      @NonNull AppCompatTextView practiceStepBoldRepeatTextView) {
    this.rootView = rootView;
    this.practiceStepBoldRepeatBtn = practiceStepBoldRepeatBtn;
    this.practiceStepBoldRepeatContinueBtn = practiceStepBoldRepeatContinueBtn;
    this.practiceStepBoldRepeatSubtitleTextToolbar = practiceStepBoldRepeatSubtitleTextToolbar;
    this.practiceStepBoldRepeatTextToolbar = practiceStepBoldRepeatTextToolbar;
    this.practiceStepBoldRepeatTextView = practiceStepBoldRepeatTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBoldRepeatStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBoldRepeatStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is attached by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_bold_repeat_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBoldRepeatStepBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first writes its id, so a break leaves id set to the view that was
    // missing. If only the continue button is absent, the message names
    // practiceStepBoldRepeatContinueBtn.
    missingId: {
      id = R.id.practiceStepBoldRepeatBtn;
      TextView practiceStepBoldRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldRepeatBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepBoldRepeatContinueBtn;
      Button practiceStepBoldRepeatContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldRepeatContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepBoldRepeatSubtitleTextToolbar;
      TextView practiceStepBoldRepeatSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldRepeatSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepBoldRepeatTextToolbar;
      TextToolbar practiceStepBoldRepeatTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldRepeatTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepBoldRepeatTextView;
      // findChildViewById casts unchecked to the declared type, so a view under this id that is
      // not an AppCompatTextView throws ClassCastException here rather than reaching the break.
      AppCompatTextView practiceStepBoldRepeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldRepeatTextView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws ClassCastException otherwise.
      return new FragmentTextBoldRepeatStepBinding((ConstraintLayout) rootView,
          practiceStepBoldRepeatBtn, practiceStepBoldRepeatContinueBtn,
          practiceStepBoldRepeatSubtitleTextToolbar, practiceStepBoldRepeatTextToolbar,
          practiceStepBoldRepeatTextView);
    }
    // The message carries the full resource name, e.g.
    // "com.fensanix.kegel:id/practiceStepBoldRepeatBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above, since the block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root and nine child views of the
 * fragment_practice_letter_write_message_step layout, including a Material TextInputLayout and a
 * TextInputEditText. Either inflate overload builds the view tree and hands it to bind, which can
 * also be called directly on a tree inflated elsewhere. bind resolves each child once, in a fixed
 * order, and returns an instance only when all nine are present. Otherwise it throws with the name
 * of the first missing id. The final fields keep the same view references for the life of the
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can create instances, because the constructor is private.
 */
public final class FragmentPracticeLetterWriteMessageStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the plain id container, so a layout change that renames or removes that id
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button practiceLetterWriteMessageStepContinueBtn;

  /**
   * Resolved from the root by its own id rather than read out of the TextInputLayout field, so
   * both ids must exist in the layout.
   */
  @NonNull
  public final TextInputEditText practiceLetterWriteMessageStepEditText;

  @NonNull
  public final AppCompatImageView practiceLetterWriteMessageStepGradient;

  @NonNull
  public final NestedScrollView practiceLetterWriteMessageStepNestedScrollView;

  @NonNull
  public final TextView practiceLetterWriteMessageStepSubtitleTextToolbar;

  @NonNull
  public final TextInputLayout practiceLetterWriteMessageStepTextInput;

  @NonNull
  public final TextView practiceLetterWriteMessageStepTextView;

  @NonNull
  public final TextToolbar practiceLetterWriteMessageStepToolbar;

  /**
   * Several parameters share a type, such as the two TextView ones, so arguments passed in the
   * wrong order would still compile and end up in the wrong fields.
   */
  private FragmentPracticeLetterWriteMessageStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull Button practiceLetterWriteMessageStepContinueBtn,
      @NonNull TextInputEditText practiceLetterWriteMessageStepEditText,
      @NonNull AppCompatImageView practiceLetterWriteMessageStepGradient,
      @NonNull NestedScrollView practiceLetterWriteMessageStepNestedScrollView,
      @NonNull TextView practiceLetterWriteMessageStepSubtitleTextToolbar,
      @NonNull TextInputLayout practiceLetterWriteMessageStepTextInput,
      @NonNull TextView practiceLetterWriteMessageStepTextView,
      @NonNull TextToolbar practiceLetterWriteMessageStepToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.practiceLetterWriteMessageStepContinueBtn = practiceLetterWriteMessageStepContinueBtn;
    this.practiceLetterWriteMessageStepEditText = practiceLetterWriteMessageStepEditText;
    this.practiceLetterWriteMessageStepGradient = practiceLetterWriteMessageStepGradient;
    this.practiceLetterWriteMessageStepNestedScrollView = practiceLetterWriteMessageStepNestedScrollView;
    this.practiceLetterWriteMessageStepSubtitleTextToolbar = practiceLetterWriteMessageStepSubtitleTextToolbar;
    this.practiceLetterWriteMessageStepTextInput = practiceLetterWriteMessageStepTextInput;
    this.practiceLetterWriteMessageStepTextView = practiceLetterWriteMessageStepTextView;
    this.practiceLetterWriteMessageStepToolbar = practiceLetterWriteMessageStepToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeLetterWriteMessageStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither receives a container's layout params nor gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeLetterWriteMessageStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create the root's layout params from that
    // parent, while attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_practice_letter_write_message_step, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeLetterWriteMessageStepBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, beginning with container; if several
      // views are absent, only the first in this order is reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepContinueBtn;
      Button practiceLetterWriteMessageStepContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepEditText;
      // If the view under this id is not a TextInputEditText, the assignment throws
      // ClassCastException before the null check runs.
      TextInputEditText practiceLetterWriteMessageStepEditText = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepEditText == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepGradient;
      AppCompatImageView practiceLetterWriteMessageStepGradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepGradient == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepNestedScrollView;
      NestedScrollView practiceLetterWriteMessageStepNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepNestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepSubtitleTextToolbar;
      TextView practiceLetterWriteMessageStepSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepTextInput;
      TextInputLayout practiceLetterWriteMessageStepTextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepTextInput == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepTextView;
      TextView practiceLetterWriteMessageStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepTextView == null) {
        break missingId;
      }

      id = R.id.practiceLetterWriteMessageStepToolbar;
      TextToolbar practiceLetterWriteMessageStepToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterWriteMessageStepToolbar == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast requires the root passed to bind to be
      // a ConstraintLayout.
      return new FragmentPracticeLetterWriteMessageStepBinding((ConstraintLayout) rootView, container,
          practiceLetterWriteMessageStepContinueBtn, practiceLetterWriteMessageStepEditText,
          practiceLetterWriteMessageStepGradient, practiceLetterWriteMessageStepNestedScrollView,
          practiceLetterWriteMessageStepSubtitleTextToolbar, practiceLetterWriteMessageStepTextInput,
          practiceLetterWriteMessageStepTextView, practiceLetterWriteMessageStepToolbar);
    }
    // Example: when the edit text is absent, id here is
    // R.id.practiceLetterWriteMessageStepEditText, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no field declared non-null is ever left null for later code to
    // trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

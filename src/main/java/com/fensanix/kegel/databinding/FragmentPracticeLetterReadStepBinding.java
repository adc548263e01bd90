/*
 * Holds typed references to the root and eight child views of the
 * fragment_practice_letter_read_step layout, so a fragment can reach them without repeating id
 * lookups. Both inflate overloads end in bind, and bind can also be given a view tree that was
 * inflated elsewhere. bind resolves every child once, in a fixed order. It either returns a fully
 * populated instance or throws, naming the first id it could not find. The fields are final, so
 * the references never change after construction.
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

/**
 * Only bind creates instances, because the constructor is private; once built, every public view
 * field refers to a view that bind actually found.
 */
public final class FragmentPracticeLetterReadStepBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView practiceLetterReadStepBodyText;

  @NonNull
  public final Button practiceLetterReadStepContinueBtn;

  @NonNull
  public final AppCompatImageView practiceLetterReadStepGradient;

  @NonNull
  public final NestedScrollView practiceLetterReadStepNestedScrollView;

  @NonNull
  public final AppCompatTextView practiceLetterReadStepShareButton;

  @NonNull
  public final TextView practiceLetterReadStepSubtitleTextToolbar;

  @NonNull
  public final AppCompatTextView practiceLetterReadStepTextView;

  @NonNull
  public final TextToolbar practiceLetterReadStepToolbar;

  /**
   * Copies the views as given without checking them, so the non-null promise on the fields rests
   * entirely on bind having verified each one.
   */
  private FragmentPracticeLetterReadStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView practiceLetterReadStepBodyText,
      @NonNull Button practiceLetterReadStepContinueBtn,
      @NonNull AppCompatImageView practiceLetterReadStepGradient,
      @NonNull NestedScrollView practiceLetterReadStepNestedScrollView,
      @NonNull AppCompatTextView practiceLetterReadStepShareButton,
      @NonNull TextView practiceLetterReadStepSubtitleTextToolbar,
      @NonNull AppCompatTextView practiceLetterReadStepTextView,
      @NonNull TextToolbar practiceLetterReadStepToolbar) {
    this.rootView = rootView;
    this.practiceLetterReadStepBodyText = practiceLetterReadStepBodyText;
    this.practiceLetterReadStepContinueBtn = practiceLetterReadStepContinueBtn;
    this.practiceLetterReadStepGradient = practiceLetterReadStepGradient;
    this.practiceLetterReadStepNestedScrollView = practiceLetterReadStepNestedScrollView;
    this.practiceLetterReadStepShareButton = practiceLetterReadStepShareButton;
    this.practiceLetterReadStepSubtitleTextToolbar = practiceLetterReadStepSubtitleTextToolbar;
    this.practiceLetterReadStepTextView = practiceLetterReadStepTextView;
    this.practiceLetterReadStepToolbar = practiceLetterReadStepToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeLetterReadStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeLetterReadStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from that
    // parent, while adding the root is left to the step below.
    View root = inflater.inflate(R.layout.fragment_practice_letter_read_step, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeLetterReadStepBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names; when several views are missing,
      // only the first in this sequence is reported.
      id = R.id.practiceLetterReadStepBodyText;
      TextView practiceLetterReadStepBodyText = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepBodyText == null) {
        break missingId;
      }

      // Example: if the body text is found but this returns null, id still holds
      // R.id.practiceLetterReadStepContinueBtn when the block is left, and the exception message
      // ends with that id's resource name.
      id = R.id.practiceLetterReadStepContinueBtn;
      Button practiceLetterReadStepContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceLetterReadStepGradient;
      AppCompatImageView practiceLetterReadStepGradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepGradient == null) {
        break missingId;
      }

      id = R.id.practiceLetterReadStepNestedScrollView;
      NestedScrollView practiceLetterReadStepNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepNestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceLetterReadStepShareButton;
      AppCompatTextView practiceLetterReadStepShareButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepShareButton == null) {
        break missingId;
      }

      id = R.id.practiceLetterReadStepSubtitleTextToolbar;
      TextView practiceLetterReadStepSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceLetterReadStepTextView;
      AppCompatTextView practiceLetterReadStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepTextView == null) {
        break missingId;
      }

      id = R.id.practiceLetterReadStepToolbar;
      TextToolbar practiceLetterReadStepToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceLetterReadStepToolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentPracticeLetterReadStepBinding((ConstraintLayout) rootView,
          practiceLetterReadStepBodyText, practiceLetterReadStepContinueBtn,
          practiceLetterReadStepGradient, practiceLetterReadStepNestedScrollView,
          practiceLetterReadStepShareButton, practiceLetterReadStepSubtitleTextToolbar,
          practiceLetterReadStepTextView, practiceLetterReadStepToolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing makes a layout that lacks a required view fail at bind time, instead of leaving a
    // null in a field marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

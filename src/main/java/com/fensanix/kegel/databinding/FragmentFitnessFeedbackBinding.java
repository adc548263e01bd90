/*
 * Binds the fragment_fitness_feedback layout, whose root is a LinearLayout, to typed fields for a
 * comment input, a header, title and description texts, skip controls and a submit button. inflate
 * creates the view tree and hands its root to bind. bind looks up every child by ID, stops at the
 * first one missing and otherwise builds the binding through the private constructor. Unlike the
 * other fields, commentSessionContainer is not looked up; it is the root view itself.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFitnessFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText commentEditText;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout commentSessionContainer;

  @NonNull
  public final TextInputLayout commentTextInput;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final LinearLayout headerLL;

  @NonNull
  public final AppCompatImageButton skipArrowBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Reached only from bind, which has already confirmed that every argument is non-null.
   */
  private FragmentFitnessFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText commentEditText, @NonNull LinearLayout commentSessionContainer,
      @NonNull TextInputLayout commentTextInput, @NonNull AppCompatTextView descriptionTV,
      @NonNull LinearLayout headerLL, @NonNull AppCompatImageButton skipArrowBtn,
      @NonNull TextView skipBtn, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.commentSessionContainer = commentSessionContainer;
    this.commentTextInput = commentTextInput;
    this.descriptionTV = descriptionTV;
    this.headerLL = headerLL;
    this.skipArrowBtn = skipArrowBtn;
    this.skipBtn = skipBtn;
    this.submitButton = submitButton;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout's own root, which bind
    // needs. The parent only supplies layout params, and the addView below does the attaching. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_fitness_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast instead of searched for. A root that is
      // not a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout commentSessionContainer = (LinearLayout) rootView;

      id = R.id.commentTextInput;
      TextInputLayout commentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInput == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.headerLL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      id = R.id.skipArrowBtn;
      AppCompatImageButton skipArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipArrowBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new FragmentFitnessFeedbackBinding((LinearLayout) rootView, commentEditText,
          commentSessionContainer, commentTextInput, descriptionTV, headerLL, skipArrowBtn, skipBtn,
          submitButton, titleTV);
    }
    // Reached only by a break. id names the failed lookup, for example R.id.skipBtn if all the
    // earlier lookups succeeded, and getResourceName renders it readable for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

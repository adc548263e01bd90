/*
 * Gives typed access to the views of the fragment_stretching_feedback layout under a LinearLayout
 * root: a header layout, title and description texts, two skip controls, a comment input with its
 * edit field, and a submit button. The inflate overloads produce the tree, and bind walks the
 * required ids in order. bind stops at the first id that is absent and throws with its resource
 * name; otherwise it builds the holder through the private constructor. commentSessionContainer
 * and rootView end up as the same view.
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

public final class FragmentStretchingFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText commentEditText;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the same LinearLayout that
   * getRoot returns.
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

  /**
   * Typed as a plain TextView, unlike the AppCompat and Material types of the other views; the
   * lookup's result is assigned without a check, so a view of another type at this id fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentStretchingFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText commentEditText,
      @NonNull LinearLayout commentSessionContainer, @NonNull TextInputLayout commentTextInput,
      @NonNull AppCompatTextView descriptionTV, @NonNull LinearLayout headerLL,
      @NonNull AppCompatImageButton skipArrowBtn, @NonNull TextView skipBtn,
      @NonNull MaterialButton submitButton, @NonNull AppCompatTextView titleTV) {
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
  public static FragmentStretchingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so this path never reaches addView with
    // a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is a separate step so that the
    // view passed to bind is the layout root.
    View root = inflater.inflate(R.layout.fragment_stretching_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      // Taken from the root by a cast placed between the lookups; the cast throws
      // ClassCastException if the root is not a LinearLayout, before the remaining lookups run.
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

      // Reached only when all eight lookups succeeded, so every argument meets the @NonNull
      // fields.
      return new FragmentStretchingFeedbackBinding((LinearLayout) rootView, commentEditText,
          commentSessionContainer, commentTextInput, descriptionTV, headerLL, skipArrowBtn, skipBtn,
          submitButton, titleTV);
    }
    // Example: if commentEditText is present but commentTextInput is not, id is
    // R.id.commentTextInput here and the message names commentTextInput, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

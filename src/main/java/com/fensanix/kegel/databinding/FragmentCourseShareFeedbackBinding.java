/*
 * Binds four child views to typed final fields under a LinearLayout root: a text field, its input
 * wrapper, a submit button and a TextToolbar. Both inflate overloads inflate
 * R.layout.fragment_course_share_feedback and pass the result to bind. bind checks each ID in turn
 * and either builds the binding or throws, naming the first missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCourseShareFeedbackBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout only at construction. A different top-level type
   * therefore makes bind fail with ClassCastException, and only after all four lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText shareFeedbackEditText;

  @NonNull
  public final MaterialButton shareFeedbackSubmitButton;

  @NonNull
  public final TextInputLayout shareFeedbackTextInput;

  @NonNull
  public final TextToolbar shareFeedbackToolbar;

  private FragmentCourseShareFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText shareFeedbackEditText,
      @NonNull MaterialButton shareFeedbackSubmitButton,
      @NonNull TextInputLayout shareFeedbackTextInput,
      @NonNull TextToolbar shareFeedbackToolbar) {
    this.rootView = rootView;
    this.shareFeedbackEditText = shareFeedbackEditText;
    this.shareFeedbackSubmitButton = shareFeedbackSubmitButton;
    this.shareFeedbackTextInput = shareFeedbackTextInput;
    this.shareFeedbackToolbar = shareFeedbackToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseShareFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is inflated against parent and then added through addView,
   * so parent must be non-null in that case. bind then receives the layout root itself, not the
   * parent.
   */
  @NonNull
  public static FragmentCourseShareFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_share_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseShareFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at that lookup's ID. For example, if the edit text and
    // submit button are found but shareFeedbackTextInput is not, the exception names
    // shareFeedbackTextInput.
    missingId: {
      id = R.id.shareFeedbackEditText;
      TextInputEditText shareFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (shareFeedbackEditText == null) {
        break missingId;
      }

      id = R.id.shareFeedbackSubmitButton;
      MaterialButton shareFeedbackSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFeedbackSubmitButton == null) {
        break missingId;
      }

      id = R.id.shareFeedbackTextInput;
      TextInputLayout shareFeedbackTextInput = ViewBindings.findChildViewById(rootView, id);
      if (shareFeedbackTextInput == null) {
        break missingId;
      }

      id = R.id.shareFeedbackToolbar;
      TextToolbar shareFeedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shareFeedbackToolbar == null) {
        break missingId;
      }

      return new FragmentCourseShareFeedbackBinding((LinearLayout) rootView, shareFeedbackEditText,
          shareFeedbackSubmitButton, shareFeedbackTextInput, shareFeedbackToolbar);
    }
    // getResourceName yields the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

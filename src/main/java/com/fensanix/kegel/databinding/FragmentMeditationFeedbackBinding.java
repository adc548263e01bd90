/*
 * Wraps the views of the fragment_meditation_feedback layout in one holder with a LinearLayout
 * root. inflate loads the layout and passes the root to bind. bind looks up eight child views by
 * id in a fixed order and stops at the first one not found, then calls the private constructor.
 * The views are a Material text input with its edit text, two text views, a header LinearLayout,
 * an image button, a text view and a MaterialButton. A ninth field, commentSessionContainer, is
 * not looked up; it is the root itself.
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

public final class FragmentMeditationFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText commentEditText;

  /**
   * This is the same instance as rootView. bind assigns it from the cast root, not from an id
   * lookup, so it is never reported as missing.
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
   * Stores the references without checks. The only caller, bind, passes the root twice: as
   * rootView and as commentSessionContainer.
   */
  private FragmentMeditationFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText commentEditText,
      @NonNull LinearLayout commentSessionContainer,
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
  public static FragmentMeditationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and attaching happens in a
   * separate addView call. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMeditationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meditation_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the view that failed.
      // The order is fixed, so commentEditText is reported first when several views are absent.
      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      // Casts the root itself instead of searching for a child. If the root is not a LinearLayout,
      // ClassCastException is thrown right after the commentEditText lookup, before the remaining
      // seven lookups run.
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

      // The root is cast again for rootView; it is the same object as commentSessionContainer, so
      // this cast cannot fail here.
      return new FragmentMeditationFeedbackBinding((LinearLayout) rootView, commentEditText,
          commentSessionContainer, commentTextInput, descriptionTV, headerLL, skipArrowBtn, skipBtn,
          submitButton, titleTV);
    }
    // Reached only through a break. For example, if titleTV is absent, the seven earlier lookups
    // pass, and getResourceName turns its id into the full resource name used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

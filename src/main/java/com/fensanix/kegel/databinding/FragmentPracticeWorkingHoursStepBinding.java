/*
 * Holds typed references to the views of the working-hours entry step layout: body text, input
 * container, continue button, text field with its input layout, icon, scroll view, subtitle and
 * toolbar. Either inflate overload inflates the layout and passes its root to bind, and bind can
 * also be called on a tree already inflated from the same layout. bind finds each view by id,
 * stops at the first absent one and throws, so a constructed instance never holds a null field.
 * getRoot exposes the top-level ConstraintLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPracticeWorkingHoursStepBinding implements ViewBinding {
  /**
   * Top-level view, read only through getRoot; unlike the other fields it is the passed root
   * itself, cast in bind, rather than a view found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView practiceWorkingHoursBody;

  @NonNull
  public final ConstraintLayout practiceWorkingHoursContainer;

  @NonNull
  public final Button practiceWorkingHoursContinueButton;

  @NonNull
  public final TextInputEditText practiceWorkingHoursEditText;

  @NonNull
  public final AppCompatImageView practiceWorkingHoursIcon;

  @NonNull
  public final NestedScrollView practiceWorkingHoursNestedScroll;

  @NonNull
  public final TextView practiceWorkingHoursSubtitleTextToolbar;

  @NonNull
  public final TextInputLayout practiceWorkingHoursTextInput;

  @NonNull
  public final TextToolbar practiceWorkingHoursTextToolbar;

  private FragmentPracticeWorkingHoursStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView practiceWorkingHoursBody,
      @NonNull ConstraintLayout practiceWorkingHoursContainer,
      @NonNull Button practiceWorkingHoursContinueButton,
      @NonNull TextInputEditText practiceWorkingHoursEditText,
      @NonNull AppCompatImageView practiceWorkingHoursIcon,
      @NonNull NestedScrollView practiceWorkingHoursNestedScroll,
      @NonNull TextView practiceWorkingHoursSubtitleTextToolbar,
      @NonNull TextInputLayout practiceWorkingHoursTextInput,
      @NonNull TextToolbar practiceWorkingHoursTextToolbar) {
    this.rootView = rootView;
    this.practiceWorkingHoursBody = practiceWorkingHoursBody;
    this.practiceWorkingHoursContainer = practiceWorkingHoursContainer;
    this.practiceWorkingHoursContinueButton = practiceWorkingHoursContinueButton;
    this.practiceWorkingHoursEditText = practiceWorkingHoursEditText;
    this.practiceWorkingHoursIcon = practiceWorkingHoursIcon;
    this.practiceWorkingHoursNestedScroll = practiceWorkingHoursNestedScroll;
    this.practiceWorkingHoursSubtitleTextToolbar = practiceWorkingHoursSubtitleTextToolbar;
    this.practiceWorkingHoursTextInput = practiceWorkingHoursTextInput;
    this.practiceWorkingHoursTextToolbar = practiceWorkingHoursTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeWorkingHoursStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, equivalent to calling the three-argument
    // overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeWorkingHoursStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return this layout's root, not
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_practice_working_hours_step, parent, false);
    // Attaching is done by hand only after inflation, and needs a non-null parent since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share the same checks, so an inflated layout missing a view fails here
    // just as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeWorkingHoursStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup: id is assigned before each
    // search, so after a break it names the missing view for the message below.
    missingId: {
      id = R.id.practiceWorkingHoursBody;
      // The view is sought among the descendants of rootView; a null result for this or any later
      // id ends the block.
      AppCompatTextView practiceWorkingHoursBody = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursBody == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursContainer;
      // An inner container found by id, separate from the root, so a layout whose root happened to
      // carry this id would not satisfy the lookup.
      ConstraintLayout practiceWorkingHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursContainer == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursContinueButton;
      Button practiceWorkingHoursContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursContinueButton == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursEditText;
      TextInputEditText practiceWorkingHoursEditText = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursEditText == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursIcon;
      AppCompatImageView practiceWorkingHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursIcon == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursNestedScroll;
      NestedScrollView practiceWorkingHoursNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursNestedScroll == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursSubtitleTextToolbar;
      TextView practiceWorkingHoursSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursTextInput;
      TextInputLayout practiceWorkingHoursTextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursTextInput == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursTextToolbar;
      TextToolbar practiceWorkingHoursTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursTextToolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups succeed, so a root of
      // another type passes the id checks and then fails with ClassCastException.
      return new FragmentPracticeWorkingHoursStepBinding((ConstraintLayout) rootView,
          practiceWorkingHoursBody, practiceWorkingHoursContainer, practiceWorkingHoursContinueButton,
          practiceWorkingHoursEditText, practiceWorkingHoursIcon, practiceWorkingHoursNestedScroll,
          practiceWorkingHoursSubtitleTextToolbar, practiceWorkingHoursTextInput,
          practiceWorkingHoursTextToolbar);
    }
    // Turns the stored id into its full resource name, such as package:id/entry, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind need no try block; a mismatch between layout and
    // binding shows up as soon as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

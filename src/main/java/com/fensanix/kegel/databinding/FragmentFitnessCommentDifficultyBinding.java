/*
 * Holds typed references to the views of a comment layout: title, description, a text input with
 * its edit field, a scroll view, a submit button and a toolbar. inflate builds the layout and
 * passes its root to bind. bind looks up each required child in a fixed order and returns a
 * binding only when every one exists. The first failed lookup ends the chain, and its ID goes into
 * the exception message. The root is exposed twice, through getRoot and as commentContainer.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFitnessCommentDifficultyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final AppCompatTextView fitnessCommentDescriptionTV;

  @NonNull
  public final TextInputEditText fitnessCommentEditText;

  @NonNull
  public final NestedScrollView fitnessCommentNestedSV;

  @NonNull
  public final MaterialButton fitnessCommentSubmitButton;

  @NonNull
  public final TextInputLayout fitnessCommentTextInput;

  @NonNull
  public final AppCompatTextView fitnessCommentTitleTV;

  @NonNull
  public final ContainerToolbar fitnessCommentToolbar;

  private FragmentFitnessCommentDifficultyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentContainer,
      @NonNull AppCompatTextView fitnessCommentDescriptionTV,
      @NonNull TextInputEditText fitnessCommentEditText,
      @NonNull NestedScrollView fitnessCommentNestedSV,
      @NonNull MaterialButton fitnessCommentSubmitButton,
      @NonNull TextInputLayout fitnessCommentTextInput,
      @NonNull AppCompatTextView fitnessCommentTitleTV,
      @NonNull ContainerToolbar fitnessCommentToolbar) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.fitnessCommentDescriptionTV = fitnessCommentDescriptionTV;
    this.fitnessCommentEditText = fitnessCommentEditText;
    this.fitnessCommentNestedSV = fitnessCommentNestedSV;
    this.fitnessCommentSubmitButton = fitnessCommentSubmitButton;
    this.fitnessCommentTextInput = fitnessCommentTextInput;
    this.fitnessCommentTitleTV = fitnessCommentTitleTV;
    this.fitnessCommentToolbar = fitnessCommentToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessCommentDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessCommentDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and the literal false keeps the inflater
    // from attaching. The attach step below is done by hand, so the returned view is the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_fitness_comment_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessCommentDifficultyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast directly, with no ID lookup or null check, so a root of another type
      // throws ClassCastException before any child is searched.
      LinearLayout commentContainer = (LinearLayout) rootView;

      // Lookups run in this order, and id keeps the value last assigned. If both the description
      // and the edit text were absent, only the description's ID would be reported.
      id = R.id.fitnessCommentDescriptionTV;
      AppCompatTextView fitnessCommentDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessCommentDescriptionTV == null) {
        break missingId;
      }

      id = R.id.fitnessCommentEditText;
      TextInputEditText fitnessCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessCommentEditText == null) {
        break missingId;
      }

      id = R.id.fitnessCommentNestedSV;
      NestedScrollView fitnessCommentNestedSV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessCommentNestedSV == null) {
        break missingId;
      }

      id = R.id.fitnessCommentSubmitButton;
      MaterialButton fitnessCommentSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (fitnessCommentSubmitButton == null) {
        break missingId;
      }

      id = R.id.fitnessCommentTextInput;
      TextInputLayout fitnessCommentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (fitnessCommentTextInput == null) {
        break missingId;
      }

      id = R.id.fitnessCommentTitleTV;
      AppCompatTextView fitnessCommentTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessCommentTitleTV == null) {
        break missingId;
      }

      id = R.id.fitnessCommentToolbar;
      ContainerToolbar fitnessCommentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fitnessCommentToolbar == null) {
        break missingId;
      }

      // Execution reaches this line only when all seven child lookups returned non-null, so every
      // @NonNull field holds a view.
      return new FragmentFitnessCommentDifficultyBinding((LinearLayout) rootView, commentContainer,
          fitnessCommentDescriptionTV, fitnessCommentEditText, fitnessCommentNestedSV,
          fitnessCommentSubmitButton, fitnessCommentTextInput, fitnessCommentTitleTV,
          fitnessCommentToolbar);
    }
    // id still holds the value from the failed lookup, and getResourceName expands it into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

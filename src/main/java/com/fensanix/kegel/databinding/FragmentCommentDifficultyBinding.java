/*
 * Gives typed access to the views of the fragment_comment_difficulty layout through final public
 * fields. Both inflate overloads end in bind, which looks up each view by id in a fixed order. It
 * calls the private constructor only after all of them are found. The first id that finds nothing
 * stops the search, and a NullPointerException reports that id's resource name. The root
 * LinearLayout is held privately and also stored in commentDifficultyContainer, so both refer to
 * one object.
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

public final class FragmentCommentDifficultyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never searched for: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout commentDifficultyContainer;

  @NonNull
  public final AppCompatTextView commentDifficultyDescriptionTV;

  @NonNull
  public final TextInputEditText commentDifficultyEditText;

  @NonNull
  public final NestedScrollView commentDifficultyNestedSV;

  @NonNull
  public final MaterialButton commentDifficultySubmitButton;

  @NonNull
  public final TextInputLayout commentDifficultyTextInput;

  @NonNull
  public final AppCompatTextView commentDifficultyTitleTV;

  /**
   * Typed as the app's ContainerToolbar, so the view under this id must be an instance of it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContainerToolbar commentDifficultyToolbar;

  /**
   * Private, so instances come only from bind, which passes these arguments only once every lookup
   * has returned a view.
   */
  private FragmentCommentDifficultyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentDifficultyContainer,
      @NonNull AppCompatTextView commentDifficultyDescriptionTV,
      @NonNull TextInputEditText commentDifficultyEditText,
      @NonNull NestedScrollView commentDifficultyNestedSV,
      @NonNull MaterialButton commentDifficultySubmitButton,
      @NonNull TextInputLayout commentDifficultyTextInput,
      @NonNull AppCompatTextView commentDifficultyTitleTV,
      @NonNull ContainerToolbar commentDifficultyToolbar) {
    this.rootView = rootView;
    this.commentDifficultyContainer = commentDifficultyContainer;
    this.commentDifficultyDescriptionTV = commentDifficultyDescriptionTV;
    this.commentDifficultyEditText = commentDifficultyEditText;
    this.commentDifficultyNestedSV = commentDifficultyNestedSV;
    this.commentDifficultySubmitButton = commentDifficultySubmitButton;
    this.commentDifficultyTextInput = commentDifficultyTextInput;
    this.commentDifficultyTitleTV = commentDifficultyTitleTV;
    this.commentDifficultyToolbar = commentDifficultyToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn them
    // into LayoutParams, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only lends LayoutParams to the root, and inflate
    // returns the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_comment_difficulty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentDifficultyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Throws ClassCastException if the view passed in is not a LinearLayout, before any id is
      // looked up.
      LinearLayout commentDifficultyContainer = (LinearLayout) rootView;

      id = R.id.commentDifficultyDescriptionTV;
      AppCompatTextView commentDifficultyDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (commentDifficultyDescriptionTV == null) {
        break missingId;
      }

      id = R.id.commentDifficultyEditText;
      TextInputEditText commentDifficultyEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentDifficultyEditText == null) {
        break missingId;
      }

      // Example: if the description and edit text are present but this view is absent, id still
      // holds commentDifficultyNestedSV when the block is left. The button, input, title and
      // toolbar are then never searched.
      id = R.id.commentDifficultyNestedSV;
      NestedScrollView commentDifficultyNestedSV = ViewBindings.findChildViewById(rootView, id);
      if (commentDifficultyNestedSV == null) {
        break missingId;
      }

      id = R.id.commentDifficultySubmitButton;
      MaterialButton commentDifficultySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (commentDifficultySubmitButton == null) {
        break missingId;
      }

      id = R.id.commentDifficultyTextInput;
      TextInputLayout commentDifficultyTextInput = ViewBindings.findChildViewById(rootView, id);
      if (commentDifficultyTextInput == null) {
        break missingId;
      }

      id = R.id.commentDifficultyTitleTV;
      AppCompatTextView commentDifficultyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (commentDifficultyTitleTV == null) {
        break missingId;
      }

      id = R.id.commentDifficultyToolbar;
      ContainerToolbar commentDifficultyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commentDifficultyToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, which is why each field can carry
      // @NonNull.
      return new FragmentCommentDifficultyBinding((LinearLayout) rootView,
          commentDifficultyContainer, commentDifficultyDescriptionTV, commentDifficultyEditText,
          commentDifficultyNestedSV, commentDifficultySubmitButton, commentDifficultyTextInput,
          commentDifficultyTitleTV, commentDifficultyToolbar);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

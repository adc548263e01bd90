/*
 * Binds the fragment_stretching_comment_difficulty layout: a LinearLayout root holding a toolbar,
 * title and description texts, a text input with its edit field, a scroll view and a submit
 * button. inflate builds the tree and passes it to bind. bind resolves each child by id in a fixed
 * order and returns the holder, or throws for the first id not found. The root is exposed twice,
 * through getRoot and through commentContainer.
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

public final class FragmentStretchingCommentDifficultyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final AppCompatTextView commentDescriptionTV;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final NestedScrollView commentNestedSV;

  @NonNull
  public final MaterialButton commentSubmitButton;

  @NonNull
  public final TextInputLayout commentTextInput;

  @NonNull
  public final AppCompatTextView commentTitleTV;

  @NonNull
  public final ContainerToolbar commentToolbar;

  private FragmentStretchingCommentDifficultyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull AppCompatTextView commentDescriptionTV,
      @NonNull TextInputEditText commentEditText, @NonNull NestedScrollView commentNestedSV,
      @NonNull MaterialButton commentSubmitButton, @NonNull TextInputLayout commentTextInput,
      @NonNull AppCompatTextView commentTitleTV, @NonNull ContainerToolbar commentToolbar) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentDescriptionTV = commentDescriptionTV;
    this.commentEditText = commentEditText;
    this.commentNestedSV = commentNestedSV;
    this.commentSubmitButton = commentSubmitButton;
    this.commentTextInput = commentTextInput;
    this.commentTitleTV = commentTitleTV;
    this.commentToolbar = commentToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStretchingCommentDifficultyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingCommentDifficultyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root; with true, inflate
    // would return parent instead, and bind would look up ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_stretching_comment_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingCommentDifficultyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and not the root itself, so
      // the container that is the root is taken by a cast; a root that is not a LinearLayout
      // throws ClassCastException before any lookup runs.
      LinearLayout commentContainer = (LinearLayout) rootView;

      // Lookups run in this order; when several views are missing, only the first in this order is
      // reported.
      id = R.id.commentDescriptionTV;
      AppCompatTextView commentDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (commentDescriptionTV == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentNestedSV;
      NestedScrollView commentNestedSV = ViewBindings.findChildViewById(rootView, id);
      if (commentNestedSV == null) {
        break missingId;
      }

      id = R.id.commentSubmitButton;
      MaterialButton commentSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (commentSubmitButton == null) {
        break missingId;
      }

      id = R.id.commentTextInput;
      TextInputLayout commentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInput == null) {
        break missingId;
      }

      id = R.id.commentTitleTV;
      AppCompatTextView commentTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTV == null) {
        break missingId;
      }

      id = R.id.commentToolbar;
      ContainerToolbar commentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commentToolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both fields point at the same
      // LinearLayout.
      return new FragmentStretchingCommentDifficultyBinding((LinearLayout) rootView,
          commentContainer, commentDescriptionTV, commentEditText, commentNestedSV,
          commentSubmitButton, commentTextInput, commentTitleTV, commentToolbar);
    }
    // Reached only through break, with id naming the lookup that failed; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

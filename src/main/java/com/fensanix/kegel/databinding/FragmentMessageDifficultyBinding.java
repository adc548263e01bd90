/*
 * Binds the tree inflated from R.layout.fragment_message_difficulty, rooted at a NestedScrollView,
 * to typed references for a MaterialButton, two AppCompatTextViews and an ImageRingView. inflate
 * inflates and, if asked, attaches the tree. bind then looks up the four children in order and
 * stops at the first missing one. It returns an instance with all four set, or throws
 * NullPointerException naming the id that was not found.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentMessageDifficultyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton messageDifficultyContinueButton;

  @NonNull
  public final AppCompatTextView messageDifficultyDescriptionTV;

  /**
   * bind requires the view under R.id.messageDifficultyIV to be an ImageRingView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageRingView messageDifficultyIV;

  @NonNull
  public final AppCompatTextView messageDifficultyTitleTV;

  private FragmentMessageDifficultyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton messageDifficultyContinueButton,
      @NonNull AppCompatTextView messageDifficultyDescriptionTV,
      @NonNull ImageRingView messageDifficultyIV,
      @NonNull AppCompatTextView messageDifficultyTitleTV) {
    this.rootView = rootView;
    this.messageDifficultyContinueButton = messageDifficultyContinueButton;
    this.messageDifficultyDescriptionTV = messageDifficultyDescriptionTV;
    this.messageDifficultyIV = messageDifficultyIV;
    this.messageDifficultyTitleTV = messageDifficultyTitleTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it shape the root's layout params, while the
    // root itself is still what goes to bind.
    View root = inflater.inflate(R.layout.fragment_message_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDifficultyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the message. If both text views are missing, the description
    // is checked first, so its id is the one reported.
    missingId: {
      id = R.id.messageDifficultyContinueButton;
      MaterialButton messageDifficultyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDifficultyContinueButton == null) {
        break missingId;
      }

      id = R.id.messageDifficultyDescriptionTV;
      AppCompatTextView messageDifficultyDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (messageDifficultyDescriptionTV == null) {
        break missingId;
      }

      id = R.id.messageDifficultyIV;
      ImageRingView messageDifficultyIV = ViewBindings.findChildViewById(rootView, id);
      if (messageDifficultyIV == null) {
        break missingId;
      }

      id = R.id.messageDifficultyTitleTV;
      AppCompatTextView messageDifficultyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (messageDifficultyTitleTV == null) {
        break missingId;
      }

      // The NestedScrollView cast is checked only here, after all four children were found.
      return new FragmentMessageDifficultyBinding((NestedScrollView) rootView,
          messageDifficultyContinueButton, messageDifficultyDescriptionTV, messageDifficultyIV,
          messageDifficultyTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the continue button, image view and two texts of the
 * fragment_stretching_message_difficulty layout, whose root is a NestedScrollView. bind resolves
 * the four children by id in order and either constructs the holder or throws, naming the first id
 * not found. Both inflate overloads end in bind.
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

public final class FragmentStretchingMessageDifficultyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton difficultyContinueButton;

  @NonNull
  public final AppCompatTextView difficultyDescriptionTV;

  /**
   * The lookup returns whatever view has this id; if it is not an ImageRingView, the assignment
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImageRingView difficultyIV;

  @NonNull
  public final AppCompatTextView difficultyTitleTV;

  private FragmentStretchingMessageDifficultyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton difficultyContinueButton,
      @NonNull AppCompatTextView difficultyDescriptionTV, @NonNull ImageRingView difficultyIV,
      @NonNull AppCompatTextView difficultyTitleTV) {
    this.rootView = rootView;
    this.difficultyContinueButton = difficultyContinueButton;
    this.difficultyDescriptionTV = difficultyDescriptionTV;
    this.difficultyIV = difficultyIV;
    this.difficultyTitleTV = difficultyTitleTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStretchingMessageDifficultyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingMessageDifficultyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root even when a parent is given,
    // which bind relies on for its id lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_stretching_message_difficulty, parent, false);
    if (attachToParent) {
      // Attaches after inflation, so a non-null parent is required whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingMessageDifficultyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.difficultyContinueButton;
      MaterialButton difficultyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContinueButton == null) {
        break missingId;
      }

      id = R.id.difficultyDescriptionTV;
      AppCompatTextView difficultyDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (difficultyDescriptionTV == null) {
        break missingId;
      }

      id = R.id.difficultyIV;
      ImageRingView difficultyIV = ViewBindings.findChildViewById(rootView, id);
      if (difficultyIV == null) {
        break missingId;
      }

      id = R.id.difficultyTitleTV;
      AppCompatTextView difficultyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTitleTV == null) {
        break missingId;
      }

      // The root itself is only cast, never looked up, so a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new FragmentStretchingMessageDifficultyBinding((NestedScrollView) rootView,
          difficultyContinueButton, difficultyDescriptionTV, difficultyIV, difficultyTitleTV);
    }
    // id holds the failing lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

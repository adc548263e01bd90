/*
 * Binds the difficulty-level layout, a FrameLayout holding one text view. Both inflate overloads
 * call bind after inflation. bind returns a binding only when that text view is present, and
 * otherwise throws a NullPointerException naming its id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewDifficultyLevelBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView difficultyLevelTV;

  private ViewDifficultyLevelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView difficultyLevelTV) {
    this.rootView = rootView;
    this.difficultyLevelTV = difficultyLevelTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDifficultyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDifficultyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, then adding conditionally, keeps one code path for both attached and
    // detached use. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_difficulty_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDifficultyLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // With one required child, a break can only mean difficultyLevelTV is absent, so the message
      // always names that id.
      id = R.id.difficultyLevelTV;
      AppCompatTextView difficultyLevelTV = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelTV == null) {
        break missingId;
      }

      // Runs only after the text view is found. A top view that is not a FrameLayout throws
      // ClassCastException.
      return new ViewDifficultyLevelBinding((FrameLayout) rootView, difficultyLevelTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

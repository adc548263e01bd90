/*
 * Binds the item_profile_change_difficulty layout, a ConstraintLayout root with a current-level
 * text, an image, a level text and a radio button, to typed fields. inflate creates the tree and
 * passes the root to bind, which looks the four children up in the order of their fields. The root
 * is exposed twice, as rootView and as profileDifficultyContainer. A binding is returned only when
 * every lookup succeeds; otherwise bind throws, naming the first missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemProfileChangeDifficultyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemProfileDifficultyCurrentLevelTV;

  @NonNull
  public final AppCompatImageView itemProfileDifficultyIV;

  @NonNull
  public final AppCompatTextView itemProfileDifficultyLevelTV;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout profileDifficultyContainer;

  @NonNull
  public final AppCompatRadioButton profileDifficultyRB;

  private ItemProfileChangeDifficultyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemProfileDifficultyCurrentLevelTV,
      @NonNull AppCompatImageView itemProfileDifficultyIV,
      @NonNull AppCompatTextView itemProfileDifficultyLevelTV,
      @NonNull ConstraintLayout profileDifficultyContainer,
      @NonNull AppCompatRadioButton profileDifficultyRB) {
    this.rootView = rootView;
    this.itemProfileDifficultyCurrentLevelTV = itemProfileDifficultyCurrentLevelTV;
    this.itemProfileDifficultyIV = itemProfileDifficultyIV;
    this.itemProfileDifficultyLevelTV = itemProfileDifficultyLevelTV;
    this.profileDifficultyContainer = profileDifficultyContainer;
    this.profileDifficultyRB = profileDifficultyRB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileChangeDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileChangeDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_profile_change_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileChangeDifficultyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.itemProfileDifficultyCurrentLevelTV;
      // Each lookup overwrites id before it runs, so on a null result id holds exactly the ID that
      // failed.
      AppCompatTextView itemProfileDifficultyCurrentLevelTV = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileDifficultyCurrentLevelTV == null) {
        break missingId;
      }

      id = R.id.itemProfileDifficultyIV;
      AppCompatImageView itemProfileDifficultyIV = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileDifficultyIV == null) {
        break missingId;
      }

      id = R.id.itemProfileDifficultyLevelTV;
      AppCompatTextView itemProfileDifficultyLevelTV = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileDifficultyLevelTV == null) {
        break missingId;
      }

      // This needs no null check because it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first three lookups have
      // already succeeded.
      ConstraintLayout profileDifficultyContainer = (ConstraintLayout) rootView;

      id = R.id.profileDifficultyRB;
      AppCompatRadioButton profileDifficultyRB = ViewBindings.findChildViewById(rootView, id);
      if (profileDifficultyRB == null) {
        break missingId;
      }

      return new ItemProfileChangeDifficultyBinding((ConstraintLayout) rootView,
          itemProfileDifficultyCurrentLevelTV, itemProfileDifficultyIV, itemProfileDifficultyLevelTV,
          profileDifficultyContainer, profileDifficultyRB);
    }
    // For example, a root that holds the two text views but no image leaves id at
    // R.id.itemProfileDifficultyIV. The level text and radio button are then never searched, and
    // the message names the image view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

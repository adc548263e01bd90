/*
 * Binds the item_practice_keys_to_excitement_perception layout, a ConstraintLayout root holding a
 * radio button and a title, to typed fields. The inflate overloads create the tree and pass its
 * root to bind, which resolves the radio button and then the title. It either returns the binding
 * or throws, naming the first ID it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemPracticeKeysToExcitementPerceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout itself, not to a child; bind assigns the same cast root
   * view here and to rootView.
   */
  @NonNull
  public final ConstraintLayout profileDifficultyContainer;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView title;

  private ItemPracticeKeysToExcitementPerceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileDifficultyContainer,
      @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.profileDifficultyContainer = profileDifficultyContainer;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeKeysToExcitementPerceptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeKeysToExcitementPerceptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used only for layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_practice_keys_to_excitement_perception, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeKeysToExcitementPerceptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // This cast throws ClassCastException when the supplied root is not a ConstraintLayout,
      // before any child lookup runs.
      ConstraintLayout profileDifficultyContainer = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPracticeKeysToExcitementPerceptionBinding((ConstraintLayout) rootView,
          profileDifficultyContainer, radioButton, title);
    }
    // For example, a root without a radio button exits the block with id set to R.id.radioButton,
    // so the title is never looked up and the message carries the radio button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

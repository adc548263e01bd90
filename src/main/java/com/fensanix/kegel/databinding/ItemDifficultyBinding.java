/*
 * Wraps a layout whose LinearLayout root holds a text view for the level, and exposes the root a
 * second time as difficultyContainer. bind takes the container straight from the root without any
 * lookup. It then finds profileLevelTV by id and throws a NullPointerException naming that id if
 * it is missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemDifficultyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final LinearLayout difficultyContainer;

  @NonNull
  public final AppCompatTextView profileLevelTV;

  private ItemDifficultyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout difficultyContainer, @NonNull AppCompatTextView profileLevelTV) {
    this.rootView = rootView;
    this.difficultyContainer = difficultyContainer;
    this.profileLevelTV = profileLevelTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDifficultyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup and no null check: the root itself is the container, and the cast requires the
      // layout root to be a LinearLayout.
      LinearLayout difficultyContainer = (LinearLayout) rootView;

      id = R.id.profileLevelTV;
      AppCompatTextView profileLevelTV = ViewBindings.findChildViewById(rootView, id);
      if (profileLevelTV == null) {
        break missingId;
      }

      return new ItemDifficultyBinding((LinearLayout) rootView, difficultyContainer, profileLevelTV);
    }
    // The only id that can reach here is profileLevelTV, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the step item layout, a FrameLayout root with one text view for the exercise name. The
 * inflate overloads create the tree, and bind finds the text view and casts the root. bind throws
 * a NullPointerException naming the id if the text view is absent.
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

public final class ItemStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView exerciseName;

  private ItemStepBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView exerciseName) {
    this.rootView = rootView;
    this.exerciseName = exerciseName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent may be null. It is passed only so the root can receive layout params, and
    // attaching is left to the flag check.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so on a break id is always R.id.exerciseName.
      id = R.id.exerciseName;
      AppCompatTextView exerciseName = ViewBindings.findChildViewById(rootView, id);
      if (exerciseName == null) {
        break missingId;
      }

      // Casting after the lookup means a wrong root type surfaces as ClassCastException once the
      // child has been found.
      return new ItemStepBinding((FrameLayout) rootView, exerciseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

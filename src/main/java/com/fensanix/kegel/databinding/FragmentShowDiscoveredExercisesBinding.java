/*
 * Wraps the fragment_show_discovered_exercises layout, whose FrameLayout root is the only view it
 * exposes. inflate builds the layout and hands it to bind, which checks the root for null and
 * casts it. No child views are looked up, so bind cannot fail on a missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;

public final class FragmentShowDiscoveredExercisesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentShowDiscoveredExercisesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowDiscoveredExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowDiscoveredExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_discovered_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowDiscoveredExercisesBinding bind(@NonNull View rootView) {
    // The root is checked explicitly because no child lookup follows that would otherwise reject a
    // null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentShowDiscoveredExercisesBinding((FrameLayout) rootView);
  }
}

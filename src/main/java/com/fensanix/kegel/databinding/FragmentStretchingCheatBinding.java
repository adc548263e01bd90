/*
 * Holds typed references to the six buttons of the fragment_stretching_cheat layout and to its
 * NestedScrollView root, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each button under the root and either builds
 * the holder or throws, naming the first id that was not found. The fields are final and set once
 * in the private constructor, so a holder only ever refers to the one tree it was bound to.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentStretchingCheatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button clearCompleteWorkoutsCount;

  @NonNull
  public final Button clearExercisesAssets;

  @NonNull
  public final Button clearHowItWorksProgress;

  @NonNull
  public final Button setTutorialAsNotWatched;

  @NonNull
  public final Button setTutorialAsWatched;

  @NonNull
  public final Button skipTutorial;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentStretchingCheatBinding(@NonNull NestedScrollView rootView,
      @NonNull Button clearCompleteWorkoutsCount, @NonNull Button clearExercisesAssets,
      @NonNull Button clearHowItWorksProgress, @NonNull Button setTutorialAsNotWatched,
      @NonNull Button setTutorialAsWatched, @NonNull Button skipTutorial) {
    this.rootView = rootView;
    this.clearCompleteWorkoutsCount = clearCompleteWorkoutsCount;
    this.clearExercisesAssets = clearExercisesAssets;
    this.clearHowItWorksProgress = clearHowItWorksProgress;
    this.setTutorialAsNotWatched = setTutorialAsNotWatched;
    this.setTutorialAsWatched = setTutorialAsWatched;
    this.skipTutorial = skipTutorial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStretchingCheatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params;
    // attaching is done by hand afterwards so that bind receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_stretching_cheat, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller asking to attach must pass a
      // non-null parent or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingCheatBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clearCompleteWorkoutsCount;
      Button clearCompleteWorkoutsCount = ViewBindings.findChildViewById(rootView, id);
      if (clearCompleteWorkoutsCount == null) {
        break missingId;
      }

      id = R.id.clearExercisesAssets;
      Button clearExercisesAssets = ViewBindings.findChildViewById(rootView, id);
      if (clearExercisesAssets == null) {
        break missingId;
      }

      id = R.id.clearHowItWorksProgress;
      Button clearHowItWorksProgress = ViewBindings.findChildViewById(rootView, id);
      if (clearHowItWorksProgress == null) {
        break missingId;
      }

      id = R.id.setTutorialAsNotWatched;
      Button setTutorialAsNotWatched = ViewBindings.findChildViewById(rootView, id);
      if (setTutorialAsNotWatched == null) {
        break missingId;
      }

      id = R.id.setTutorialAsWatched;
      Button setTutorialAsWatched = ViewBindings.findChildViewById(rootView, id);
      if (setTutorialAsWatched == null) {
        break missingId;
      }

      id = R.id.skipTutorial;
      Button skipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorial == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView fails
      // here with ClassCastException after all six buttons were found.
      return new FragmentStretchingCheatBinding((NestedScrollView) rootView,
          clearCompleteWorkoutsCount, clearExercisesAssets, clearHowItWorksProgress,
          setTutorialAsNotWatched, setTutorialAsWatched, skipTutorial);
    }
    // id still holds the last id tried, the one whose lookup returned null; e.g. if the first two
    // buttons are found and clearHowItWorksProgress is not, the message ends in a name of the form
    // package:id/clearHowItWorksProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_fitness_cheat layout: a NestedScrollView
 * root containing three buttons and one text view. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on a view that is
 * already inflated. bind resolves every child by ID and passes them to the private constructor, so
 * each public field is non-null once an instance exists.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentFitnessCheatBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button clearCompleteWorkoutsCount;

  @NonNull
  public final TextView clearCompleteWorkoutsCountText;

  @NonNull
  public final Button clearExercisesAssets;

  @NonNull
  public final Button clearWasFirstSessionCompleted;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentFitnessCheatBinding(@NonNull NestedScrollView rootView,
      @NonNull Button clearCompleteWorkoutsCount,
      @NonNull TextView clearCompleteWorkoutsCountText, @NonNull Button clearExercisesAssets,
      @NonNull Button clearWasFirstSessionCompleted) {
    this.rootView = rootView;
    this.clearCompleteWorkoutsCount = clearCompleteWorkoutsCount;
    this.clearCompleteWorkoutsCountText = clearCompleteWorkoutsCountText;
    this.clearExercisesAssets = clearExercisesAssets;
    this.clearWasFirstSessionCompleted = clearWasFirstSessionCompleted;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessCheatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new view stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent instead of the layout root that bind needs. The parent is still passed so its
    // layout params are applied. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_fitness_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessCheatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.clearCompleteWorkoutsCount;
      Button clearCompleteWorkoutsCount = ViewBindings.findChildViewById(rootView, id);
      if (clearCompleteWorkoutsCount == null) {
        break missingId;
      }

      id = R.id.clearCompleteWorkoutsCountText;
      TextView clearCompleteWorkoutsCountText = ViewBindings.findChildViewById(rootView, id);
      if (clearCompleteWorkoutsCountText == null) {
        break missingId;
      }

      id = R.id.clearExercisesAssets;
      Button clearExercisesAssets = ViewBindings.findChildViewById(rootView, id);
      if (clearExercisesAssets == null) {
        break missingId;
      }

      id = R.id.clearWasFirstSessionCompleted;
      Button clearWasFirstSessionCompleted = ViewBindings.findChildViewById(rootView, id);
      if (clearWasFirstSessionCompleted == null) {
        break missingId;
      }

      return new FragmentFitnessCheatBinding((NestedScrollView) rootView, clearCompleteWorkoutsCount,
          clearCompleteWorkoutsCountText, clearExercisesAssets, clearWasFirstSessionCompleted);
    }
    // id still holds the ID of the lookup that failed, for example R.id.clearExercisesAssets if
    // the third one did, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

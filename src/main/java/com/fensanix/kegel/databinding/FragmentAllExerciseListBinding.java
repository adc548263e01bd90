/*
 * Exposes the two views of the fragment_all_exercise_list layout, a list and a toolbar, under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, and bind can also wrap
 * an existing view. bind finds the list first and then the toolbar. It builds the binding only
 * when both are present and otherwise throws a NullPointerException naming whichever ID was not
 * found first.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentAllExerciseListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InternalRecyclerView allExercisesRV;

  @NonNull
  public final TextToolbar allExercisesToolbar;

  private FragmentAllExerciseListBinding(@NonNull LinearLayout rootView,
      @NonNull InternalRecyclerView allExercisesRV, @NonNull TextToolbar allExercisesToolbar) {
    this.rootView = rootView;
    this.allExercisesRV = allExercisesRV;
    this.allExercisesToolbar = allExercisesToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams. Attaching is done separately so
    // that this call returns the layout root.
    View root = inflater.inflate(R.layout.fragment_all_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllExerciseListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception below can name the failing ID.
    int id;
    // A missing allExercisesRV ends the block at once, and the toolbar lookup never runs.
    missingId: {
      id = R.id.allExercisesRV;
      InternalRecyclerView allExercisesRV = ViewBindings.findChildViewById(rootView, id);
      if (allExercisesRV == null) {
        break missingId;
      }

      id = R.id.allExercisesToolbar;
      TextToolbar allExercisesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (allExercisesToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAllExerciseListBinding((LinearLayout) rootView, allExercisesRV,
          allExercisesToolbar);
    }
    // Reached only after a break; the numeric ID is shown as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

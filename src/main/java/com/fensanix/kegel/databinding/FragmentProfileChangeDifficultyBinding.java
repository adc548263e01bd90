/*
 * Holds typed references to the four views of the difficulty-change layout (description text,
 * recycler, title text, toolbar) plus its root. The inflate overloads inflate the layout and pass
 * the root to bind, which finds each view by id and throws on the first missing one, so a built
 * instance has no null fields.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.InternalRecyclerView;

public final class FragmentProfileChangeDifficultyBinding implements ViewBinding {
  /**
   * Top-level view, reachable through getRoot; bind supplies it by casting the passed root, which
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView profileDifficultyDescriptionTV;

  @NonNull
  public final InternalRecyclerView profileDifficultyRecycler;

  @NonNull
  public final AppCompatTextView profileDifficultyTitleTV;

  @NonNull
  public final ContainerToolbar profileDifficultyToolbar;

  private FragmentProfileChangeDifficultyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView profileDifficultyDescriptionTV,
      @NonNull InternalRecyclerView profileDifficultyRecycler,
      @NonNull AppCompatTextView profileDifficultyTitleTV,
      @NonNull ContainerToolbar profileDifficultyToolbar) {
    this.rootView = rootView;
    this.profileDifficultyDescriptionTV = profileDifficultyDescriptionTV;
    this.profileDifficultyRecycler = profileDifficultyRecycler;
    this.profileDifficultyTitleTV = profileDifficultyTitleTV;
    this.profileDifficultyToolbar = profileDifficultyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileChangeDifficultyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileChangeDifficultyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attaching, when
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_change_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileChangeDifficultyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup lets the error path after this block report exactly which
    // view was missing.
    missingId: {
      id = R.id.profileDifficultyDescriptionTV;
      AppCompatTextView profileDifficultyDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (profileDifficultyDescriptionTV == null) {
        break missingId;
      }

      id = R.id.profileDifficultyRecycler;
      InternalRecyclerView profileDifficultyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileDifficultyRecycler == null) {
        break missingId;
      }

      id = R.id.profileDifficultyTitleTV;
      AppCompatTextView profileDifficultyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (profileDifficultyTitleTV == null) {
        break missingId;
      }

      id = R.id.profileDifficultyToolbar;
      ContainerToolbar profileDifficultyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileDifficultyToolbar == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; a root that is not a ConstraintLayout fails at
      // this cast.
      return new FragmentProfileChangeDifficultyBinding((ConstraintLayout) rootView,
          profileDifficultyDescriptionTV, profileDifficultyRecycler, profileDifficultyTitleTV,
          profileDifficultyToolbar);
    }
    // getResourceName turns the missing id into its full resource name, and the unchecked
    // exception makes the mismatch show up at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_practice_decart_square_step7 layout, so
 * callers need no findViewById calls of their own. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id in field order and stops at
 * the first one that is absent. Four of the children are wrapped by
 * FragmentPracticeDecartSquareStep7InputBinding, so each of those sub-trees is checked for its own
 * three views as soon as it is found. An instance exists only once every view has been found,
 * which is why every field is final and non-null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeDecartSquareStep7Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This field and the other three input bindings below share one class, so each exposes the same
   * title, text-input and edit-text fields for its own sub-tree.
   */
  @NonNull
  public final FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ConsChange;

  @NonNull
  public final FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ConsDoingNothing;

  @NonNull
  public final Button practiceDecartSquareStep7ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceDecartSquareStep7Gradient;

  @NonNull
  public final FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ProsChange;

  @NonNull
  public final FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ProsDoingNothing;

  @NonNull
  public final TextView practiceDecartSquareStep7SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceDecartSquareStep7Toolbar;

  /**
   * Private, so bind is the only way to build an instance, and all of its null checks run before
   * any field is set.
   */
  private FragmentPracticeDecartSquareStep7Binding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ConsChange,
      @NonNull FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ConsDoingNothing,
      @NonNull Button practiceDecartSquareStep7ContinueBtn,
      @NonNull AppCompatImageView practiceDecartSquareStep7Gradient,
      @NonNull FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ProsChange,
      @NonNull FragmentPracticeDecartSquareStep7InputBinding practiceDecartSquareStep7ProsDoingNothing,
      @NonNull TextView practiceDecartSquareStep7SubtitleTextToolbar,
      @NonNull TextToolbar practiceDecartSquareStep7Toolbar) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.practiceDecartSquareStep7ConsChange = practiceDecartSquareStep7ConsChange;
    this.practiceDecartSquareStep7ConsDoingNothing = practiceDecartSquareStep7ConsDoingNothing;
    this.practiceDecartSquareStep7ContinueBtn = practiceDecartSquareStep7ContinueBtn;
    this.practiceDecartSquareStep7Gradient = practiceDecartSquareStep7Gradient;
    this.practiceDecartSquareStep7ProsChange = practiceDecartSquareStep7ProsChange;
    this.practiceDecartSquareStep7ProsDoingNothing = practiceDecartSquareStep7ProsDoingNothing;
    this.practiceDecartSquareStep7SubtitleTextToolbar = practiceDecartSquareStep7SubtitleTextToolbar;
    this.practiceDecartSquareStep7Toolbar = practiceDecartSquareStep7Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDecartSquareStep7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent so the root receives layout parameters from it, but attachToRoot
   * stays false and any attaching is done by addView here; attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentPracticeDecartSquareStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_decart_square_step7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDecartSquareStep7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and any miss breaks out of this labeled
    // block, skipping the return; the code after the block then knows which view was missing.
    // findChildViewById searches below rootView, not rootView itself.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep7ConsChange;
      View practiceDecartSquareStep7ConsChange = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7ConsChange == null) {
        break missingId;
      }
      // The included sub-tree is bound right away, so a view missing inside it throws from the
      // nested bind, naming the inner id, before the remaining outer ids are tried.
      FragmentPracticeDecartSquareStep7InputBinding binding_practiceDecartSquareStep7ConsChange = FragmentPracticeDecartSquareStep7InputBinding.bind(practiceDecartSquareStep7ConsChange);

      id = R.id.practiceDecartSquareStep7ConsDoingNothing;
      View practiceDecartSquareStep7ConsDoingNothing = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7ConsDoingNothing == null) {
        break missingId;
      }
      FragmentPracticeDecartSquareStep7InputBinding binding_practiceDecartSquareStep7ConsDoingNothing = FragmentPracticeDecartSquareStep7InputBinding.bind(practiceDecartSquareStep7ConsDoingNothing);

      id = R.id.practiceDecartSquareStep7ContinueBtn;
      Button practiceDecartSquareStep7ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep7Gradient;
      AppCompatImageView practiceDecartSquareStep7Gradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7Gradient == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep7ProsChange;
      View practiceDecartSquareStep7ProsChange = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7ProsChange == null) {
        break missingId;
      }
      FragmentPracticeDecartSquareStep7InputBinding binding_practiceDecartSquareStep7ProsChange = FragmentPracticeDecartSquareStep7InputBinding.bind(practiceDecartSquareStep7ProsChange);

      id = R.id.practiceDecartSquareStep7ProsDoingNothing;
      View practiceDecartSquareStep7ProsDoingNothing = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7ProsDoingNothing == null) {
        break missingId;
      }
      FragmentPracticeDecartSquareStep7InputBinding binding_practiceDecartSquareStep7ProsDoingNothing = FragmentPracticeDecartSquareStep7InputBinding.bind(practiceDecartSquareStep7ProsDoingNothing);

      id = R.id.practiceDecartSquareStep7SubtitleTextToolbar;
      TextView practiceDecartSquareStep7SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep7Toolbar;
      TextToolbar practiceDecartSquareStep7Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep7Toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; passing any other view here
      // throws ClassCastException rather than the missing-view error.
      return new FragmentPracticeDecartSquareStep7Binding((ConstraintLayout) rootView,
          nestedScrollView, binding_practiceDecartSquareStep7ConsChange,
          binding_practiceDecartSquareStep7ConsDoingNothing, practiceDecartSquareStep7ContinueBtn,
          practiceDecartSquareStep7Gradient, binding_practiceDecartSquareStep7ProsChange,
          binding_practiceDecartSquareStep7ProsDoingNothing,
          practiceDecartSquareStep7SubtitleTextToolbar, practiceDecartSquareStep7Toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if the
    // first four lookups succeed and the gradient lookup fails, the message ends with a name of
    // the form <package>:id/practiceDecartSquareStep7Gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_practice_keys_to_excitement_perception layout: a
 * gradient image, a continue button, a nested scroll view, a recycler, two text views and a
 * TextToolbar. Both inflate overloads funnel into bind. bind resolves the seven ids one at a time
 * under the given root and calls the private constructor only after all of them resolve. The first
 * id that cannot be found aborts binding with a NullPointerException carrying that id's resource
 * name, so no caller sees a partly filled binding. The root itself is treated as a
 * ConstraintLayout and returned from getRoot.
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
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeKeysToExcitementPerceptionBinding implements ViewBinding {
  /**
   * Never reassigned after construction; getRoot hands out this same instance each time it is
   * called.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView keysToExcitementPleasureGradient;

  @NonNull
  public final Button keysToExcitementSelectionContinueBtn;

  @NonNull
  public final NestedScrollView keysToExcitementSelectionNestedScrollView;

  @NonNull
  public final InternalRecyclerView keysToExcitementSelectionRecycler;

  @NonNull
  public final TextView keysToExcitementSelectionSubtitleTextToolbar;

  @NonNull
  public final TextView keysToExcitementSelectionTextView;

  @NonNull
  public final TextToolbar keysToExcitementSelectionToolbar;

  /**
   * Reachable only through bind, so every argument has passed a null check before it is stored.
   */
  private FragmentPracticeKeysToExcitementPerceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView keysToExcitementPleasureGradient,
      @NonNull Button keysToExcitementSelectionContinueBtn,
      @NonNull NestedScrollView keysToExcitementSelectionNestedScrollView,
      @NonNull InternalRecyclerView keysToExcitementSelectionRecycler,
      @NonNull TextView keysToExcitementSelectionSubtitleTextToolbar,
      @NonNull TextView keysToExcitementSelectionTextView,
      @NonNull TextToolbar keysToExcitementSelectionToolbar) {
    this.rootView = rootView;
    this.keysToExcitementPleasureGradient = keysToExcitementPleasureGradient;
    this.keysToExcitementSelectionContinueBtn = keysToExcitementSelectionContinueBtn;
    this.keysToExcitementSelectionNestedScrollView = keysToExcitementSelectionNestedScrollView;
    this.keysToExcitementSelectionRecycler = keysToExcitementSelectionRecycler;
    this.keysToExcitementSelectionSubtitleTextToolbar = keysToExcitementSelectionSubtitleTextToolbar;
    this.keysToExcitementSelectionTextView = keysToExcitementSelectionTextView;
    this.keysToExcitementSelectionToolbar = keysToExcitementSelectionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementPerceptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementPerceptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent serves only to shape layout params; attaching,
    // if requested, is done by hand just after.
    View root = inflater.inflate(R.layout.fragment_practice_keys_to_excitement_perception, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the inflated view is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementPerceptionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The id variable is assigned before each lookup, so whichever lookup fails first leaves its
    // own id behind for the error message.
    missingId: {
      id = R.id.keysToExcitementPleasureGradient;
      AppCompatImageView keysToExcitementPleasureGradient = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureGradient == null) {
        break missingId;
      }

      id = R.id.keysToExcitementSelectionContinueBtn;
      Button keysToExcitementSelectionContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementSelectionContinueBtn == null) {
        break missingId;
      }

      id = R.id.keysToExcitementSelectionNestedScrollView;
      // findChildViewById is generic and takes its result type from this declaration. If a view of
      // another class carries this id, the assignment fails with ClassCastException rather than
      // reaching the null check.
      NestedScrollView keysToExcitementSelectionNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementSelectionNestedScrollView == null) {
        break missingId;
      }

      id = R.id.keysToExcitementSelectionRecycler;
      InternalRecyclerView keysToExcitementSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementSelectionRecycler == null) {
        break missingId;
      }

      id = R.id.keysToExcitementSelectionSubtitleTextToolbar;
      TextView keysToExcitementSelectionSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementSelectionSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.keysToExcitementSelectionTextView;
      TextView keysToExcitementSelectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementSelectionTextView == null) {
        break missingId;
      }

      id = R.id.keysToExcitementSelectionToolbar;
      TextToolbar keysToExcitementSelectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementSelectionToolbar == null) {
        break missingId;
      }

      // The arguments are passed in the same order as the fields are declared. Reordering the
      // constructor parameters without changing this call would pair views with the wrong fields
      // wherever their types match, such as the two TextView fields.
      return new FragmentPracticeKeysToExcitementPerceptionBinding((ConstraintLayout) rootView,
          keysToExcitementPleasureGradient, keysToExcitementSelectionContinueBtn,
          keysToExcitementSelectionNestedScrollView, keysToExcitementSelectionRecycler,
          keysToExcitementSelectionSubtitleTextToolbar, keysToExcitementSelectionTextView,
          keysToExcitementSelectionToolbar);
    }
    // Reached only by a break. id still holds the value assigned just before the failed lookup,
    // for example R.id.keysToExcitementSelectionRecycler if the recycler is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

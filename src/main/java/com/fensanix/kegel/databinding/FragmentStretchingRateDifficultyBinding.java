/*
 * Binds the fragment_stretching_rate_difficulty layout, whose ConstraintLayout root holds a
 * toolbar, a title, a continue button and a nested rate bar layout. The nested part is stored as a
 * ViewRateDifficultyBinding, not as a view; that class's own bind builds it from the view found at
 * rateDifficultyRateBar. Either inflate overload feeds the new tree to bind, which stops at the
 * first missing id and throws with its resource name.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentStretchingRateDifficultyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton rateDifficultyContinueButton;

  /**
   * A nested binding, not a view: reach the nested views through its fields, and its root through
   * its getRoot.
   */
  @NonNull
  public final ViewRateDifficultyBinding rateDifficultyRateBar;

  @NonNull
  public final AppCompatTextView rateDifficultyTitleTV;

  @NonNull
  public final ContainerToolbar rateDifficultyToolbar;

  private FragmentStretchingRateDifficultyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton rateDifficultyContinueButton,
      @NonNull ViewRateDifficultyBinding rateDifficultyRateBar,
      @NonNull AppCompatTextView rateDifficultyTitleTV,
      @NonNull ContainerToolbar rateDifficultyToolbar) {
    this.rootView = rootView;
    this.rateDifficultyContinueButton = rateDifficultyContinueButton;
    this.rateDifficultyRateBar = rateDifficultyRateBar;
    this.rateDifficultyTitleTV = rateDifficultyTitleTV;
    this.rateDifficultyToolbar = rateDifficultyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStretchingRateDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingRateDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the layout root, and not parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_stretching_rate_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingRateDifficultyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rateDifficultyContinueButton;
      MaterialButton rateDifficultyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyContinueButton == null) {
        break missingId;
      }

      id = R.id.rateDifficultyRateBar;
      // Typed as a plain View, since only the nested binding built from it is stored.
      View rateDifficultyRateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyRateBar == null) {
        break missingId;
      }
      // Anything thrown by ViewRateDifficultyBinding.bind propagates from here, before the title
      // and toolbar lookups run.
      ViewRateDifficultyBinding binding_rateDifficultyRateBar = ViewRateDifficultyBinding.bind(rateDifficultyRateBar);

      id = R.id.rateDifficultyTitleTV;
      AppCompatTextView rateDifficultyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyTitleTV == null) {
        break missingId;
      }

      id = R.id.rateDifficultyToolbar;
      ContainerToolbar rateDifficultyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyToolbar == null) {
        break missingId;
      }

      // The cast happens last, after all lookups, so a missing child is reported before a wrong
      // root type is.
      return new FragmentStretchingRateDifficultyBinding((ConstraintLayout) rootView,
          rateDifficultyContinueButton, binding_rateDifficultyRateBar, rateDifficultyTitleTV,
          rateDifficultyToolbar);
    }
    // Only ids from this class's own lookups reach here; e.g. a missing toolbar gives a message
    // naming rateDifficultyToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_rate_difficulty layout and resolves four children by ID. One of
 * them is an included layout, which is wrapped in its own ViewRateDifficultyBinding rather than
 * stored as a view. Both inflate overloads funnel into bind. bind checks the IDs in a fixed order
 * and either returns an instance or throws, naming the first ID that was not found.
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

public final class FragmentRateDifficultyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton rateDifficultyContinueButton;

  /**
   * Holds a nested binding object, built by ViewRateDifficultyBinding.bind from the view found
   * under R.id.rateDifficultyRateBar, not the view itself.
   */
  @NonNull
  public final ViewRateDifficultyBinding rateDifficultyRateBar;

  @NonNull
  public final AppCompatTextView rateDifficultyTitleTV;

  @NonNull
  public final ContainerToolbar rateDifficultyToolbar;

  /**
   * Private; only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentRateDifficultyBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRateDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the inflated layout itself;
    // a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_rate_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateDifficultyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any null result breaks to the throw below with id holding that lookup's ID. For example, a
    // layout lacking the title would exit with id equal to R.id.rateDifficultyTitleTV, and the
    // toolbar would never be looked up.
    missingId: {
      id = R.id.rateDifficultyContinueButton;
      MaterialButton rateDifficultyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyContinueButton == null) {
        break missingId;
      }

      id = R.id.rateDifficultyRateBar;
      // Fetched as a plain View because it is handed to the nested binding's bind rather than
      // stored.
      View rateDifficultyRateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyRateBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a found view; any exception
      // it throws propagates unchanged and bypasses this method's own missing-view message.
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

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentRateDifficultyBinding((ConstraintLayout) rootView,
          rateDifficultyContinueButton, binding_rateDifficultyRateBar, rateDifficultyTitleTV,
          rateDifficultyToolbar);
    }
    // Only a break reaches here; the numeric ID is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

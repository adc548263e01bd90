/*
 * Binds the third hero step layout, exposing typed, non-null fields for its seven named views,
 * among them a custom InternalRecyclerView. Calls flow from either inflate overload into bind, or
 * straight to bind for a root inflated elsewhere; bind resolves each id in turn and throws with
 * the first missing id's resource name, so the constructor sees only found views.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

/**
 * All fields are final and set once; the binding only references views that belong to the inflated
 * hierarchy.
 */
public final class FragmentPracticeHeroStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button practiceHeroStep3ContinueBtn;

  @NonNull
  public final InternalRecyclerView practiceHeroStep3FeaturesRV;

  @NonNull
  public final NestedScrollView practiceHeroStep3NestedScrollView;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that type or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatTextView practiceHeroStep3ShareButton;

  @NonNull
  public final TextView practiceHeroStep3SubtitleTextToolbar;

  @NonNull
  public final TextView practiceHeroStep3TextView;

  @NonNull
  public final TextToolbar practiceHeroStep3Toolbar;

  /**
   * Reachable only from bind, after each argument is confirmed non-null.
   */
  private FragmentPracticeHeroStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button practiceHeroStep3ContinueBtn,
      @NonNull InternalRecyclerView practiceHeroStep3FeaturesRV,
      @NonNull NestedScrollView practiceHeroStep3NestedScrollView,
      @NonNull AppCompatTextView practiceHeroStep3ShareButton,
      @NonNull TextView practiceHeroStep3SubtitleTextToolbar,
      @NonNull TextView practiceHeroStep3TextView, @NonNull TextToolbar practiceHeroStep3Toolbar) {
    this.rootView = rootView;
    this.practiceHeroStep3ContinueBtn = practiceHeroStep3ContinueBtn;
    this.practiceHeroStep3FeaturesRV = practiceHeroStep3FeaturesRV;
    this.practiceHeroStep3NestedScrollView = practiceHeroStep3NestedScrollView;
    this.practiceHeroStep3ShareButton = practiceHeroStep3ShareButton;
    this.practiceHeroStep3SubtitleTextToolbar = practiceHeroStep3SubtitleTextToolbar;
    this.practiceHeroStep3TextView = practiceHeroStep3TextView;
    this.practiceHeroStep3Toolbar = practiceHeroStep3Toolbar;
  }

  /**
   * Gives back the root bind received, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container supplies layout params.
   */
  @NonNull
  public static FragmentPracticeHeroStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentPracticeHeroStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root rather than parent, which still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_practice_hero_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths share bind's checks.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that is checked only by the cast once every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentPracticeHeroStep3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Each id is recorded before its lookup; if the button and recycler view are present but the
      // scroll view is missing, id ends at R.id.practiceHeroStep3NestedScrollView.
      id = R.id.practiceHeroStep3ContinueBtn;
      Button practiceHeroStep3ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep3ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep3FeaturesRV;
      // The found view is cast to InternalRecyclerView, so a view of another type under this id
      // throws ClassCastException instead of breaking out.
      InternalRecyclerView practiceHeroStep3FeaturesRV = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep3FeaturesRV == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep3NestedScrollView;
      NestedScrollView practiceHeroStep3NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep3NestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep3ShareButton;
      AppCompatTextView practiceHeroStep3ShareButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep3ShareButton == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep3SubtitleTextToolbar;
      TextView practiceHeroStep3SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep3SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep3TextView;
      TextView practiceHeroStep3TextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep3TextView == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep3Toolbar;
      TextToolbar practiceHeroStep3Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep3Toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new FragmentPracticeHeroStep3Binding((ConstraintLayout) rootView,
          practiceHeroStep3ContinueBtn, practiceHeroStep3FeaturesRV,
          practiceHeroStep3NestedScrollView, practiceHeroStep3ShareButton,
          practiceHeroStep3SubtitleTextToolbar, practiceHeroStep3TextView,
          practiceHeroStep3Toolbar);
    }
    // getResourceName converts the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

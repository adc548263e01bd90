/*
 * Binds the fragment_fitness_main layout: a FrameLayout root holding a toolbar, a media3
 * PlayerView with a placeholder and titles, a RecyclerView, an ElasticNestedScrollView and two
 * included item layouts. inflate delegates to bind, which looks up seventeen child IDs one after
 * another. For the two included items, bind wraps the found view in that item's own binding class
 * before continuing. The first null lookup aborts the chain and is reported by resource name. When
 * all succeed, the private constructor stores each reference in a final field, so callers need no
 * further lookups.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ElasticNestedScrollView;

public final class FragmentFitnessMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cheat;

  @NonNull
  public final ImageView fitnessMainBackButton;

  @NonNull
  public final TextView fitnessMainCheat;

  @NonNull
  public final TextView fitnessMainExercisesTitle;

  @NonNull
  public final RecyclerView fitnessMainHorizontalRV;

  @NonNull
  public final ImageView fitnessMainInfoButton;

  /**
   * Holds a nested binding, not a view. It is built from the included item's root by
   * ItemFitnessMainLaunchBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ItemFitnessMainLaunchBinding fitnessMainLaunchItem;

  /**
   * ElasticNestedScrollView is the app's own scroll view class from its views package, not the
   * androidx NestedScrollView.
   */
  @NonNull
  public final ElasticNestedScrollView fitnessMainNestedScrollView;

  @NonNull
  public final ConstraintLayout fitnessMainPlayerContainer;

  /**
   * A media3 UI PlayerView; this binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView fitnessMainPlayerView;

  /**
   * Like fitnessMainLaunchItem, holds the binding of an included layout, produced by
   * ItemFitnessMainSkipTutorialBinding.bind.
   */
  @NonNull
  public final ItemFitnessMainSkipTutorialBinding fitnessMainSkipItem;

  @NonNull
  public final TextView fitnessMainTitle;

  @NonNull
  public final View fitnessMainToolbarBackgroundView;

  @NonNull
  public final ConstraintLayout fitnessMainToolbarContainer;

  @NonNull
  public final ImageView fitnessMainVideoPlaceHolder;

  @NonNull
  public final TextView fitnessMainVideoSubtitle;

  @NonNull
  public final TextView fitnessMainVideoTitle;

  /**
   * Private, and called only from bind with seventeen non-null child references in the same order
   * as the fields are declared.
   */
  private FragmentFitnessMainBinding(@NonNull FrameLayout rootView, @NonNull TextView cheat,
      @NonNull ImageView fitnessMainBackButton, @NonNull TextView fitnessMainCheat,
      @NonNull TextView fitnessMainExercisesTitle, @NonNull RecyclerView fitnessMainHorizontalRV,
      @NonNull ImageView fitnessMainInfoButton,
      @NonNull ItemFitnessMainLaunchBinding fitnessMainLaunchItem,
      @NonNull ElasticNestedScrollView fitnessMainNestedScrollView,
      @NonNull ConstraintLayout fitnessMainPlayerContainer,
      @NonNull PlayerView fitnessMainPlayerView,
      @NonNull ItemFitnessMainSkipTutorialBinding fitnessMainSkipItem,
      @NonNull TextView fitnessMainTitle, @NonNull View fitnessMainToolbarBackgroundView,
      @NonNull ConstraintLayout fitnessMainToolbarContainer,
      @NonNull ImageView fitnessMainVideoPlaceHolder, @NonNull TextView fitnessMainVideoSubtitle,
      @NonNull TextView fitnessMainVideoTitle) {
    this.rootView = rootView;
    this.cheat = cheat;
    this.fitnessMainBackButton = fitnessMainBackButton;
    this.fitnessMainCheat = fitnessMainCheat;
    this.fitnessMainExercisesTitle = fitnessMainExercisesTitle;
    this.fitnessMainHorizontalRV = fitnessMainHorizontalRV;
    this.fitnessMainInfoButton = fitnessMainInfoButton;
    this.fitnessMainLaunchItem = fitnessMainLaunchItem;
    this.fitnessMainNestedScrollView = fitnessMainNestedScrollView;
    this.fitnessMainPlayerContainer = fitnessMainPlayerContainer;
    this.fitnessMainPlayerView = fitnessMainPlayerView;
    this.fitnessMainSkipItem = fitnessMainSkipItem;
    this.fitnessMainTitle = fitnessMainTitle;
    this.fitnessMainToolbarBackgroundView = fitnessMainToolbarBackgroundView;
    this.fitnessMainToolbarContainer = fitnessMainToolbarContainer;
    this.fitnessMainVideoPlaceHolder = fitnessMainVideoPlaceHolder;
    this.fitnessMainVideoSubtitle = fitnessMainVideoSubtitle;
    this.fitnessMainVideoTitle = fitnessMainVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that inflate produced or that was given to bind, typed concretely
    // instead of as View.
    return rootView;
  }

  @NonNull
  public static FragmentFitnessMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root for bind.
    // The parent, if any, only supplies layout params, and addView attaches the view when asked.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_fitness_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // The lookups run in alphabetical ID order, so when several views are missing, only the
    // earliest in that order is named in the exception. For example, cheat would be reported ahead
    // of fitnessMainTitle.
    missingId: {
      id = R.id.cheat;
      TextView cheat = ViewBindings.findChildViewById(rootView, id);
      if (cheat == null) {
        break missingId;
      }

      id = R.id.fitnessMainBackButton;
      ImageView fitnessMainBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainBackButton == null) {
        break missingId;
      }

      id = R.id.fitnessMainCheat;
      TextView fitnessMainCheat = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainCheat == null) {
        break missingId;
      }

      id = R.id.fitnessMainExercisesTitle;
      TextView fitnessMainExercisesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainExercisesTitle == null) {
        break missingId;
      }

      id = R.id.fitnessMainHorizontalRV;
      RecyclerView fitnessMainHorizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainHorizontalRV == null) {
        break missingId;
      }

      id = R.id.fitnessMainInfoButton;
      ImageView fitnessMainInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainInfoButton == null) {
        break missingId;
      }

      id = R.id.fitnessMainLaunchItem;
      // Looked up as a plain View because it is the root of an included layout. The null check has
      // to come before the nested bind call, which takes a non-null view.
      View fitnessMainLaunchItem = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainLaunchItem == null) {
        break missingId;
      }
      // The constructor receives this wrapper for fitnessMainLaunchItem, not the raw view found
      // above.
      ItemFitnessMainLaunchBinding binding_fitnessMainLaunchItem = ItemFitnessMainLaunchBinding.bind(fitnessMainLaunchItem);

      id = R.id.fitnessMainNestedScrollView;
      ElasticNestedScrollView fitnessMainNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainNestedScrollView == null) {
        break missingId;
      }

      id = R.id.fitnessMainPlayerContainer;
      ConstraintLayout fitnessMainPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainPlayerContainer == null) {
        break missingId;
      }

      id = R.id.fitnessMainPlayerView;
      PlayerView fitnessMainPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainPlayerView == null) {
        break missingId;
      }

      id = R.id.fitnessMainSkipItem;
      View fitnessMainSkipItem = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainSkipItem == null) {
        break missingId;
      }
      // Follows the same pattern as the launch item: the skip item's root is wrapped by its
      // binding class, and the raw view is not kept.
      ItemFitnessMainSkipTutorialBinding binding_fitnessMainSkipItem = ItemFitnessMainSkipTutorialBinding.bind(fitnessMainSkipItem);

      id = R.id.fitnessMainTitle;
      TextView fitnessMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainTitle == null) {
        break missingId;
      }

      id = R.id.fitnessMainToolbarBackgroundView;
      View fitnessMainToolbarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainToolbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.fitnessMainToolbarContainer;
      ConstraintLayout fitnessMainToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainToolbarContainer == null) {
        break missingId;
      }

      id = R.id.fitnessMainVideoPlaceHolder;
      ImageView fitnessMainVideoPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainVideoPlaceHolder == null) {
        break missingId;
      }

      id = R.id.fitnessMainVideoSubtitle;
      TextView fitnessMainVideoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainVideoSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessMainVideoTitle;
      TextView fitnessMainVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainVideoTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new FragmentFitnessMainBinding((FrameLayout) rootView, cheat, fitnessMainBackButton,
          fitnessMainCheat, fitnessMainExercisesTitle, fitnessMainHorizontalRV,
          fitnessMainInfoButton, binding_fitnessMainLaunchItem, fitnessMainNestedScrollView,
          fitnessMainPlayerContainer, fitnessMainPlayerView, binding_fitnessMainSkipItem,
          fitnessMainTitle, fitnessMainToolbarBackgroundView, fitnessMainToolbarContainer,
          fitnessMainVideoPlaceHolder, fitnessMainVideoSubtitle, fitnessMainVideoTitle);
    }
    // id holds the failed ID. For example, a layout lacking fitnessMainPlayerView ends here with
    // R.id.fitnessMainPlayerView, and getResourceName expands it into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

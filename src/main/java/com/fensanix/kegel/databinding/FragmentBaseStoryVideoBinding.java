/*
 * Gives typed access to the views of the fragment_base_story_video layout, including a media3
 * PlayerView and several custom views. The inflate overloads build the tree and delegate to bind,
 * which resolves ten children by id in a fixed order. frameContainer is not looked up: it is the
 * root itself, so that field and getRoot return the same FrameLayout. The private constructor runs
 * only after every lookup has succeeded.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StoryEventsViewGroup;
import com.fensanix.kegel.views.animation.StoryProgressView;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;

public final class FragmentBaseStoryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, so the view with this id can be of any class; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View backgroundLoadingView;

  @NonNull
  public final TextView cantSkipTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView finishButton;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of finding it
   * by id.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PoorInternetView poorInternetView;

  @NonNull
  public final StoryEventsViewGroup storyEventsViewGroup;

  @NonNull
  public final StoryProgressView storyProgressView;

  @NonNull
  public final TextView subtitlesTextView;

  @NonNull
  public final CheckBox toggleSoundImageView;

  /**
   * Only bind calls this, and it passes rootView twice, once as the root and once as
   * frameContainer.
   */
  private FragmentBaseStoryVideoBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundLoadingView, @NonNull TextView cantSkipTextView,
      @NonNull ImageView closeImageView, @NonNull TextView finishButton,
      @NonNull FrameLayout frameContainer, @NonNull PlayerView playerView,
      @NonNull PoorInternetView poorInternetView, @NonNull StoryEventsViewGroup storyEventsViewGroup,
      @NonNull StoryProgressView storyProgressView, @NonNull TextView subtitlesTextView,
      @NonNull CheckBox toggleSoundImageView) {
    this.rootView = rootView;
    this.backgroundLoadingView = backgroundLoadingView;
    this.cantSkipTextView = cantSkipTextView;
    this.closeImageView = closeImageView;
    this.finishButton = finishButton;
    this.frameContainer = frameContainer;
    this.playerView = playerView;
    this.poorInternetView = poorInternetView;
    this.storyEventsViewGroup = storyEventsViewGroup;
    this.storyProgressView = storyProgressView;
    this.subtitlesTextView = subtitlesTextView;
    this.toggleSoundImageView = toggleSoundImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseStoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's FrameLayout. That matters because
    // bind casts it, and with attachment the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_base_story_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStoryVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.backgroundLoadingView;
      // The lookup searches the views below rootView; a match of the wrong class throws
      // ClassCastException here, not the missing-view exception.
      View backgroundLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingView == null) {
        break missingId;
      }

      id = R.id.cantSkipTextView;
      TextView cantSkipTextView = ViewBindings.findChildViewById(rootView, id);
      if (cantSkipTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.finishButton;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast rather than searched for among its
      // descendants. A root that is not a FrameLayout throws ClassCastException here, while id
      // still holds the finishButton id.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.poorInternetView;
      PoorInternetView poorInternetView = ViewBindings.findChildViewById(rootView, id);
      if (poorInternetView == null) {
        break missingId;
      }

      id = R.id.storyEventsViewGroup;
      StoryEventsViewGroup storyEventsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (storyEventsViewGroup == null) {
        break missingId;
      }

      id = R.id.storyProgressView;
      StoryProgressView storyProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storyProgressView == null) {
        break missingId;
      }

      id = R.id.subtitlesTextView;
      TextView subtitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesTextView == null) {
        break missingId;
      }

      id = R.id.toggleSoundImageView;
      CheckBox toggleSoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleSoundImageView == null) {
        break missingId;
      }

      // Ten lookups must all succeed before this runs. A layout missing any one child never yields
      // a partial binding.
      return new FragmentBaseStoryVideoBinding((FrameLayout) rootView, backgroundLoadingView,
          cantSkipTextView, closeImageView, finishButton, frameContainer, playerView,
          poorInternetView, storyEventsViewGroup, storyProgressView, subtitlesTextView,
          toggleSoundImageView);
    }
    // id holds the last lookup attempted, which is the one that failed. For example, an absent
    // player view gives "Missing required view with ID: com.fensanix.kegel:id/playerView".
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are absent, only the earliest in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_story layout, whose root is the custom StoryEventsViewGroup, exposing its
 * close image, player view, progress view, subtitle text and sound-toggle image. bind looks these
 * up by id in field order and throws with the name of the first missing id. storyViewGroup is not
 * looked up at all: it is the root itself, so storyViewGroup and getRoot() return the same object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StoryEventsViewGroup;
import com.fensanix.kegel.views.animation.StoryProgressView;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final StoryEventsViewGroup rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final StoryProgressView storyProgressView;

  /**
   * The same instance as rootView, taken from the root rather than from an id lookup.
   */
  @NonNull
  public final StoryEventsViewGroup storyViewGroup;

  @NonNull
  public final AppCompatTextView subtitlesTv;

  @NonNull
  public final AppCompatImageView toggleSoundIV;

  private FragmentStoryBinding(@NonNull StoryEventsViewGroup rootView,
      @NonNull ImageView closeIV, @NonNull PlayerView playerView,
      @NonNull StoryProgressView storyProgressView,
      @NonNull StoryEventsViewGroup storyViewGroup, @NonNull AppCompatTextView subtitlesTv,
      @NonNull AppCompatImageView toggleSoundIV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.playerView = playerView;
    this.storyProgressView = storyProgressView;
    this.storyViewGroup = storyViewGroup;
    this.subtitlesTv = subtitlesTv;
    this.toggleSoundIV = toggleSoundIV;
  }

  @Override
  @NonNull
  public StoryEventsViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the story root itself; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.storyProgressView;
      StoryProgressView storyProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storyProgressView == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root fills this field directly. A root of
      // another class throws ClassCastException at this point, before subtitlesTv and
      // toggleSoundIV are checked.
      StoryEventsViewGroup storyViewGroup = (StoryEventsViewGroup) rootView;

      id = R.id.subtitlesTv;
      AppCompatTextView subtitlesTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesTv == null) {
        break missingId;
      }

      id = R.id.toggleSoundIV;
      AppCompatImageView toggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (toggleSoundIV == null) {
        break missingId;
      }

      return new FragmentStoryBinding((StoryEventsViewGroup) rootView, closeIV, playerView,
          storyProgressView, storyViewGroup, subtitlesTv, toggleSoundIV);
    }
    // Reached only through a break, so id names the missing view, for example toggleSoundIV when
    // every other lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_story_checklist layout, whose root is a FrameLayout, to typed
 * final fields so callers reach them without their own lookups. Both inflate overloads end in
 * bind, which finds each required child by ID in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first ID it could not find. The root also
 * serves as frameContainer, so that field and getRoot return the same object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.fensanix.kegel.views.poorinternet.PoorInternetView;

public final class FragmentStoryChecklistBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as frameContainer, because bind passes the one
   * root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundLoadingV;

  @NonNull
  public final TextView checklistSkipStoryDebugView;

  @NonNull
  public final PlayerView checklistStoryPlayerView;

  @NonNull
  public final StoryProgressView checklistStoryProgressView;

  @NonNull
  public final AppCompatTextView checklistStorySubtitlesTv;

  @NonNull
  public final AppCompatImageView checklistStoryToggleSoundIV;

  @NonNull
  public final StoryEventsViewGroup checklistStoryViewGroup;

  @NonNull
  public final AppCompatImageView closeIV;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so no missing-view check
   * guards it.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView skipTV;

  @NonNull
  public final PoorInternetView storyNoInternetPoorView;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional, and several
   * share a type (closeIV and checklistStoryToggleSoundIV are both AppCompatImageView), so
   * swapping two of them would still compile but bind views to the wrong fields.
   */
  private FragmentStoryChecklistBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundLoadingV, @NonNull TextView checklistSkipStoryDebugView,
      @NonNull PlayerView checklistStoryPlayerView,
      @NonNull StoryProgressView checklistStoryProgressView,
      @NonNull AppCompatTextView checklistStorySubtitlesTv,
      @NonNull AppCompatImageView checklistStoryToggleSoundIV,
      @NonNull StoryEventsViewGroup checklistStoryViewGroup, @NonNull AppCompatImageView closeIV,
      @NonNull FrameLayout frameContainer, @NonNull TextView skipTV,
      @NonNull PoorInternetView storyNoInternetPoorView) {
    this.rootView = rootView;
    this.backgroundLoadingV = backgroundLoadingV;
    this.checklistSkipStoryDebugView = checklistSkipStoryDebugView;
    this.checklistStoryPlayerView = checklistStoryPlayerView;
    this.checklistStoryProgressView = checklistStoryProgressView;
    this.checklistStorySubtitlesTv = checklistStorySubtitlesTv;
    this.checklistStoryToggleSoundIV = checklistStoryToggleSoundIV;
    this.checklistStoryViewGroup = checklistStoryViewGroup;
    this.closeIV = closeIV;
    this.frameContainer = frameContainer;
    this.skipTV = skipTV;
    this.storyNoInternetPoorView = storyNoInternetPoorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentStoryChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it; attaching is left
    // false here and done by hand below, so both choices reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_story_checklist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws a
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, but the root must be a FrameLayout or the casts below
   * throw a ClassCastException.
   */
  @NonNull
  public static FragmentStoryChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id already holds the missing view's ID.
      // For example, if only checklistStoryProgressView is absent, the first three checks pass, id
      // is R.id.checklistStoryProgressView at the break, and the later views are never searched.
      id = R.id.backgroundLoadingV;
      // Looks for a descendant of the root with this ID and yields null when there is none.
      View backgroundLoadingV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingV == null) {
        break missingId;
      }

      id = R.id.checklistSkipStoryDebugView;
      TextView checklistSkipStoryDebugView = ViewBindings.findChildViewById(rootView, id);
      if (checklistSkipStoryDebugView == null) {
        break missingId;
      }

      id = R.id.checklistStoryPlayerView;
      PlayerView checklistStoryPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryPlayerView == null) {
        break missingId;
      }

      id = R.id.checklistStoryProgressView;
      StoryProgressView checklistStoryProgressView = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryProgressView == null) {
        break missingId;
      }

      id = R.id.checklistStorySubtitlesTv;
      AppCompatTextView checklistStorySubtitlesTv = ViewBindings.findChildViewById(rootView, id);
      if (checklistStorySubtitlesTv == null) {
        break missingId;
      }

      id = R.id.checklistStoryToggleSoundIV;
      AppCompatImageView checklistStoryToggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryToggleSoundIV == null) {
        break missingId;
      }

      id = R.id.checklistStoryViewGroup;
      StoryEventsViewGroup checklistStoryViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryViewGroup == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      // Runs after the closeIV check, so a missing earlier view is reported before a wrong root
      // type is.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.skipTV;
      TextView skipTV = ViewBindings.findChildViewById(rootView, id);
      if (skipTV == null) {
        break missingId;
      }

      id = R.id.storyNoInternetPoorView;
      PoorInternetView storyNoInternetPoorView = ViewBindings.findChildViewById(rootView, id);
      if (storyNoInternetPoorView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no public field of the result is null.
      return new FragmentStoryChecklistBinding((FrameLayout) rootView, backgroundLoadingV,
          checklistSkipStoryDebugView, checklistStoryPlayerView, checklistStoryProgressView,
          checklistStorySubtitlesTv, checklistStoryToggleSoundIV, checklistStoryViewGroup, closeIV,
          frameContainer, skipTV, storyNoInternetPoorView);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

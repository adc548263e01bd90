/*
 * Binds the views of the fragment_story_checklist_free_user layout, whose root is a MotionLayout,
 * to typed final fields. Inflate builds the tree and hands it to bind, which finds each required
 * child by ID in a fixed order. Bind then either passes every view to the private constructor or
 * throws, naming the first ID it could not find. Next to the checklist binding above, it also
 * requires a startTrial button and exposes the root a second time as checklistStoryML.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StoryEventsViewGroup;
import com.fensanix.kegel.views.animation.StoryProgressView;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;
import com.google.android.material.button.MaterialButton;

public final class FragmentStoryChecklistFreeUserBinding implements ViewBinding {
  /**
   * Same object as checklistStoryML, because bind passes the root for both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View backgroundLoadingV;

  @NonNull
  public final TextView checklistSkipStoryDebugView;

  /**
   * Filled by casting the root, not by an ID lookup, so it cannot be reported as missing.
   */
  @NonNull
  public final MotionLayout checklistStoryML;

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

  @NonNull
  public final TextView skipTV;

  /**
   * Required like every other field; a layout without this button makes bind throw instead of
   * returning a binding.
   */
  @NonNull
  public final MaterialButton startTrial;

  @NonNull
  public final PoorInternetView storyFreeUserNoInternetPoorView;

  /**
   * Private, so only bind creates instances, and it passes only views it has checked for null.
   * Arguments are positional: closeIV and checklistStoryToggleSoundIV are both AppCompatImageView,
   * and skipTV and checklistSkipStoryDebugView are both TextView, so a swap compiles yet mixes up
   * fields.
   */
  private FragmentStoryChecklistFreeUserBinding(@NonNull MotionLayout rootView,
      @NonNull View backgroundLoadingV, @NonNull TextView checklistSkipStoryDebugView,
      @NonNull MotionLayout checklistStoryML, @NonNull PlayerView checklistStoryPlayerView,
      @NonNull StoryProgressView checklistStoryProgressView,
      @NonNull AppCompatTextView checklistStorySubtitlesTv,
      @NonNull AppCompatImageView checklistStoryToggleSoundIV,
      @NonNull StoryEventsViewGroup checklistStoryViewGroup, @NonNull AppCompatImageView closeIV,
      @NonNull TextView skipTV, @NonNull MaterialButton startTrial,
      @NonNull PoorInternetView storyFreeUserNoInternetPoorView) {
    this.rootView = rootView;
    this.backgroundLoadingV = backgroundLoadingV;
    this.checklistSkipStoryDebugView = checklistSkipStoryDebugView;
    this.checklistStoryML = checklistStoryML;
    this.checklistStoryPlayerView = checklistStoryPlayerView;
    this.checklistStoryProgressView = checklistStoryProgressView;
    this.checklistStorySubtitlesTv = checklistStorySubtitlesTv;
    this.checklistStoryToggleSoundIV = checklistStoryToggleSoundIV;
    this.checklistStoryViewGroup = checklistStoryViewGroup;
    this.closeIV = closeIV;
    this.skipTV = skipTV;
    this.startTrial = startTrial;
    this.storyFreeUserNoInternetPoorView = storyFreeUserNoInternetPoorView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static FragmentStoryChecklistFreeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryChecklistFreeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching waits for the check
    // below, so one path into bind serves both cases.
    View root = inflater.inflate(R.layout.fragment_story_checklist_free_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout; the root must be a MotionLayout or the cast below
   * throws a ClassCastException.
   */
  @NonNull
  public static FragmentStoryChecklistFreeUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed; for
      // instance, with startTrial absent but all before it present, id is R.id.startTrial when the
      // block is left and storyFreeUserNoInternetPoorView is never searched.
      id = R.id.backgroundLoadingV;
      // Yields null when no descendant of the root carries this ID.
      View backgroundLoadingV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingV == null) {
        break missingId;
      }

      id = R.id.checklistSkipStoryDebugView;
      TextView checklistSkipStoryDebugView = ViewBindings.findChildViewById(rootView, id);
      if (checklistSkipStoryDebugView == null) {
        break missingId;
      }

      // Placed after the first two lookups, so a missing backgroundLoadingV or
      // checklistSkipStoryDebugView is reported before a wrong root type raises a
      // ClassCastException here.
      MotionLayout checklistStoryML = (MotionLayout) rootView;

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

      id = R.id.skipTV;
      TextView skipTV = ViewBindings.findChildViewById(rootView, id);
      if (skipTV == null) {
        break missingId;
      }

      id = R.id.startTrial;
      MaterialButton startTrial = ViewBindings.findChildViewById(rootView, id);
      if (startTrial == null) {
        break missingId;
      }

      id = R.id.storyFreeUserNoInternetPoorView;
      PoorInternetView storyFreeUserNoInternetPoorView = ViewBindings.findChildViewById(rootView, id);
      if (storyFreeUserNoInternetPoorView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every public field is non-null.
      return new FragmentStoryChecklistFreeUserBinding((MotionLayout) rootView,
          backgroundLoadingV, checklistSkipStoryDebugView, checklistStoryML, checklistStoryPlayerView,
          checklistStoryProgressView, checklistStorySubtitlesTv, checklistStoryToggleSoundIV,
          checklistStoryViewGroup, closeIV, skipTV, startTrial, storyFreeUserNoInternetPoorView);
    }
    // Resolves the ID to a name of the form package:id/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

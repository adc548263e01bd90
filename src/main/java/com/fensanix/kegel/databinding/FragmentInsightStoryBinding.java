/*
 * Inflates or wraps the fragment_insight_story layout and holds typed references to its image
 * views, progress indicators, blur view and story view group. It also holds a nested binding for
 * an included controls view. bind checks the children by id in a fixed sequence, wrapping the
 * controls view in its own binding as soon as it is found. If any lookup returns null, bind throws
 * with the resource name of that id. The FrameLayout root is stored twice: privately for getRoot
 * and publicly as insightStoryRootView.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StoryEventsViewGroup;
import com.fensanix.kegel.views.animation.StoryProgressView;

import eightbitlab.com.blurview.BlurView;

public final class FragmentInsightStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object for an included view rather than the view itself, so its children are
   * reached through this field's own members.
   */
  @NonNull
  public final ViewInsightStoryControlsBinding insightStoryBlurControllers;

  @NonNull
  public final BlurView insightStoryBlurView;

  @NonNull
  public final AppCompatImageView insightStoryCloseImageView;

  @NonNull
  public final AppCompatImageView insightStoryImageView;

  @NonNull
  public final ProgressBar insightStoryProgress;

  @NonNull
  public final StoryProgressView insightStoryProgressView;

  /**
   * This is the same object as the root returned by getRoot, obtained by casting rather than by an
   * id lookup.
   */
  @NonNull
  public final FrameLayout insightStoryRootView;

  @NonNull
  public final StoryEventsViewGroup insightStoryViewGroup;

  private FragmentInsightStoryBinding(@NonNull FrameLayout rootView,
      @NonNull ViewInsightStoryControlsBinding insightStoryBlurControllers,
      @NonNull BlurView insightStoryBlurView,
      @NonNull AppCompatImageView insightStoryCloseImageView,
      @NonNull AppCompatImageView insightStoryImageView, @NonNull ProgressBar insightStoryProgress,
      @NonNull StoryProgressView insightStoryProgressView,
      @NonNull FrameLayout insightStoryRootView,
      @NonNull StoryEventsViewGroup insightStoryViewGroup) {
    this.rootView = rootView;
    this.insightStoryBlurControllers = insightStoryBlurControllers;
    this.insightStoryBlurView = insightStoryBlurView;
    this.insightStoryCloseImageView = insightStoryCloseImageView;
    this.insightStoryImageView = insightStoryImageView;
    this.insightStoryProgress = insightStoryProgress;
    this.insightStoryProgressView = insightStoryProgressView;
    this.insightStoryRootView = insightStoryRootView;
    this.insightStoryViewGroup = insightStoryViewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the story layout's root, not
    // the parent. A caller asking to attach must therefore supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insight_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is reassigned before each one. So if the blur controls
    // are found but insightStoryBlurView is absent, the message names insightStoryBlurView.
    missingId: {
      id = R.id.insightStoryBlurControllers;
      View insightStoryBlurControllers = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryBlurControllers == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside the included
      // controls surfaces from that bind before later ids here are checked.
      ViewInsightStoryControlsBinding binding_insightStoryBlurControllers = ViewInsightStoryControlsBinding.bind(insightStoryBlurControllers);

      id = R.id.insightStoryBlurView;
      BlurView insightStoryBlurView = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryBlurView == null) {
        break missingId;
      }

      id = R.id.insightStoryCloseImageView;
      AppCompatImageView insightStoryCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryCloseImageView == null) {
        break missingId;
      }

      id = R.id.insightStoryImageView;
      AppCompatImageView insightStoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryImageView == null) {
        break missingId;
      }

      id = R.id.insightStoryProgress;
      ProgressBar insightStoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryProgress == null) {
        break missingId;
      }

      id = R.id.insightStoryProgressView;
      StoryProgressView insightStoryProgressView = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryProgressView == null) {
        break missingId;
      }

      // No id is assigned or checked for this field because the root view is reused directly. id
      // still holds the progress view's id until the next step.
      FrameLayout insightStoryRootView = (FrameLayout) rootView;

      id = R.id.insightStoryViewGroup;
      StoryEventsViewGroup insightStoryViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (insightStoryViewGroup == null) {
        break missingId;
      }

      // Both the first argument and insightStoryRootView refer to the same FrameLayout.
      return new FragmentInsightStoryBinding((FrameLayout) rootView,
          binding_insightStoryBlurControllers, insightStoryBlurView, insightStoryCloseImageView,
          insightStoryImageView, insightStoryProgress, insightStoryProgressView, insightStoryRootView,
          insightStoryViewGroup);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

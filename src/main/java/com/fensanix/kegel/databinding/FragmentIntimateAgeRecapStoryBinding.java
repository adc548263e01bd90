/*
 * Gives typed access to the views of R.layout.fragment_intimate_age_recap_story: a ComposeView, a
 * close button, a StoryEventsViewGroup, a PoorInternetView and a StoryProgressView. The inflate
 * overloads create the view tree and delegate to bind. bind finds each view by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The result wraps a root
 * that must be a ConstraintLayout.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StoryEventsViewGroup;
import com.fensanix.kegel.views.animation.StoryProgressView;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;

/**
 * Fields are final and set only by the private constructor, which bind calls after all lookups
 * succeed.
 */
public final class FragmentIntimateAgeRecapStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView intimateAgeRecapContentComposeView;

  @NonNull
  public final ImageView intimateAgeRecapStoryCloseButton;

  @NonNull
  public final StoryEventsViewGroup intimateAgeRecapStoryEventsViewGroup;

  @NonNull
  public final PoorInternetView intimateAgeRecapStoryPoorInternetView;

  @NonNull
  public final StoryProgressView intimateAgeRecapStoryProgressView;

  private FragmentIntimateAgeRecapStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView intimateAgeRecapContentComposeView,
      @NonNull ImageView intimateAgeRecapStoryCloseButton,
      @NonNull StoryEventsViewGroup intimateAgeRecapStoryEventsViewGroup,
      @NonNull PoorInternetView intimateAgeRecapStoryPoorInternetView,
      @NonNull StoryProgressView intimateAgeRecapStoryProgressView) {
    this.rootView = rootView;
    this.intimateAgeRecapContentComposeView = intimateAgeRecapContentComposeView;
    this.intimateAgeRecapStoryCloseButton = intimateAgeRecapStoryCloseButton;
    this.intimateAgeRecapStoryEventsViewGroup = intimateAgeRecapStoryEventsViewGroup;
    this.intimateAgeRecapStoryPoorInternetView = intimateAgeRecapStoryPoorInternetView;
    this.intimateAgeRecapStoryProgressView = intimateAgeRecapStoryProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntimateAgeRecapStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntimateAgeRecapStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below with addView so that
    // bind receives the inflated root rather than the parent, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_intimate_age_recap_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntimateAgeRecapStoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.intimateAgeRecapContentComposeView;
      ComposeView intimateAgeRecapContentComposeView = ViewBindings.findChildViewById(rootView, id);
      // Example: if the ComposeView is present but the close button is not, the break at the next
      // check leaves id set to R.id.intimateAgeRecapStoryCloseButton, and that name goes into the
      // exception.
      if (intimateAgeRecapContentComposeView == null) {
        break missingId;
      }

      id = R.id.intimateAgeRecapStoryCloseButton;
      ImageView intimateAgeRecapStoryCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (intimateAgeRecapStoryCloseButton == null) {
        break missingId;
      }

      id = R.id.intimateAgeRecapStoryEventsViewGroup;
      StoryEventsViewGroup intimateAgeRecapStoryEventsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (intimateAgeRecapStoryEventsViewGroup == null) {
        break missingId;
      }

      id = R.id.intimateAgeRecapStoryPoorInternetView;
      PoorInternetView intimateAgeRecapStoryPoorInternetView = ViewBindings.findChildViewById(rootView, id);
      if (intimateAgeRecapStoryPoorInternetView == null) {
        break missingId;
      }

      id = R.id.intimateAgeRecapStoryProgressView;
      StoryProgressView intimateAgeRecapStoryProgressView = ViewBindings.findChildViewById(rootView, id);
      if (intimateAgeRecapStoryProgressView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has any other type.
      return new FragmentIntimateAgeRecapStoryBinding((ConstraintLayout) rootView,
          intimateAgeRecapContentComposeView, intimateAgeRecapStoryCloseButton,
          intimateAgeRecapStoryEventsViewGroup, intimateAgeRecapStoryPoorInternetView,
          intimateAgeRecapStoryProgressView);
    }
    // Converts the failed id into a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the onboarding video layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree from R.layout.fragment_onboarding_video
 * and passes its root to bind. bind looks up twelve required child views by ID in a fixed order
 * and hands them to the private constructor. Callers get either a fully populated binding or a
 * NullPointerException naming the first ID that was not found. Every field is final and set once,
 * so an instance refers to exactly one view tree for its whole life.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null by
 * the time a caller can see the object.
 */
public final class FragmentOnboardingVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingVideoBackgroundPlaceholder;

  @NonNull
  public final TextView onboardingVideoComplexSubtitle1;

  @NonNull
  public final TextView onboardingVideoComplexSubtitle2;

  @NonNull
  public final View onboardingVideoComplexSubtitleIndicator;

  /**
   * A ConstraintLayout Group draws nothing itself: setting its visibility applies that visibility
   * to the views its layout lists as references, and those references are defined in the layout
   * XML, not here.
   */
  @NonNull
  public final Group onboardingVideoComplexTextGroup;

  @NonNull
  public final TextView onboardingVideoComplexTitle;

  @NonNull
  public final ShapeableImageView onboardingVideoMainButton;

  /**
   * A Media3 PlayerView only displays a player's output, and nothing in this class attaches a
   * player, so the caller must set one before any video shows.
   */
  @NonNull
  public final PlayerView onboardingVideoPlayerView;

  @NonNull
  public final TextView onboardingVideoSimpleSubtitle;

  @NonNull
  public final Group onboardingVideoSimpleTextGroup;

  @NonNull
  public final TextView onboardingVideoSimpleTitle;

  @NonNull
  public final ContainerToolbar onboardingVideoToolbar;

  private FragmentOnboardingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingVideoBackgroundPlaceholder,
      @NonNull TextView onboardingVideoComplexSubtitle1,
      @NonNull TextView onboardingVideoComplexSubtitle2,
      @NonNull View onboardingVideoComplexSubtitleIndicator,
      @NonNull Group onboardingVideoComplexTextGroup,
      @NonNull TextView onboardingVideoComplexTitle,
      @NonNull ShapeableImageView onboardingVideoMainButton,
      @NonNull PlayerView onboardingVideoPlayerView,
      @NonNull TextView onboardingVideoSimpleSubtitle,
      @NonNull Group onboardingVideoSimpleTextGroup, @NonNull TextView onboardingVideoSimpleTitle,
      @NonNull ContainerToolbar onboardingVideoToolbar) {
    this.rootView = rootView;
    this.onboardingVideoBackgroundPlaceholder = onboardingVideoBackgroundPlaceholder;
    this.onboardingVideoComplexSubtitle1 = onboardingVideoComplexSubtitle1;
    this.onboardingVideoComplexSubtitle2 = onboardingVideoComplexSubtitle2;
    this.onboardingVideoComplexSubtitleIndicator = onboardingVideoComplexSubtitleIndicator;
    this.onboardingVideoComplexTextGroup = onboardingVideoComplexTextGroup;
    this.onboardingVideoComplexTitle = onboardingVideoComplexTitle;
    this.onboardingVideoMainButton = onboardingVideoMainButton;
    this.onboardingVideoPlayerView = onboardingVideoPlayerView;
    this.onboardingVideoSimpleSubtitle = onboardingVideoSimpleSubtitle;
    this.onboardingVideoSimpleTextGroup = onboardingVideoSimpleTextGroup;
    this.onboardingVideoSimpleTitle = onboardingVideoSimpleTitle;
    this.onboardingVideoToolbar = onboardingVideoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no LayoutParams from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false every time and adds the root by hand below. Inflating with
    // true would make inflate return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_onboarding_video, parent, false);
    // Passing true requires a non-null parent, since addView is called on it. With a real parent,
    // the root first receives that parent's LayoutParams and is then appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message below uses.
    int id;
    // Each failed lookup breaks out of this block, and completing every lookup returns from inside
    // it, so the code after the block runs only when a required view is missing.
    missingId: {
      id = R.id.onboardingVideoBackgroundPlaceholder;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The result is assigned to the declared type, so a view that has this ID but is of another
      // class throws ClassCastException rather than being reported as missing.
      ImageView onboardingVideoBackgroundPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoBackgroundPlaceholder == null) {
        break missingId;
      }

      id = R.id.onboardingVideoComplexSubtitle1;
      TextView onboardingVideoComplexSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoComplexSubtitle1 == null) {
        break missingId;
      }

      id = R.id.onboardingVideoComplexSubtitle2;
      TextView onboardingVideoComplexSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoComplexSubtitle2 == null) {
        break missingId;
      }

      id = R.id.onboardingVideoComplexSubtitleIndicator;
      View onboardingVideoComplexSubtitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoComplexSubtitleIndicator == null) {
        break missingId;
      }

      id = R.id.onboardingVideoComplexTextGroup;
      Group onboardingVideoComplexTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoComplexTextGroup == null) {
        break missingId;
      }

      id = R.id.onboardingVideoComplexTitle;
      TextView onboardingVideoComplexTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoComplexTitle == null) {
        break missingId;
      }

      id = R.id.onboardingVideoMainButton;
      ShapeableImageView onboardingVideoMainButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoMainButton == null) {
        break missingId;
      }

      id = R.id.onboardingVideoPlayerView;
      PlayerView onboardingVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoPlayerView == null) {
        break missingId;
      }

      id = R.id.onboardingVideoSimpleSubtitle;
      TextView onboardingVideoSimpleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoSimpleSubtitle == null) {
        break missingId;
      }

      id = R.id.onboardingVideoSimpleTextGroup;
      Group onboardingVideoSimpleTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoSimpleTextGroup == null) {
        break missingId;
      }

      id = R.id.onboardingVideoSimpleTitle;
      TextView onboardingVideoSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoSimpleTitle == null) {
        break missingId;
      }

      id = R.id.onboardingVideoToolbar;
      ContainerToolbar onboardingVideoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideoToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Because lookups run in
      // the order above, the earliest missing view is the one reported: if both the complex title
      // and the toolbar are absent, the message names onboardingVideoComplexTitle.
      return new FragmentOnboardingVideoBinding((ConstraintLayout) rootView,
          onboardingVideoBackgroundPlaceholder, onboardingVideoComplexSubtitle1,
          onboardingVideoComplexSubtitle2, onboardingVideoComplexSubtitleIndicator,
          onboardingVideoComplexTextGroup, onboardingVideoComplexTitle, onboardingVideoMainButton,
          onboardingVideoPlayerView, onboardingVideoSimpleSubtitle, onboardingVideoSimpleTextGroup,
          onboardingVideoSimpleTitle, onboardingVideoToolbar);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at binding time, so a layout variant that drops any of the twelve
    // IDs fails here and not later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

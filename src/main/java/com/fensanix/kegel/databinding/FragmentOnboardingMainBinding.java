/*
 * Ties the views of the fragment_onboarding_main layout, under a FrameLayout root, to typed, final
 * fields for the onboarding screen. Most fields hold views directly. fullscreenLoadingView,
 * noSubscriptionsView and signInFailedView instead hold bindings of their own, each built from the
 * view found under that id. Both inflate overloads end in bind, which checks twenty-four ids in a
 * fixed order and wraps each of the three nested views as soon as it is found. bind then either
 * constructs the object or throws with the name of the first id it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.nowifi.view.NoWiFiView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentOnboardingMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cheatOnboarding;

  @NonNull
  public final TextView choiceText;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this id; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View foregroundView;

  /**
   * Holds a binding, not a view: bind finds the view under fullscreenLoadingView, passes it to
   * ViewFullscreenLoadingBinding.bind, and stores the result here.
   */
  @NonNull
  public final ViewFullscreenLoadingBinding fullscreenLoadingView;

  @NonNull
  public final ImageView leafLeftImage;

  @NonNull
  public final ImageView leafRightImage;

  @NonNull
  public final TextView millionsText;

  /**
   * Same pattern as fullscreenLoadingView, with the view under noSubscriptionsView wrapped by
   * ViewOnboardingAutomaticSignInNoSubsBinding.
   */
  @NonNull
  public final ViewOnboardingAutomaticSignInNoSubsBinding noSubscriptionsView;

  /**
   * Typed as the app's NoWiFiView from its nowifi package; a view of another class under this id
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final NoWiFiView noWiFiView;

  @NonNull
  public final ConstraintLayout onboardingAnimationContainer;

  @NonNull
  public final ImageView onboardingBackgroundPlaceholder;

  @NonNull
  public final AppCompatTextView onboardingDescriptionTV1;

  @NonNull
  public final AppCompatTextView onboardingDescriptionTV2;

  @NonNull
  public final AppCompatTextView onboardingDescriptionTV3;

  /**
   * Typed as Material's ShapeableImageView, so the lookup expects that class or a subclass under
   * this id.
   */
  @NonNull
  public final ShapeableImageView onboardingMainButton;

  /**
   * A media3 PlayerView; bind only finds it, and nothing in this class attaches a player to it.
   */
  @NonNull
  public final PlayerView onboardingPlayerView;

  @NonNull
  public final AppCompatTextView ratingTV;

  @NonNull
  public final AppCompatTextView reviewTV;

  @NonNull
  public final TextView signInButton;

  /**
   * Wrapped the same way as fullscreenLoadingView, through
   * ViewOnboardingAutomaticSignInFailedBinding.bind.
   */
  @NonNull
  public final ViewOnboardingAutomaticSignInFailedBinding signInFailedView;

  @NonNull
  public final ImageView starsImage;

  @NonNull
  public final TextView welcomeSubtitle;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Arguments follow the field order. Several share a type, such as the three description views
   * and the many TextViews and ImageViews, so swapping two of them in the call from bind would
   * still compile but wire up the wrong views.
   */
  private FragmentOnboardingMainBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cheatOnboarding, @NonNull TextView choiceText,
      @NonNull ConstraintLayout descriptionContainer, @NonNull View foregroundView,
      @NonNull ViewFullscreenLoadingBinding fullscreenLoadingView, @NonNull ImageView leafLeftImage,
      @NonNull ImageView leafRightImage, @NonNull TextView millionsText,
      @NonNull ViewOnboardingAutomaticSignInNoSubsBinding noSubscriptionsView,
      @NonNull NoWiFiView noWiFiView, @NonNull ConstraintLayout onboardingAnimationContainer,
      @NonNull ImageView onboardingBackgroundPlaceholder,
      @NonNull AppCompatTextView onboardingDescriptionTV1,
      @NonNull AppCompatTextView onboardingDescriptionTV2,
      @NonNull AppCompatTextView onboardingDescriptionTV3,
      @NonNull ShapeableImageView onboardingMainButton, @NonNull PlayerView onboardingPlayerView,
      @NonNull AppCompatTextView ratingTV, @NonNull AppCompatTextView reviewTV,
      @NonNull TextView signInButton,
      @NonNull ViewOnboardingAutomaticSignInFailedBinding signInFailedView,
      @NonNull ImageView starsImage, @NonNull TextView welcomeSubtitle,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.cheatOnboarding = cheatOnboarding;
    this.choiceText = choiceText;
    this.descriptionContainer = descriptionContainer;
    this.foregroundView = foregroundView;
    this.fullscreenLoadingView = fullscreenLoadingView;
    this.leafLeftImage = leafLeftImage;
    this.leafRightImage = leafRightImage;
    this.millionsText = millionsText;
    this.noSubscriptionsView = noSubscriptionsView;
    this.noWiFiView = noWiFiView;
    this.onboardingAnimationContainer = onboardingAnimationContainer;
    this.onboardingBackgroundPlaceholder = onboardingBackgroundPlaceholder;
    this.onboardingDescriptionTV1 = onboardingDescriptionTV1;
    this.onboardingDescriptionTV2 = onboardingDescriptionTV2;
    this.onboardingDescriptionTV3 = onboardingDescriptionTV3;
    this.onboardingMainButton = onboardingMainButton;
    this.onboardingPlayerView = onboardingPlayerView;
    this.ratingTV = ratingTV;
    this.reviewTV = reviewTV;
    this.signInButton = signInButton;
    this.signInFailedView = signInFailedView;
    this.starsImage = starsImage;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so bind receives the layout root, and the view is added to the parent just
    // below.
    View root = inflater.inflate(R.layout.fragment_onboarding_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMainBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // Example: if millionsText is absent, the seven lookups before it succeed and
      // fullscreenLoadingView has already been wrapped. id stays at R.id.millionsText when the
      // block is left, and the sixteen later ids go unchecked.
      id = R.id.cheatOnboarding;
      TextView cheatOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (cheatOnboarding == null) {
        break missingId;
      }

      id = R.id.choiceText;
      TextView choiceText = ViewBindings.findChildViewById(rootView, id);
      if (choiceText == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.fullscreenLoadingView;
      // Found as a plain View; the typed binding for it is built on the next line.
      View fullscreenLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoadingView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if this nested bind call throws, no later id is
      // checked and the exception does not come from the missingId path below.
      ViewFullscreenLoadingBinding binding_fullscreenLoadingView = ViewFullscreenLoadingBinding.bind(fullscreenLoadingView);

      id = R.id.leafLeftImage;
      ImageView leafLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (leafLeftImage == null) {
        break missingId;
      }

      id = R.id.leafRightImage;
      ImageView leafRightImage = ViewBindings.findChildViewById(rootView, id);
      if (leafRightImage == null) {
        break missingId;
      }

      id = R.id.millionsText;
      TextView millionsText = ViewBindings.findChildViewById(rootView, id);
      if (millionsText == null) {
        break missingId;
      }

      id = R.id.noSubscriptionsView;
      View noSubscriptionsView = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionsView == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, like fullscreenLoadingView, so its nested bind runs before
      // noWiFiView is looked up.
      ViewOnboardingAutomaticSignInNoSubsBinding binding_noSubscriptionsView = ViewOnboardingAutomaticSignInNoSubsBinding.bind(noSubscriptionsView);

      id = R.id.noWiFiView;
      NoWiFiView noWiFiView = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiView == null) {
        break missingId;
      }

      id = R.id.onboardingAnimationContainer;
      ConstraintLayout onboardingAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAnimationContainer == null) {
        break missingId;
      }

      id = R.id.onboardingBackgroundPlaceholder;
      ImageView onboardingBackgroundPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBackgroundPlaceholder == null) {
        break missingId;
      }

      id = R.id.onboardingDescriptionTV1;
      AppCompatTextView onboardingDescriptionTV1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescriptionTV1 == null) {
        break missingId;
      }

      id = R.id.onboardingDescriptionTV2;
      AppCompatTextView onboardingDescriptionTV2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescriptionTV2 == null) {
        break missingId;
      }

      id = R.id.onboardingDescriptionTV3;
      AppCompatTextView onboardingDescriptionTV3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescriptionTV3 == null) {
        break missingId;
      }

      id = R.id.onboardingMainButton;
      ShapeableImageView onboardingMainButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMainButton == null) {
        break missingId;
      }

      id = R.id.onboardingPlayerView;
      PlayerView onboardingPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPlayerView == null) {
        break missingId;
      }

      id = R.id.ratingTV;
      AppCompatTextView ratingTV = ViewBindings.findChildViewById(rootView, id);
      if (ratingTV == null) {
        break missingId;
      }

      id = R.id.reviewTV;
      AppCompatTextView reviewTV = ViewBindings.findChildViewById(rootView, id);
      if (reviewTV == null) {
        break missingId;
      }

      id = R.id.signInButton;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInFailedView;
      View signInFailedView = ViewBindings.findChildViewById(rootView, id);
      if (signInFailedView == null) {
        break missingId;
      }
      // Third nested wrap; it runs before starsImage, welcomeSubtitle and welcomeTitle are looked
      // up.
      ViewOnboardingAutomaticSignInFailedBinding binding_signInFailedView = ViewOnboardingAutomaticSignInFailedBinding.bind(signInFailedView);

      id = R.id.starsImage;
      ImageView starsImage = ViewBindings.findChildViewById(rootView, id);
      if (starsImage == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitle;
      TextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The three nested bindings are passed
      // in place of the raw views found for them, and the root must be a FrameLayout for the cast
      // to succeed.
      return new FragmentOnboardingMainBinding((FrameLayout) rootView, cheatOnboarding, choiceText,
          descriptionContainer, foregroundView, binding_fullscreenLoadingView, leafLeftImage,
          leafRightImage, millionsText, binding_noSubscriptionsView, noWiFiView,
          onboardingAnimationContainer, onboardingBackgroundPlaceholder, onboardingDescriptionTV1,
          onboardingDescriptionTV2, onboardingDescriptionTV3, onboardingMainButton,
          onboardingPlayerView, ratingTV, reviewTV, signInButton, binding_signInFailedView,
          starsImage, welcomeSubtitle, welcomeTitle);
    }
    // id still holds the last value assigned, which is the id of the missing view; getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

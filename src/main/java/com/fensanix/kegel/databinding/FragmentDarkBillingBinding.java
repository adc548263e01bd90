/*
 * Holds typed references to the views with ids in the fragment_dark_billing layout so callers need
 * no repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each of the twenty-one required views under that root and hands them, with the root
 * cast to ConstraintLayout, to the private constructor. If any view is absent, bind throws a
 * NullPointerException naming its id, so any binding that exists has every field non-null. All
 * fields are final, and getRoot returns the same root that bind received.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TimeProgressTextView;
import com.fensanix.kegel.views.button.WaveButton;

/**
 * Implementing ViewBinding lets generic fragment code reach the whole tree through getRoot alone,
 * without knowing the field list.
 */
public final class FragmentDarkBillingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root to that class, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView darkBillingCloseIV;

  @NonNull
  public final LinearLayout darkBillingContainer;

  @NonNull
  public final LinearLayout darkBillingContainerPafulTime;

  @NonNull
  public final AppCompatTextView darkBillingFreeTv;

  @NonNull
  public final TextView darkBillingFullAccessTitle;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing; it is bound only
   * because it carries an id.
   */
  @NonNull
  public final Guideline darkBillingGuideline4;

  /**
   * The media3 PlayerView only renders; nothing plays until a player is attached to it from
   * outside this class.
   */
  @NonNull
  public final PlayerView darkBillingPlayerView;

  @NonNull
  public final AppCompatTextView darkBillingPriceTv;

  @NonNull
  public final AppCompatTextView darkBillingPrivacy;

  @NonNull
  public final AppCompatTextView darkBillingRestore;

  @NonNull
  public final AppCompatTextView darkBillingTerms;

  @NonNull
  public final TextView darkBillingTimerTV;

  @NonNull
  public final AppCompatImageView darkBillingToggleSoundIV;

  @NonNull
  public final ScrollView darkBillingTrialContainer;

  @NonNull
  public final FrameLayout darkBillingTrialPayfulContainer;

  /**
   * Typed as plain View, so only base View members are reachable without a cast.
   */
  @NonNull
  public final View dotLeft;

  @NonNull
  public final View dotRight;

  @NonNull
  public final WaveButton startForFreeButton;

  @NonNull
  public final TimeProgressTextView timeProgressTextView;

  @NonNull
  public final View view235;

  @NonNull
  public final View viewsdlkgj;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself checks nothing and only stores the references.
   */
  private FragmentDarkBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView darkBillingCloseIV, @NonNull LinearLayout darkBillingContainer,
      @NonNull LinearLayout darkBillingContainerPafulTime,
      @NonNull AppCompatTextView darkBillingFreeTv,
      @NonNull TextView darkBillingFullAccessTitle, @NonNull Guideline darkBillingGuideline4,
      @NonNull PlayerView darkBillingPlayerView, @NonNull AppCompatTextView darkBillingPriceTv,
      @NonNull AppCompatTextView darkBillingPrivacy, @NonNull AppCompatTextView darkBillingRestore,
      @NonNull AppCompatTextView darkBillingTerms, @NonNull TextView darkBillingTimerTV,
      @NonNull AppCompatImageView darkBillingToggleSoundIV,
      @NonNull ScrollView darkBillingTrialContainer,
      @NonNull FrameLayout darkBillingTrialPayfulContainer, @NonNull View dotLeft,
      @NonNull View dotRight, @NonNull WaveButton startForFreeButton,
      @NonNull TimeProgressTextView timeProgressTextView, @NonNull View view235,
      @NonNull View viewsdlkgj) {
    this.rootView = rootView;
    this.darkBillingCloseIV = darkBillingCloseIV;
    this.darkBillingContainer = darkBillingContainer;
    this.darkBillingContainerPafulTime = darkBillingContainerPafulTime;
    this.darkBillingFreeTv = darkBillingFreeTv;
    this.darkBillingFullAccessTitle = darkBillingFullAccessTitle;
    this.darkBillingGuideline4 = darkBillingGuideline4;
    this.darkBillingPlayerView = darkBillingPlayerView;
    this.darkBillingPriceTv = darkBillingPriceTv;
    this.darkBillingPrivacy = darkBillingPrivacy;
    this.darkBillingRestore = darkBillingRestore;
    this.darkBillingTerms = darkBillingTerms;
    this.darkBillingTimerTV = darkBillingTimerTV;
    this.darkBillingToggleSoundIV = darkBillingToggleSoundIV;
    this.darkBillingTrialContainer = darkBillingTrialContainer;
    this.darkBillingTrialPayfulContainer = darkBillingTrialPayfulContainer;
    this.dotLeft = dotLeft;
    this.dotRight = dotRight;
    this.startForFreeButton = startForFreeButton;
    this.timeProgressTextView = timeProgressTextView;
    this.view235 = view235;
    this.viewsdlkgj = viewsdlkgj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout parameters are not resolved against
   * any container, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentDarkBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDarkBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attachToRoot is
    // false so the inflater returns the layout root itself rather than the parent; bind needs that
    // root to find the child views.
    View root = inflater.inflate(R.layout.fragment_dark_billing, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDarkBillingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if darkBillingPlayerView is absent, the six earlier lookups succeed, id becomes
    // R.id.darkBillingPlayerView, the break skips the constructor call, and the message below
    // names that id; the views found before it are dropped.
    missingId: {
      id = R.id.darkBillingCloseIV;
      // The view's class is taken from the assignment target, so a view that has this id but is of
      // another class fails with ClassCastException here instead of taking the null path.
      AppCompatImageView darkBillingCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingCloseIV == null) {
        break missingId;
      }

      id = R.id.darkBillingContainer;
      LinearLayout darkBillingContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingContainer == null) {
        break missingId;
      }

      id = R.id.darkBillingContainerPafulTime;
      LinearLayout darkBillingContainerPafulTime = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingContainerPafulTime == null) {
        break missingId;
      }

      id = R.id.darkBillingFreeTv;
      AppCompatTextView darkBillingFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingFreeTv == null) {
        break missingId;
      }

      id = R.id.darkBillingFullAccessTitle;
      TextView darkBillingFullAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingFullAccessTitle == null) {
        break missingId;
      }

      id = R.id.darkBillingGuideline4;
      Guideline darkBillingGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingGuideline4 == null) {
        break missingId;
      }

      id = R.id.darkBillingPlayerView;
      PlayerView darkBillingPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingPlayerView == null) {
        break missingId;
      }

      id = R.id.darkBillingPriceTv;
      AppCompatTextView darkBillingPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingPriceTv == null) {
        break missingId;
      }

      id = R.id.darkBillingPrivacy;
      AppCompatTextView darkBillingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingPrivacy == null) {
        break missingId;
      }

      id = R.id.darkBillingRestore;
      AppCompatTextView darkBillingRestore = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingRestore == null) {
        break missingId;
      }

      id = R.id.darkBillingTerms;
      AppCompatTextView darkBillingTerms = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingTerms == null) {
        break missingId;
      }

      id = R.id.darkBillingTimerTV;
      TextView darkBillingTimerTV = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingTimerTV == null) {
        break missingId;
      }

      id = R.id.darkBillingToggleSoundIV;
      AppCompatImageView darkBillingToggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingToggleSoundIV == null) {
        break missingId;
      }

      id = R.id.darkBillingTrialContainer;
      ScrollView darkBillingTrialContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingTrialContainer == null) {
        break missingId;
      }

      id = R.id.darkBillingTrialPayfulContainer;
      FrameLayout darkBillingTrialPayfulContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkBillingTrialPayfulContainer == null) {
        break missingId;
      }

      id = R.id.dotLeft;
      View dotLeft = ViewBindings.findChildViewById(rootView, id);
      if (dotLeft == null) {
        break missingId;
      }

      id = R.id.dotRight;
      View dotRight = ViewBindings.findChildViewById(rootView, id);
      if (dotRight == null) {
        break missingId;
      }

      id = R.id.startForFreeButton;
      WaveButton startForFreeButton = ViewBindings.findChildViewById(rootView, id);
      if (startForFreeButton == null) {
        break missingId;
      }

      id = R.id.timeProgressTextView;
      // TimeProgressTextView is a project view type; if the layout holds a different class under
      // this id, the failure is a ClassCastException, not a missing-view error.
      TimeProgressTextView timeProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressTextView == null) {
        break missingId;
      }

      id = R.id.view235;
      View view235 = ViewBindings.findChildViewById(rootView, id);
      if (view235 == null) {
        break missingId;
      }

      id = R.id.viewsdlkgj;
      View viewsdlkgj = ViewBindings.findChildViewById(rootView, id);
      if (viewsdlkgj == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the layout root
      // is a ConstraintLayout.
      return new FragmentDarkBillingBinding((ConstraintLayout) rootView, darkBillingCloseIV,
          darkBillingContainer, darkBillingContainerPafulTime, darkBillingFreeTv,
          darkBillingFullAccessTitle, darkBillingGuideline4, darkBillingPlayerView,
          darkBillingPriceTv, darkBillingPrivacy, darkBillingRestore, darkBillingTerms,
          darkBillingTimerTV, darkBillingToggleSoundIV, darkBillingTrialContainer,
          darkBillingTrialPayfulContainer, dotLeft, dotRight, startForFreeButton,
          timeProgressTextView, view235, viewsdlkgj);
    }
    // id still holds the last id assigned, which is the one that was not found; getResourceName
    // turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind, so callers never
    // need to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

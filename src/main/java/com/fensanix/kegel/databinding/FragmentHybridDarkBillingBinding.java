/*
 * Holds direct references to the views of R.layout.fragment_hybrid_dark_billing, so callers read
 * fields instead of searching the view tree. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and wraps the three
 * plan rows in ItemBillingBinding. It then hands everything to the private constructor. If any
 * child is absent, the lookup stops and a NullPointerException naming that id is thrown, so a
 * returned binding has every looked-up view non-null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CheckableLinearLayout;
import com.fensanix.kegel.views.TimeProgressTextView;
import com.fensanix.kegel.views.button.WaveButton;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;
import com.google.android.material.button.MaterialButton;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, so inflate and bind are the only ways to obtain one.
 */
public final class FragmentHybridDarkBillingBinding implements ViewBinding {
  /**
   * The top-level view, kept private and exposed through getRoot. bind casts whatever view it
   * receives to ConstraintLayout, so a root of another type fails with ClassCastException once all
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaveButton continueButton;

  @NonNull
  public final View dotLeft;

  @NonNull
  public final View dotRight;

  @NonNull
  public final MaterialButton hybridBillingDisabledContinue;

  @NonNull
  public final AppCompatImageView hybridDarkBillingCloseIV;

  @NonNull
  public final LinearLayout hybridDarkBillingContainer;

  @NonNull
  public final PoorInternetView hybridDarkBillingNoInternetLL;

  @NonNull
  public final PlayerView hybridDarkBillingPlayerView;

  @NonNull
  public final AppCompatTextView hybridDarkBillingPrivacy;

  @NonNull
  public final AppCompatTextView hybridDarkBillingRestore;

  @NonNull
  public final AppCompatTextView hybridDarkBillingTerms;

  @NonNull
  public final AppCompatTextView hybridDarkBillingTitleTV;

  @NonNull
  public final CheckableLinearLayout hybridDarkBillingToggleButton;

  @NonNull
  public final AppCompatImageView hybridDarkBillingToggleSoundIV;

  @NonNull
  public final ScrollView hybridDarkBillingTrialContainer;

  @NonNull
  public final TimeProgressTextView hybridTimeProgressTextView;

  @NonNull
  public final ProgressBar loadingPurchasesProgress;

  /**
   * Unlike the plain view fields, each plan row is a nested binding built from the view found
   * under its id, so its own children are reached through it.
   */
  @NonNull
  public final ItemBillingBinding month;

  @NonNull
  public final ItemBillingBinding threeMonth;

  @NonNull
  public final ItemBillingBinding twelveMonth;

  /**
   * Only stores its arguments; every null check has already happened in bind before this is
   * called.
   */
  private FragmentHybridDarkBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaveButton continueButton, @NonNull View dotLeft, @NonNull View dotRight,
      @NonNull MaterialButton hybridBillingDisabledContinue,
      @NonNull AppCompatImageView hybridDarkBillingCloseIV,
      @NonNull LinearLayout hybridDarkBillingContainer,
      @NonNull PoorInternetView hybridDarkBillingNoInternetLL,
      @NonNull PlayerView hybridDarkBillingPlayerView,
      @NonNull AppCompatTextView hybridDarkBillingPrivacy,
      @NonNull AppCompatTextView hybridDarkBillingRestore,
      @NonNull AppCompatTextView hybridDarkBillingTerms,
      @NonNull AppCompatTextView hybridDarkBillingTitleTV,
      @NonNull CheckableLinearLayout hybridDarkBillingToggleButton,
      @NonNull AppCompatImageView hybridDarkBillingToggleSoundIV,
      @NonNull ScrollView hybridDarkBillingTrialContainer,
      @NonNull TimeProgressTextView hybridTimeProgressTextView,
      @NonNull ProgressBar loadingPurchasesProgress, @NonNull ItemBillingBinding month,
      @NonNull ItemBillingBinding threeMonth, @NonNull ItemBillingBinding twelveMonth) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dotLeft = dotLeft;
    this.dotRight = dotRight;
    this.hybridBillingDisabledContinue = hybridBillingDisabledContinue;
    this.hybridDarkBillingCloseIV = hybridDarkBillingCloseIV;
    this.hybridDarkBillingContainer = hybridDarkBillingContainer;
    this.hybridDarkBillingNoInternetLL = hybridDarkBillingNoInternetLL;
    this.hybridDarkBillingPlayerView = hybridDarkBillingPlayerView;
    this.hybridDarkBillingPrivacy = hybridDarkBillingPrivacy;
    this.hybridDarkBillingRestore = hybridDarkBillingRestore;
    this.hybridDarkBillingTerms = hybridDarkBillingTerms;
    this.hybridDarkBillingTitleTV = hybridDarkBillingTitleTV;
    this.hybridDarkBillingToggleButton = hybridDarkBillingToggleButton;
    this.hybridDarkBillingToggleSoundIV = hybridDarkBillingToggleSoundIV;
    this.hybridDarkBillingTrialContainer = hybridDarkBillingTrialContainer;
    this.hybridTimeProgressTextView = hybridTimeProgressTextView;
    this.loadingPurchasesProgress = loadingPurchasesProgress;
    this.month = month;
    this.threeMonth = threeMonth;
    this.twelveMonth = twelveMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static FragmentHybridDarkBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHybridDarkBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams generated from it. Attaching is done
    // separately with addView because LayoutInflater returns the parent, not the inflated root,
    // when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_hybrid_dark_billing, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves required children of rootView; ViewBindings.findChildViewById searches the root's
   * descendants, not the root itself, and returns null when nothing matches.
   */
  @NonNull
  public static FragmentHybridDarkBillingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the message below reports.
    int id;
    missingId: {
      // Each step assigns id before the lookup; swapping the two lines would make a failure report
      // the previous view's id.
      id = R.id.continueButton;
      WaveButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dotLeft;
      View dotLeft = ViewBindings.findChildViewById(rootView, id);
      // Example: if continueButton is found but dotLeft is absent, control leaves the block at the
      // break here with id equal to R.id.dotLeft, and nothing after it is looked up.
      if (dotLeft == null) {
        break missingId;
      }

      id = R.id.dotRight;
      View dotRight = ViewBindings.findChildViewById(rootView, id);
      if (dotRight == null) {
        break missingId;
      }

      id = R.id.hybridBillingDisabledContinue;
      MaterialButton hybridBillingDisabledContinue = ViewBindings.findChildViewById(rootView, id);
      if (hybridBillingDisabledContinue == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingCloseIV;
      AppCompatImageView hybridDarkBillingCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingCloseIV == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingContainer;
      LinearLayout hybridDarkBillingContainer = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingContainer == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingNoInternetLL;
      PoorInternetView hybridDarkBillingNoInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingNoInternetLL == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingPlayerView;
      PlayerView hybridDarkBillingPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingPlayerView == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingPrivacy;
      AppCompatTextView hybridDarkBillingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingPrivacy == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingRestore;
      AppCompatTextView hybridDarkBillingRestore = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingRestore == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingTerms;
      AppCompatTextView hybridDarkBillingTerms = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingTerms == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingTitleTV;
      AppCompatTextView hybridDarkBillingTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingTitleTV == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingToggleButton;
      CheckableLinearLayout hybridDarkBillingToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingToggleButton == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingToggleSoundIV;
      AppCompatImageView hybridDarkBillingToggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingToggleSoundIV == null) {
        break missingId;
      }

      id = R.id.hybridDarkBillingTrialContainer;
      ScrollView hybridDarkBillingTrialContainer = ViewBindings.findChildViewById(rootView, id);
      if (hybridDarkBillingTrialContainer == null) {
        break missingId;
      }

      id = R.id.hybridTimeProgressTextView;
      TimeProgressTextView hybridTimeProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (hybridTimeProgressTextView == null) {
        break missingId;
      }

      id = R.id.loadingPurchasesProgress;
      ProgressBar loadingPurchasesProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingPurchasesProgress == null) {
        break missingId;
      }

      id = R.id.month;
      // The plan rows are found as plain View and wrapped only after the null check, so
      // ItemBillingBinding.bind is never handed null.
      View month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view such as twelveMonth is missing,
      // this nested binding is simply dropped along with the rest.
      ItemBillingBinding binding_month = ItemBillingBinding.bind(month);

      id = R.id.threeMonth;
      View threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }
      ItemBillingBinding binding_threeMonth = ItemBillingBinding.bind(threeMonth);

      id = R.id.twelveMonth;
      View twelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonth == null) {
        break missingId;
      }
      ItemBillingBinding binding_twelveMonth = ItemBillingBinding.bind(twelveMonth);

      // Reached only when every lookup above returned a view; the argument order must match the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new FragmentHybridDarkBillingBinding((ConstraintLayout) rootView, continueButton,
          dotLeft, dotRight, hybridBillingDisabledContinue, hybridDarkBillingCloseIV,
          hybridDarkBillingContainer, hybridDarkBillingNoInternetLL, hybridDarkBillingPlayerView,
          hybridDarkBillingPrivacy, hybridDarkBillingRestore, hybridDarkBillingTerms,
          hybridDarkBillingTitleTV, hybridDarkBillingToggleButton, hybridDarkBillingToggleSoundIV,
          hybridDarkBillingTrialContainer, hybridTimeProgressTextView, loadingPurchasesProgress,
          binding_month, binding_threeMonth, binding_twelveMonth);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, e.g.
    // one ending in id/dotLeft, so the failure names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_gift_billing layout so callers can reach
 * them without their own lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind finds each of sixteen required child views by id and throws if any is absent;
 * otherwise it passes them all to the private constructor. The result exposes each child as a
 * public final field and the ConstraintLayout root through getRoot. Because bind is the only path
 * to an instance, every field of a built binding holds a non-null view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets code written against that interface obtain the layout root through
 * getRoot without knowing this class.
 */
public final class FragmentGiftBillingBinding implements ViewBinding {
  /**
   * Root of the layout, held as ConstraintLayout because bind casts the root to that class; kept
   * private and exposed only through getRoot, whose covariant return type saves callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton billingContinue;

  @NonNull
  public final MaterialButton billingDisabledContinue;

  @NonNull
  public final Guideline billingGuideLine;

  @NonNull
  public final AppCompatTextView billingPrivacy;

  @NonNull
  public final AppCompatTextView billingRestore;

  @NonNull
  public final AppCompatTextView billingTerms;

  @NonNull
  public final ImageView billingToggleSoundIV;

  @NonNull
  public final ImageView closeBillingIV;

  /**
   * dotLeft and dotRight are held as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View dotLeft;

  @NonNull
  public final View dotRight;

  @NonNull
  public final TextView giftDaysFreeTv;

  @NonNull
  public final PoorInternetView giftNoInternetLL;

  @NonNull
  public final ImageView giftPlaceholder;

  @NonNull
  public final PlayerView giftPlayerView;

  @NonNull
  public final TextView perYearCancelAnytimeTv;

  @NonNull
  public final LinearLayout privacyBillingContainer;

  /**
   * Private so that every instance comes from bind, which has already rejected null for each view;
   * the arguments are stored as given with no further checks.
   */
  private FragmentGiftBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton billingContinue, @NonNull MaterialButton billingDisabledContinue,
      @NonNull Guideline billingGuideLine, @NonNull AppCompatTextView billingPrivacy,
      @NonNull AppCompatTextView billingRestore, @NonNull AppCompatTextView billingTerms,
      @NonNull ImageView billingToggleSoundIV, @NonNull ImageView closeBillingIV,
      @NonNull View dotLeft, @NonNull View dotRight, @NonNull TextView giftDaysFreeTv,
      @NonNull PoorInternetView giftNoInternetLL, @NonNull ImageView giftPlaceholder,
      @NonNull PlayerView giftPlayerView, @NonNull TextView perYearCancelAnytimeTv,
      @NonNull LinearLayout privacyBillingContainer) {
    this.rootView = rootView;
    this.billingContinue = billingContinue;
    this.billingDisabledContinue = billingDisabledContinue;
    this.billingGuideLine = billingGuideLine;
    this.billingPrivacy = billingPrivacy;
    this.billingRestore = billingRestore;
    this.billingTerms = billingTerms;
    this.billingToggleSoundIV = billingToggleSoundIV;
    this.closeBillingIV = closeBillingIV;
    this.dotLeft = dotLeft;
    this.dotRight = dotRight;
    this.giftDaysFreeTv = giftDaysFreeTv;
    this.giftNoInternetLL = giftNoInternetLL;
    this.giftPlaceholder = giftPlaceholder;
    this.giftPlayerView = giftPlayerView;
    this.perYearCancelAnytimeTv = perYearCancelAnytimeTv;
    this.privacyBillingContainer = privacyBillingContainer;
  }

  /**
   * Returns exactly the view passed to bind, not a new one, so every call yields the same
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentGiftBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // for the root and inflate returns the new root itself. With true it would return the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_gift_billing, parent, false);
    // The manual attach needs a non-null parent; passing null with attachToParent true ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBillingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block past the return to the throw below, so
    // reaching the return means all sixteen views were found. Lookups run in field order and the
    // first missing one is reported: with both billingPrivacy and billingTerms absent, the message
    // names billingPrivacy.
    missingId: {
      id = R.id.billingContinue;
      // findChildViewById searches the root's descendants for the id. The result is cast to the
      // local's declared type, so a view of an unrelated class under this id raises
      // ClassCastException instead of yielding null.
      MaterialButton billingContinue = ViewBindings.findChildViewById(rootView, id);
      if (billingContinue == null) {
        break missingId;
      }

      id = R.id.billingDisabledContinue;
      MaterialButton billingDisabledContinue = ViewBindings.findChildViewById(rootView, id);
      if (billingDisabledContinue == null) {
        break missingId;
      }

      id = R.id.billingGuideLine;
      Guideline billingGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (billingGuideLine == null) {
        break missingId;
      }

      id = R.id.billingPrivacy;
      AppCompatTextView billingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (billingPrivacy == null) {
        break missingId;
      }

      id = R.id.billingRestore;
      AppCompatTextView billingRestore = ViewBindings.findChildViewById(rootView, id);
      if (billingRestore == null) {
        break missingId;
      }

      id = R.id.billingTerms;
      AppCompatTextView billingTerms = ViewBindings.findChildViewById(rootView, id);
      if (billingTerms == null) {
        break missingId;
      }

      id = R.id.billingToggleSoundIV;
      ImageView billingToggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (billingToggleSoundIV == null) {
        break missingId;
      }

      id = R.id.closeBillingIV;
      ImageView closeBillingIV = ViewBindings.findChildViewById(rootView, id);
      if (closeBillingIV == null) {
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

      id = R.id.giftDaysFreeTv;
      TextView giftDaysFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (giftDaysFreeTv == null) {
        break missingId;
      }

      id = R.id.giftNoInternetLL;
      PoorInternetView giftNoInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (giftNoInternetLL == null) {
        break missingId;
      }

      id = R.id.giftPlaceholder;
      ImageView giftPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (giftPlaceholder == null) {
        break missingId;
      }

      id = R.id.giftPlayerView;
      PlayerView giftPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayerView == null) {
        break missingId;
      }

      id = R.id.perYearCancelAnytimeTv;
      TextView perYearCancelAnytimeTv = ViewBindings.findChildViewById(rootView, id);
      if (perYearCancelAnytimeTv == null) {
        break missingId;
      }

      id = R.id.privacyBillingContainer;
      LinearLayout privacyBillingContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyBillingContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other class throws
      // ClassCastException here even though every child was found.
      return new FragmentGiftBillingBinding((ConstraintLayout) rootView, billingContinue,
          billingDisabledContinue, billingGuideLine, billingPrivacy, billingRestore, billingTerms,
          billingToggleSoundIV, closeBillingIV, dotLeft, dotRight, giftDaysFreeTv,
          giftNoInternetLL, giftPlaceholder, giftPlayerView, perYearCancelAnytimeTv,
          privacyBillingContainer);
    }
    // Converts the numeric id of the failed lookup into its full package:id/entry resource name,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying that name, and no partly built
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

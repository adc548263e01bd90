/*
 * Gives typed access to the twenty-eight required child views of the fragment_gift_schema_billing
 * layout, whose root is a NestedScrollView. Both inflate overloads produce the root view and pass
 * it to bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name; otherwise it builds the instance through the
 * private constructor. Callers then read the children from the public final fields and the
 * scrolling root from getRoot. Because the only construction path checks every lookup, no field of
 * a built instance is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;

/**
 * Implementing ViewBinding lets code written against that interface obtain the root through
 * getRoot without knowing this class.
 */
public final class FragmentGiftSchemaBillingBinding implements ViewBinding {
  /**
   * Root of the layout, held as NestedScrollView because bind casts the root to that class; kept
   * private and exposed only through getRoot, whose covariant return type saves callers a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView accountDescriptionTv;

  @NonNull
  public final TextView accountTv;

  /**
   * backgroundGradientV and backgroundV are held as plain View, so only View methods are reachable
   * on them without a cast.
   */
  @NonNull
  public final View backgroundGradientV;

  @NonNull
  public final View backgroundV;

  /**
   * These two are typed AppCompatTextView, while billingPrivacy, billingRestore and billingTerms
   * below are plain TextView. In each case the inflated view must be an instance of the declared
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView billingAgreementsAcceptTV;

  @NonNull
  public final AppCompatTextView billingAgreementsTV;

  @NonNull
  public final TextView billingPrivacy;

  @NonNull
  public final TextView billingRestore;

  @NonNull
  public final TextView billingTerms;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeBillingIV;

  @NonNull
  public final View dotLeft;

  @NonNull
  public final View dotRight;

  @NonNull
  public final TextView fullAccessTv;

  @NonNull
  public final TextView giftDaysFreeTv;

  /**
   * Declared with the app's PoorInternetView class, so the layout must inflate that class or a
   * subclass under this id for bind to succeed.
   */
  @NonNull
  public final PoorInternetView giftNoInternetLL;

  @NonNull
  public final ImageView lockIV;

  @NonNull
  public final TextView noPaymentTV;

  @NonNull
  public final TextView perYearCancelAnytimeTv;

  @NonNull
  public final LinearLayout privacyBillingContainer;

  @NonNull
  public final TextView reminderDescriptionTv;

  @NonNull
  public final ImageView reminderIV;

  @NonNull
  public final TextView reminderTitleTv;

  @NonNull
  public final ImageView starIV;

  @NonNull
  public final TextView startFreeTrialTV;

  @NonNull
  public final LinearLayout startTrialLL;

  @NonNull
  public final TextView todayTv;

  /**
   * A nested ConstraintLayout found like any other child; it is distinct from the root, which here
   * is the NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout trialDescriptionCL;

  /**
   * Private so that every instance comes from bind, which has already rejected null for each of
   * the 28 views; the arguments are stored as given with no further checks.
   */
  private FragmentGiftSchemaBillingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accountDescriptionTv, @NonNull TextView accountTv,
      @NonNull View backgroundGradientV, @NonNull View backgroundV,
      @NonNull AppCompatTextView billingAgreementsAcceptTV,
      @NonNull AppCompatTextView billingAgreementsTV, @NonNull TextView billingPrivacy,
      @NonNull TextView billingRestore, @NonNull TextView billingTerms, @NonNull TextView cancelTv,
      @NonNull ImageView closeBillingIV, @NonNull View dotLeft, @NonNull View dotRight,
      @NonNull TextView fullAccessTv, @NonNull TextView giftDaysFreeTv,
      @NonNull PoorInternetView giftNoInternetLL, @NonNull ImageView lockIV,
      @NonNull TextView noPaymentTV, @NonNull TextView perYearCancelAnytimeTv,
      @NonNull LinearLayout privacyBillingContainer, @NonNull TextView reminderDescriptionTv,
      @NonNull ImageView reminderIV, @NonNull TextView reminderTitleTv, @NonNull ImageView starIV,
      @NonNull TextView startFreeTrialTV, @NonNull LinearLayout startTrialLL,
      @NonNull TextView todayTv, @NonNull ConstraintLayout trialDescriptionCL) {
    this.rootView = rootView;
    this.accountDescriptionTv = accountDescriptionTv;
    this.accountTv = accountTv;
    this.backgroundGradientV = backgroundGradientV;
    this.backgroundV = backgroundV;
    this.billingAgreementsAcceptTV = billingAgreementsAcceptTV;
    this.billingAgreementsTV = billingAgreementsTV;
    this.billingPrivacy = billingPrivacy;
    this.billingRestore = billingRestore;
    this.billingTerms = billingTerms;
    this.cancelTv = cancelTv;
    this.closeBillingIV = closeBillingIV;
    this.dotLeft = dotLeft;
    this.dotRight = dotRight;
    this.fullAccessTv = fullAccessTv;
    this.giftDaysFreeTv = giftDaysFreeTv;
    this.giftNoInternetLL = giftNoInternetLL;
    this.lockIV = lockIV;
    this.noPaymentTV = noPaymentTV;
    this.perYearCancelAnytimeTv = perYearCancelAnytimeTv;
    this.privacyBillingContainer = privacyBillingContainer;
    this.reminderDescriptionTv = reminderDescriptionTv;
    this.reminderIV = reminderIV;
    this.reminderTitleTv = reminderTitleTv;
    this.starIV = starIV;
    this.startFreeTrialTV = startFreeTrialTV;
    this.startTrialLL = startTrialLL;
    this.todayTv = todayTv;
    this.trialDescriptionCL = trialDescriptionCL;
  }

  /**
   * Returns exactly the view passed to bind, not a new one, so every call yields the same
   * NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentGiftSchemaBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSchemaBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // for the root and inflate returns the new root itself. With true it would return the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_gift_schema_billing, parent, false);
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
  public static FragmentGiftSchemaBillingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the absent view, which
    // the throw below reports.
    int id;
    // Each null result jumps out of this labeled block past the return to the throw, so the return
    // is reached only when all 28 lookups succeed. The order matters only for which id is
    // reported: with both cancelTv and lockIV missing, the message names cancelTv because it is
    // checked first.
    missingId: {
      id = R.id.accountDescriptionTv;
      // findChildViewById searches the root's descendants for the id. The result is cast to the
      // local's declared type, so a view of an unrelated class under this id raises
      // ClassCastException instead of yielding null.
      TextView accountDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (accountDescriptionTv == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.backgroundGradientV;
      View backgroundGradientV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradientV == null) {
        break missingId;
      }

      id = R.id.backgroundV;
      View backgroundV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundV == null) {
        break missingId;
      }

      id = R.id.billingAgreementsAcceptTV;
      AppCompatTextView billingAgreementsAcceptTV = ViewBindings.findChildViewById(rootView, id);
      if (billingAgreementsAcceptTV == null) {
        break missingId;
      }

      id = R.id.billingAgreementsTV;
      AppCompatTextView billingAgreementsTV = ViewBindings.findChildViewById(rootView, id);
      if (billingAgreementsTV == null) {
        break missingId;
      }

      id = R.id.billingPrivacy;
      TextView billingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (billingPrivacy == null) {
        break missingId;
      }

      id = R.id.billingRestore;
      TextView billingRestore = ViewBindings.findChildViewById(rootView, id);
      if (billingRestore == null) {
        break missingId;
      }

      id = R.id.billingTerms;
      TextView billingTerms = ViewBindings.findChildViewById(rootView, id);
      if (billingTerms == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      id = R.id.fullAccessTv;
      TextView fullAccessTv = ViewBindings.findChildViewById(rootView, id);
      if (fullAccessTv == null) {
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

      id = R.id.lockIV;
      ImageView lockIV = ViewBindings.findChildViewById(rootView, id);
      if (lockIV == null) {
        break missingId;
      }

      id = R.id.noPaymentTV;
      TextView noPaymentTV = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentTV == null) {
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

      id = R.id.reminderDescriptionTv;
      TextView reminderDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderDescriptionTv == null) {
        break missingId;
      }

      id = R.id.reminderIV;
      ImageView reminderIV = ViewBindings.findChildViewById(rootView, id);
      if (reminderIV == null) {
        break missingId;
      }

      id = R.id.reminderTitleTv;
      TextView reminderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitleTv == null) {
        break missingId;
      }

      id = R.id.starIV;
      ImageView starIV = ViewBindings.findChildViewById(rootView, id);
      if (starIV == null) {
        break missingId;
      }

      id = R.id.startFreeTrialTV;
      TextView startFreeTrialTV = ViewBindings.findChildViewById(rootView, id);
      if (startFreeTrialTV == null) {
        break missingId;
      }

      id = R.id.startTrialLL;
      LinearLayout startTrialLL = ViewBindings.findChildViewById(rootView, id);
      if (startTrialLL == null) {
        break missingId;
      }

      id = R.id.todayTv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.trialDescriptionCL;
      // This is the last lookup; passing its check means no id in the sequence was missing.
      ConstraintLayout trialDescriptionCL = ViewBindings.findChildViewById(rootView, id);
      if (trialDescriptionCL == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; if the layout's top-level view is another class,
      // this throws ClassCastException even though all children were found.
      return new FragmentGiftSchemaBillingBinding((NestedScrollView) rootView,
          accountDescriptionTv, accountTv, backgroundGradientV, backgroundV,
          billingAgreementsAcceptTV, billingAgreementsTV, billingPrivacy, billingRestore,
          billingTerms, cancelTv, closeBillingIV, dotLeft, dotRight, fullAccessTv, giftDaysFreeTv,
          giftNoInternetLL, lockIV, noPaymentTV, perYearCancelAnytimeTv, privacyBillingContainer,
          reminderDescriptionTv, reminderIV, reminderTitleTv, starIV, startFreeTrialTV, startTrialLL,
          todayTv, trialDescriptionCL);
    }
    // Converts the numeric id of the failed lookup into its full package:id/entry resource name,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying that name, and no partly built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_billing layout to typed final fields, so callers reach each
 * widget without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required child by id in a fixed order and wraps the three included
 * plan rows in ItemBillingBinding objects. It then hands everything to the private constructor.
 * The first id that cannot be found stops the lookup and raises a NullPointerException naming it;
 * after construction the object only holds references and does no further lookups.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CheckableLinearLayout;
import com.fensanix.kegel.views.button.WaveButton;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;
import com.google.android.material.button.MaterialButton;

public final class FragmentBillingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView billingAgreementsAcceptTV;

  @NonNull
  public final View billingAgreementsDelimiter;

  @NonNull
  public final AppCompatTextView billingAgreementsTV;

  @NonNull
  public final NestedScrollView billingBottomSheetContainer;

  @NonNull
  public final AppCompatImageView billingCloseIV;

  @NonNull
  public final WaveButton billingContinue;

  /**
   * Never looked up by id: bind casts the root itself into this field, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout billingCoordinatorLayout;

  @NonNull
  public final MaterialButton billingDisabledContinue;

  @NonNull
  public final PoorInternetView billingNoInternetLL;

  @NonNull
  public final AppCompatImageView billingPlaceholderIV;

  @NonNull
  public final AppCompatTextView billingPrivacy;

  @NonNull
  public final AppCompatTextView billingRestoreTV;

  @NonNull
  public final AppCompatTextView billingSubsTerms;

  @NonNull
  public final AppCompatTextView billingTermsOfUse;

  @NonNull
  public final AppCompatTextView billingTitleTV;

  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final AppCompatTextView cheatBilling;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final ProgressBar loadingPurchasesProgress;

  /**
   * Holds the view found under R.id.month, wrapped by ItemBillingBinding.bind; threeMonth and
   * twelveMonth are built the same way from their own ids.
   */
  @NonNull
  public final ItemBillingBinding month;

  @NonNull
  public final ItemBillingBinding threeMonth;

  @NonNull
  public final CheckableLinearLayout toggleButton;

  @NonNull
  public final ItemBillingBinding twelveMonth;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the constructor itself checks nothing and only copies references.
   */
  private FragmentBillingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView billingAgreementsAcceptTV, @NonNull View billingAgreementsDelimiter,
      @NonNull AppCompatTextView billingAgreementsTV,
      @NonNull NestedScrollView billingBottomSheetContainer,
      @NonNull AppCompatImageView billingCloseIV, @NonNull WaveButton billingContinue,
      @NonNull CoordinatorLayout billingCoordinatorLayout,
      @NonNull MaterialButton billingDisabledContinue,
      @NonNull PoorInternetView billingNoInternetLL,
      @NonNull AppCompatImageView billingPlaceholderIV, @NonNull AppCompatTextView billingPrivacy,
      @NonNull AppCompatTextView billingRestoreTV, @NonNull AppCompatTextView billingSubsTerms,
      @NonNull AppCompatTextView billingTermsOfUse, @NonNull AppCompatTextView billingTitleTV,
      @NonNull Barrier buttonsBarrier, @NonNull AppCompatTextView cheatBilling,
      @NonNull Barrier contentBarrier, @NonNull ProgressBar loadingPurchasesProgress,
      @NonNull ItemBillingBinding month, @NonNull ItemBillingBinding threeMonth,
      @NonNull CheckableLinearLayout toggleButton, @NonNull ItemBillingBinding twelveMonth) {
    this.rootView = rootView;
    this.billingAgreementsAcceptTV = billingAgreementsAcceptTV;
    this.billingAgreementsDelimiter = billingAgreementsDelimiter;
    this.billingAgreementsTV = billingAgreementsTV;
    this.billingBottomSheetContainer = billingBottomSheetContainer;
    this.billingCloseIV = billingCloseIV;
    this.billingContinue = billingContinue;
    this.billingCoordinatorLayout = billingCoordinatorLayout;
    this.billingDisabledContinue = billingDisabledContinue;
    this.billingNoInternetLL = billingNoInternetLL;
    this.billingPlaceholderIV = billingPlaceholderIV;
    this.billingPrivacy = billingPrivacy;
    this.billingRestoreTV = billingRestoreTV;
    this.billingSubsTerms = billingSubsTerms;
    this.billingTermsOfUse = billingTermsOfUse;
    this.billingTitleTV = billingTitleTV;
    this.buttonsBarrier = buttonsBarrier;
    this.cheatBilling = cheatBilling;
    this.contentBarrier = contentBarrier;
    this.loadingPurchasesProgress = loadingPurchasesProgress;
    this.month = month;
    this.threeMonth = threeMonth;
    this.toggleButton = toggleButton;
    this.twelveMonth = twelveMonth;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores the root's layout params and attaches it
    // nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asked to attach, the inflater would return the parent rather than the new view, so attaching
    // is done in the next step and root stays the inflated layout; parent is still passed so root
    // gets layout params built for that container.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the view is added before bind
      // runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in `id`.
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that failed;
    // only the first missing id in this order is reported, even when several are absent.
    missingId: {
      id = R.id.billingAgreementsAcceptTV;
      // findChildViewById searches the views below rootView, not rootView itself, which is why the
      // root is taken by a cast further down rather than looked up.
      AppCompatTextView billingAgreementsAcceptTV = ViewBindings.findChildViewById(rootView, id);
      if (billingAgreementsAcceptTV == null) {
        break missingId;
      }

      id = R.id.billingAgreementsDelimiter;
      View billingAgreementsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (billingAgreementsDelimiter == null) {
        break missingId;
      }

      id = R.id.billingAgreementsTV;
      AppCompatTextView billingAgreementsTV = ViewBindings.findChildViewById(rootView, id);
      if (billingAgreementsTV == null) {
        break missingId;
      }

      id = R.id.billingBottomSheetContainer;
      NestedScrollView billingBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.billingCloseIV;
      AppCompatImageView billingCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (billingCloseIV == null) {
        break missingId;
      }

      id = R.id.billingContinue;
      WaveButton billingContinue = ViewBindings.findChildViewById(rootView, id);
      if (billingContinue == null) {
        break missingId;
      }

      // If the root passed in is not a CoordinatorLayout, this cast throws ClassCastException, not
      // the missing-view NullPointerException; the same cast is repeated when the binding is
      // constructed.
      CoordinatorLayout billingCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.billingDisabledContinue;
      MaterialButton billingDisabledContinue = ViewBindings.findChildViewById(rootView, id);
      if (billingDisabledContinue == null) {
        break missingId;
      }

      id = R.id.billingNoInternetLL;
      PoorInternetView billingNoInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (billingNoInternetLL == null) {
        break missingId;
      }

      id = R.id.billingPlaceholderIV;
      AppCompatImageView billingPlaceholderIV = ViewBindings.findChildViewById(rootView, id);
      if (billingPlaceholderIV == null) {
        break missingId;
      }

      id = R.id.billingPrivacy;
      AppCompatTextView billingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (billingPrivacy == null) {
        break missingId;
      }

      id = R.id.billingRestoreTV;
      AppCompatTextView billingRestoreTV = ViewBindings.findChildViewById(rootView, id);
      if (billingRestoreTV == null) {
        break missingId;
      }

      id = R.id.billingSubsTerms;
      AppCompatTextView billingSubsTerms = ViewBindings.findChildViewById(rootView, id);
      if (billingSubsTerms == null) {
        break missingId;
      }

      id = R.id.billingTermsOfUse;
      AppCompatTextView billingTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (billingTermsOfUse == null) {
        break missingId;
      }

      id = R.id.billingTitleTV;
      AppCompatTextView billingTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (billingTitleTV == null) {
        break missingId;
      }

      id = R.id.buttonsBarrier;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.cheatBilling;
      AppCompatTextView cheatBilling = ViewBindings.findChildViewById(rootView, id);
      if (cheatBilling == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.loadingPurchasesProgress;
      ProgressBar loadingPurchasesProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingPurchasesProgress == null) {
        break missingId;
      }

      id = R.id.month;
      View month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }
      // The included row is bound as a whole; any exception from this call is not caught here and
      // leaves before threeMonth, toggleButton or twelveMonth are checked.
      ItemBillingBinding binding_month = ItemBillingBinding.bind(month);

      id = R.id.threeMonth;
      View threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }
      ItemBillingBinding binding_threeMonth = ItemBillingBinding.bind(threeMonth);

      id = R.id.toggleButton;
      CheckableLinearLayout toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.twelveMonth;
      View twelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonth == null) {
        break missingId;
      }
      ItemBillingBinding binding_twelveMonth = ItemBillingBinding.bind(twelveMonth);

      // Reached only when every lookup above returned non-null, so each constructor argument has
      // been checked.
      return new FragmentBillingBinding((CoordinatorLayout) rootView, billingAgreementsAcceptTV,
          billingAgreementsDelimiter, billingAgreementsTV, billingBottomSheetContainer,
          billingCloseIV, billingContinue, billingCoordinatorLayout, billingDisabledContinue,
          billingNoInternetLL, billingPlaceholderIV, billingPrivacy, billingRestoreTV,
          billingSubsTerms, billingTermsOfUse, billingTitleTV, buttonsBarrier, cheatBilling,
          contentBarrier, loadingPurchasesProgress, binding_month, binding_threeMonth, toggleButton,
          binding_twelveMonth);
    }
    // Runs only after a break; it turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

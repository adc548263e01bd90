/*
 * Collects the settings screen's views into one holder, including nine nested bindings for
 * included rows. bind looks up twenty-one children by id in a fixed order. Plain views are kept as
 * found. Each included row is found as a plain View and then wrapped by its own binding class's
 * bind. Any absent child stops the sequence and throws with that child's resource name, so a
 * holder exists only when all twenty-one are present. inflate wraps this for callers that start
 * from a LayoutInflater.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout helper that positions against the views it references. It is looked up and
   * required like any drawn child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnResetProgress;

  @NonNull
  public final MaterialButton btnSettingLogout;

  /**
   * Wraps the included row found under id restorePurchasesItem. The row's own views are reached
   * through this binding rather than through this class.
   */
  @NonNull
  public final ViewSettingsBinding restorePurchasesItem;

  /**
   * The same ViewSettingsBinding type serves five rows. Each field holds a separate instance bound
   * to a different included view.
   */
  @NonNull
  public final ViewSettingsBinding settingBillingCenter;

  @NonNull
  public final ViewSettingsBinding settingBillingItem;

  @NonNull
  public final ViewSettingsBinding settingPrivacyItem;

  @NonNull
  public final ViewSettingsBinding settingTermsItem;

  @NonNull
  public final ViewSettingsAppLanguagesBinding settingsAppLanguages;

  /**
   * settingsBottomGradient and settingsTopGradient are typed only as View, so anything narrower
   * needs a cast by the caller.
   */
  @NonNull
  public final View settingsBottomGradient;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group settingsGradient;

  @NonNull
  public final LinearLayout settingsNestedContainer;

  @NonNull
  public final NestedScrollView settingsNestedScroll;

  @NonNull
  public final ViewSettingsRepeatRemindersBinding settingsRepeatReminders;

  @NonNull
  public final ViewSettingsExtendedBinding settingsSubscriptionItem;

  @NonNull
  public final TextToolbar settingsToolbar;

  @NonNull
  public final View settingsTopGradient;

  @NonNull
  public final AppCompatTextView settingsUserIdTV;

  @NonNull
  public final AppCompatTextView settingsUserIdTitle;

  @NonNull
  public final AppCompatTextView settingsVersionTV;

  @NonNull
  public final ViewSettingsVibrationBinding settingsVibrationItem;

  /**
   * Takes the nested bindings, not their root views, so bind must build each included row's
   * binding before construction.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnResetProgress, @NonNull MaterialButton btnSettingLogout,
      @NonNull ViewSettingsBinding restorePurchasesItem,
      @NonNull ViewSettingsBinding settingBillingCenter,
      @NonNull ViewSettingsBinding settingBillingItem,
      @NonNull ViewSettingsBinding settingPrivacyItem,
      @NonNull ViewSettingsBinding settingTermsItem,
      @NonNull ViewSettingsAppLanguagesBinding settingsAppLanguages,
      @NonNull View settingsBottomGradient, @NonNull Group settingsGradient,
      @NonNull LinearLayout settingsNestedContainer, @NonNull NestedScrollView settingsNestedScroll,
      @NonNull ViewSettingsRepeatRemindersBinding settingsRepeatReminders,
      @NonNull ViewSettingsExtendedBinding settingsSubscriptionItem,
      @NonNull TextToolbar settingsToolbar, @NonNull View settingsTopGradient,
      @NonNull AppCompatTextView settingsUserIdTV, @NonNull AppCompatTextView settingsUserIdTitle,
      @NonNull AppCompatTextView settingsVersionTV,
      @NonNull ViewSettingsVibrationBinding settingsVibrationItem) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnResetProgress = btnResetProgress;
    this.btnSettingLogout = btnSettingLogout;
    this.restorePurchasesItem = restorePurchasesItem;
    this.settingBillingCenter = settingBillingCenter;
    this.settingBillingItem = settingBillingItem;
    this.settingPrivacyItem = settingPrivacyItem;
    this.settingTermsItem = settingTermsItem;
    this.settingsAppLanguages = settingsAppLanguages;
    this.settingsBottomGradient = settingsBottomGradient;
    this.settingsGradient = settingsGradient;
    this.settingsNestedContainer = settingsNestedContainer;
    this.settingsNestedScroll = settingsNestedScroll;
    this.settingsRepeatReminders = settingsRepeatReminders;
    this.settingsSubscriptionItem = settingsSubscriptionItem;
    this.settingsToolbar = settingsToolbar;
    this.settingsTopGradient = settingsTopGradient;
    this.settingsUserIdTV = settingsUserIdTV;
    this.settingsUserIdTitle = settingsUserIdTitle;
    this.settingsVersionTV = settingsVersionTV;
    this.settingsVibrationItem = settingsVibrationItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. If
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and the first null breaks out with id
    // naming that view. Example: with settingsToolbar absent, fifteen lookups succeed, and the
    // nested bindings already built are dropped before the exception reports settingsToolbar.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnResetProgress;
      MaterialButton btnResetProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnResetProgress == null) {
        break missingId;
      }

      id = R.id.btnSettingLogout;
      MaterialButton btnSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingLogout == null) {
        break missingId;
      }

      id = R.id.restorePurchasesItem;
      // Found as a plain View. Its usable type comes from the binding built from it on the next
      // step.
      View restorePurchasesItem = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesItem == null) {
        break missingId;
      }
      // The row's own bind runs at once. Any exception it raises leaves bind before later ids are
      // looked up, and it does not pass through the missingId path.
      ViewSettingsBinding binding_restorePurchasesItem = ViewSettingsBinding.bind(restorePurchasesItem);

      id = R.id.settingBillingCenter;
      View settingBillingCenter = ViewBindings.findChildViewById(rootView, id);
      if (settingBillingCenter == null) {
        break missingId;
      }
      ViewSettingsBinding binding_settingBillingCenter = ViewSettingsBinding.bind(settingBillingCenter);

      id = R.id.settingBillingItem;
      View settingBillingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingBillingItem == null) {
        break missingId;
      }
      ViewSettingsBinding binding_settingBillingItem = ViewSettingsBinding.bind(settingBillingItem);

      id = R.id.settingPrivacyItem;
      View settingPrivacyItem = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyItem == null) {
        break missingId;
      }
      ViewSettingsBinding binding_settingPrivacyItem = ViewSettingsBinding.bind(settingPrivacyItem);

      id = R.id.settingTermsItem;
      View settingTermsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingTermsItem == null) {
        break missingId;
      }
      ViewSettingsBinding binding_settingTermsItem = ViewSettingsBinding.bind(settingTermsItem);

      id = R.id.settingsAppLanguages;
      View settingsAppLanguages = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppLanguages == null) {
        break missingId;
      }
      // A different binding class from the ViewSettingsBinding rows, so this included layout has
      // its own set of inner views.
      ViewSettingsAppLanguagesBinding binding_settingsAppLanguages = ViewSettingsAppLanguagesBinding.bind(settingsAppLanguages);

      id = R.id.settingsBottomGradient;
      View settingsBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomGradient == null) {
        break missingId;
      }

      id = R.id.settingsGradient;
      // A Group draws nothing itself, yet bind still fails if it is absent.
      Group settingsGradient = ViewBindings.findChildViewById(rootView, id);
      if (settingsGradient == null) {
        break missingId;
      }

      id = R.id.settingsNestedContainer;
      LinearLayout settingsNestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsNestedContainer == null) {
        break missingId;
      }

      id = R.id.settingsNestedScroll;
      NestedScrollView settingsNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingsNestedScroll == null) {
        break missingId;
      }

      id = R.id.settingsRepeatReminders;
      View settingsRepeatReminders = ViewBindings.findChildViewById(rootView, id);
      if (settingsRepeatReminders == null) {
        break missingId;
      }
      ViewSettingsRepeatRemindersBinding binding_settingsRepeatReminders = ViewSettingsRepeatRemindersBinding.bind(settingsRepeatReminders);

      id = R.id.settingsSubscriptionItem;
      View settingsSubscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubscriptionItem == null) {
        break missingId;
      }
      // Bound with ViewSettingsExtendedBinding, not ViewSettingsBinding, although it is also a
      // settings row.
      ViewSettingsExtendedBinding binding_settingsSubscriptionItem = ViewSettingsExtendedBinding.bind(settingsSubscriptionItem);

      id = R.id.settingsToolbar;
      TextToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.settingsTopGradient;
      View settingsTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (settingsTopGradient == null) {
        break missingId;
      }

      id = R.id.settingsUserIdTV;
      AppCompatTextView settingsUserIdTV = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserIdTV == null) {
        break missingId;
      }

      id = R.id.settingsUserIdTitle;
      AppCompatTextView settingsUserIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserIdTitle == null) {
        break missingId;
      }

      id = R.id.settingsVersionTV;
      AppCompatTextView settingsVersionTV = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionTV == null) {
        break missingId;
      }

      id = R.id.settingsVibrationItem;
      View settingsVibrationItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrationItem == null) {
        break missingId;
      }
      ViewSettingsVibrationBinding binding_settingsVibrationItem = ViewSettingsVibrationBinding.bind(settingsVibrationItem);

      // The root is cast to ConstraintLayout. Each included row is passed in as the binding built
      // for it, not as the View found under its id.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, barrier, btnResetProgress,
          btnSettingLogout, binding_restorePurchasesItem, binding_settingBillingCenter,
          binding_settingBillingItem, binding_settingPrivacyItem, binding_settingTermsItem,
          binding_settingsAppLanguages, settingsBottomGradient, settingsGradient,
          settingsNestedContainer, settingsNestedScroll, binding_settingsRepeatReminders,
          binding_settingsSubscriptionItem, settingsToolbar, settingsTopGradient, settingsUserIdTV,
          settingsUserIdTitle, settingsVersionTV, binding_settingsVibrationItem);
    }
    // id is the last value set before the break, so this names the absent top-level view. An
    // exception from a nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

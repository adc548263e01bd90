/*
 * Collects typed references to the views of the profile screen layout, including three included
 * sub-layouts that it exposes as their own binding objects instead of as plain views. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up each view by id in a
 * fixed order and throws on the first one that is absent. For each included sub-layout, bind finds
 * the container view by id and then builds the nested binding from it, so fields such as
 * dateLayout give access to the views inside that sub-layout. getRoot exposes the top-level
 * LinearLayout.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.screens.profile.reminder.ProfileReminderView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top-level view of the profile layout, obtained by casting the root passed to bind, so a root
   * that is not a LinearLayout fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * A binding rather than a view: its own getRoot is the view found under R.id.dateLayout, and its
   * fields reach the views inside that included layout.
   */
  @NonNull
  public final ItemCalendarBinding dateLayout;

  /**
   * Nested binding built from the view under R.id.difficultyContainer in the same way as
   * dateLayout.
   */
  @NonNull
  public final ItemDifficultyBinding difficultyContainer;

  @NonNull
  public final AppCompatImageView lockIV;

  @NonNull
  public final ImageView profileAccIV;

  @NonNull
  public final AppCompatTextView profileAccTitleTV;

  @NonNull
  public final LinearLayout profileAccountContainerCL;

  /**
   * Nested binding over the view found under R.id.profileCreateOrSignInCL, giving access to that
   * included layout's own views.
   */
  @NonNull
  public final ItemSigninOrCreateAccountBinding profileCreateOrSignInCL;

  @NonNull
  public final ConstraintLayout profileLoggedInCL;

  @NonNull
  public final ConstraintLayout profilePremiumView;

  @NonNull
  public final TextToolbar profileToolBar;

  @NonNull
  public final AppCompatTextView profileUserEmailTV;

  @NonNull
  public final ProfileReminderView reminderView;

  @NonNull
  public final AppCompatTextView vibroTrainingProgram;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ItemCalendarBinding dateLayout,
      @NonNull ItemDifficultyBinding difficultyContainer, @NonNull AppCompatImageView lockIV,
      @NonNull ImageView profileAccIV, @NonNull AppCompatTextView profileAccTitleTV,
      @NonNull LinearLayout profileAccountContainerCL,
      @NonNull ItemSigninOrCreateAccountBinding profileCreateOrSignInCL,
      @NonNull ConstraintLayout profileLoggedInCL, @NonNull ConstraintLayout profilePremiumView,
      @NonNull TextToolbar profileToolBar, @NonNull AppCompatTextView profileUserEmailTV,
      @NonNull ProfileReminderView reminderView, @NonNull AppCompatTextView vibroTrainingProgram) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.dateLayout = dateLayout;
    this.difficultyContainer = difficultyContainer;
    this.lockIV = lockIV;
    this.profileAccIV = profileAccIV;
    this.profileAccTitleTV = profileAccTitleTV;
    this.profileAccountContainerCL = profileAccountContainerCL;
    this.profileCreateOrSignInCL = profileCreateOrSignInCL;
    this.profileLoggedInCL = profileLoggedInCL;
    this.profilePremiumView = profilePremiumView;
    this.profileToolBar = profileToolBar;
    this.profileUserEmailTV = profileUserEmailTV;
    this.reminderView = reminderView;
    this.vibroTrainingProgram = vibroTrainingProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's own root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a break leaves the block it identifies the first
    // view, in this order, that could not be found.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      // Kept as a plain View because it is only the root handed to the nested binding, not stored
      // itself.
      View dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives an existing view;
      // any failure inside it comes from that binding's bind.
      ItemCalendarBinding binding_dateLayout = ItemCalendarBinding.bind(dateLayout);

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      // Binds the included difficulty layout from its container view, following the same find,
      // check, bind order as dateLayout.
      ItemDifficultyBinding binding_difficultyContainer = ItemDifficultyBinding.bind(difficultyContainer);

      id = R.id.lockIV;
      AppCompatImageView lockIV = ViewBindings.findChildViewById(rootView, id);
      if (lockIV == null) {
        break missingId;
      }

      id = R.id.profileAccIV;
      ImageView profileAccIV = ViewBindings.findChildViewById(rootView, id);
      if (profileAccIV == null) {
        break missingId;
      }

      id = R.id.profileAccTitleTV;
      AppCompatTextView profileAccTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (profileAccTitleTV == null) {
        break missingId;
      }

      id = R.id.profileAccountContainerCL;
      LinearLayout profileAccountContainerCL = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountContainerCL == null) {
        break missingId;
      }

      id = R.id.profileCreateOrSignInCL;
      View profileCreateOrSignInCL = ViewBindings.findChildViewById(rootView, id);
      if (profileCreateOrSignInCL == null) {
        break missingId;
      }
      // The third nested binding, built from its container only once that container has been
      // found.
      ItemSigninOrCreateAccountBinding binding_profileCreateOrSignInCL = ItemSigninOrCreateAccountBinding.bind(profileCreateOrSignInCL);

      id = R.id.profileLoggedInCL;
      ConstraintLayout profileLoggedInCL = ViewBindings.findChildViewById(rootView, id);
      if (profileLoggedInCL == null) {
        break missingId;
      }

      id = R.id.profilePremiumView;
      ConstraintLayout profilePremiumView = ViewBindings.findChildViewById(rootView, id);
      if (profilePremiumView == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      TextToolbar profileToolBar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.profileUserEmailTV;
      AppCompatTextView profileUserEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (profileUserEmailTV == null) {
        break missingId;
      }

      id = R.id.reminderView;
      ProfileReminderView reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      id = R.id.vibroTrainingProgram;
      AppCompatTextView vibroTrainingProgram = ViewBindings.findChildViewById(rootView, id);
      if (vibroTrainingProgram == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups and three nested binds succeed; the cast to
      // LinearLayout is the last point at which bind can fail.
      return new FragmentProfileBinding((LinearLayout) rootView, appCompatTextView,
          binding_dateLayout, binding_difficultyContainer, lockIV, profileAccIV, profileAccTitleTV,
          profileAccountContainerCL, binding_profileCreateOrSignInCL, profileLoggedInCL,
          profilePremiumView, profileToolBar, profileUserEmailTV, reminderView,
          vibroTrainingProgram);
    }
    // Converts the id of the missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a required view fails at
    // bind time rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the views of the trial reminder layout: two MaterialButtons, three
 * ImageViews and three TextViews under a ConstraintLayout root. inflate creates
 * R.layout.fragment_trial_reminder and delegates to bind. bind looks up all eight children in
 * declaration order and constructs the object only when all are found. Since the constructor is
 * private and bind is the only place that calls it, each field is final and non-null from then on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTrialReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateReminderBtn;

  @NonNull
  public final ImageView closeReminderIV;

  @NonNull
  public final MaterialButton maybeLaterBtn;

  @NonNull
  public final ImageView trialReminderBackground;

  @NonNull
  public final TextView trialReminderLabelIV;

  @NonNull
  public final ImageView trialReminderLogoImage;

  @NonNull
  public final TextView trialReminderSubtitle;

  @NonNull
  public final TextView trialReminderTitle;

  private FragmentTrialReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activateReminderBtn, @NonNull ImageView closeReminderIV,
      @NonNull MaterialButton maybeLaterBtn, @NonNull ImageView trialReminderBackground,
      @NonNull TextView trialReminderLabelIV, @NonNull ImageView trialReminderLogoImage,
      @NonNull TextView trialReminderSubtitle, @NonNull TextView trialReminderTitle) {
    this.rootView = rootView;
    this.activateReminderBtn = activateReminderBtn;
    this.closeReminderIV = closeReminderIV;
    this.maybeLaterBtn = maybeLaterBtn;
    this.trialReminderBackground = trialReminderBackground;
    this.trialReminderLabelIV = trialReminderLabelIV;
    this.trialReminderLogoImage = trialReminderLogoImage;
    this.trialReminderSubtitle = trialReminderSubtitle;
    this.trialReminderTitle = trialReminderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is inflated detached, with parent used only for layout params. The optional addView
    // below is what attaches it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trial_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path. id always
    // records the lookup in progress, so that path can name it.
    missingId: {
      id = R.id.activateReminderBtn;
      MaterialButton activateReminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateReminderBtn == null) {
        break missingId;
      }

      id = R.id.closeReminderIV;
      ImageView closeReminderIV = ViewBindings.findChildViewById(rootView, id);
      if (closeReminderIV == null) {
        break missingId;
      }

      id = R.id.maybeLaterBtn;
      MaterialButton maybeLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (maybeLaterBtn == null) {
        break missingId;
      }

      id = R.id.trialReminderBackground;
      ImageView trialReminderBackground = ViewBindings.findChildViewById(rootView, id);
      if (trialReminderBackground == null) {
        break missingId;
      }

      id = R.id.trialReminderLabelIV;
      // The lookup is typed by the variable, so whatever view carries this ID must be a TextView,
      // or the assignment throws ClassCastException.
      TextView trialReminderLabelIV = ViewBindings.findChildViewById(rootView, id);
      if (trialReminderLabelIV == null) {
        break missingId;
      }

      id = R.id.trialReminderLogoImage;
      ImageView trialReminderLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (trialReminderLogoImage == null) {
        break missingId;
      }

      id = R.id.trialReminderSubtitle;
      TextView trialReminderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trialReminderSubtitle == null) {
        break missingId;
      }

      id = R.id.trialReminderTitle;
      TextView trialReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (trialReminderTitle == null) {
        break missingId;
      }

      return new FragmentTrialReminderBinding((ConstraintLayout) rootView, activateReminderBtn,
          closeReminderIV, maybeLaterBtn, trialReminderBackground, trialReminderLabelIV,
          trialReminderLogoImage, trialReminderSubtitle, trialReminderTitle);
    }
    // For example, if the first seven views exist but trialReminderTitle does not, id is
    // R.id.trialReminderTitle here, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

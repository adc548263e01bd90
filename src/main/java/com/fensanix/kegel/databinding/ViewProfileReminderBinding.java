/*
 * Holds typed references to the views of a reminder card whose root is a LinearLayout. inflate
 * builds the layout and delegates to bind, which checks ten ids in a fixed order. It returns an
 * instance only when every view is found with the declared type, so every public field is non-null
 * once construction succeeds.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewProfileReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
   * references in the layout. Changing this one therefore changes those views together.
   */
  @NonNull
  public final Group profileReminderAlarmGroup;

  @NonNull
  public final AppCompatTextView profileReminderAlarmTitle;

  @NonNull
  public final AppCompatTextView profileReminderClockAmPm;

  /**
   * This field is typed as plain TextView, unlike its AppCompatTextView siblings. Its lookup
   * accepts any TextView subclass carrying this id.
   */
  @NonNull
  public final TextView profileReminderClockDescription;

  @NonNull
  public final AppCompatTextView profileReminderClockTime;

  @NonNull
  public final AppCompatTextView profileReminderEditButton;

  @NonNull
  public final AppCompatImageView profileReminderIcon;

  @NonNull
  public final AppCompatTextView profileReminderMessage;

  @NonNull
  public final AppCompatTextView profileReminderSetButton;

  @NonNull
  public final AppCompatTextView profileReminderTitle;

  private ViewProfileReminderBinding(@NonNull LinearLayout rootView,
      @NonNull Group profileReminderAlarmGroup,
      @NonNull AppCompatTextView profileReminderAlarmTitle,
      @NonNull AppCompatTextView profileReminderClockAmPm,
      @NonNull TextView profileReminderClockDescription,
      @NonNull AppCompatTextView profileReminderClockTime,
      @NonNull AppCompatTextView profileReminderEditButton,
      @NonNull AppCompatImageView profileReminderIcon,
      @NonNull AppCompatTextView profileReminderMessage,
      @NonNull AppCompatTextView profileReminderSetButton,
      @NonNull AppCompatTextView profileReminderTitle) {
    this.rootView = rootView;
    this.profileReminderAlarmGroup = profileReminderAlarmGroup;
    this.profileReminderAlarmTitle = profileReminderAlarmTitle;
    this.profileReminderClockAmPm = profileReminderClockAmPm;
    this.profileReminderClockDescription = profileReminderClockDescription;
    this.profileReminderClockTime = profileReminderClockTime;
    this.profileReminderEditButton = profileReminderEditButton;
    this.profileReminderIcon = profileReminderIcon;
    this.profileReminderMessage = profileReminderMessage;
    this.profileReminderSetButton = profileReminderSetButton;
    this.profileReminderTitle = profileReminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes, so a caller that adds the
    // root to a container later must supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachFalse is always passed to the inflater, and attaching is done by hand. This keeps the
    // inflated LinearLayout as the root returned by getRoot even when attachToParent is true,
    // which in turn requires a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and the first one that returns null exits the block. The id
    // variable then names exactly that view in the exception, and later ids are not checked.
    missingId: {
      id = R.id.profileReminderAlarmGroup;
      // The lookup returns a generic View type narrowed by this assignment. A view that has the id
      // but is not a Group throws ClassCastException here, rather than taking the missing-view
      // path.
      Group profileReminderAlarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderAlarmGroup == null) {
        break missingId;
      }

      id = R.id.profileReminderAlarmTitle;
      AppCompatTextView profileReminderAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderAlarmTitle == null) {
        break missingId;
      }

      id = R.id.profileReminderClockAmPm;
      AppCompatTextView profileReminderClockAmPm = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderClockAmPm == null) {
        break missingId;
      }

      id = R.id.profileReminderClockDescription;
      TextView profileReminderClockDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderClockDescription == null) {
        break missingId;
      }

      id = R.id.profileReminderClockTime;
      AppCompatTextView profileReminderClockTime = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderClockTime == null) {
        break missingId;
      }

      id = R.id.profileReminderEditButton;
      AppCompatTextView profileReminderEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderEditButton == null) {
        break missingId;
      }

      id = R.id.profileReminderIcon;
      AppCompatImageView profileReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderIcon == null) {
        break missingId;
      }

      id = R.id.profileReminderMessage;
      AppCompatTextView profileReminderMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderMessage == null) {
        break missingId;
      }

      id = R.id.profileReminderSetButton;
      AppCompatTextView profileReminderSetButton = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderSetButton == null) {
        break missingId;
      }

      id = R.id.profileReminderTitle;
      AppCompatTextView profileReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewProfileReminderBinding((LinearLayout) rootView, profileReminderAlarmGroup,
          profileReminderAlarmTitle, profileReminderClockAmPm, profileReminderClockDescription,
          profileReminderClockTime, profileReminderEditButton, profileReminderIcon,
          profileReminderMessage, profileReminderSetButton, profileReminderTitle);
    }
    // The numeric id is turned into its full resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the four views of the reminders tooltip layout: a ConstraintLayout with a button, an icon,
 * a title and a message. Callers either inflate the layout, optionally attaching it to a parent,
 * or pass an existing root to bind. Both paths end in bind, which finds every child by id and
 * fails at once if any is absent. Every public field is therefore non-null once an instance
 * exists.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class ViewRemindersTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton reminderTooltipButton;

  @NonNull
  public final AppCompatImageView reminderTooltipIcon;

  @NonNull
  public final AppCompatTextView reminderTooltipMessage;

  @NonNull
  public final AppCompatTextView reminderTooltipTitle;

  private ViewRemindersTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton reminderTooltipButton,
      @NonNull AppCompatImageView reminderTooltipIcon,
      @NonNull AppCompatTextView reminderTooltipMessage,
      @NonNull AppCompatTextView reminderTooltipTitle) {
    this.rootView = rootView;
    this.reminderTooltipButton = reminderTooltipButton;
    this.reminderTooltipIcon = reminderTooltipIcon;
    this.reminderTooltipMessage = reminderTooltipMessage;
    this.reminderTooltipTitle = reminderTooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root takes no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ViewRemindersTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemindersTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // adding the view. The add happens below only when asked, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_reminders_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemindersTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first child that was not
    // found. For example, if the button exists but the icon does not, the exception names the
    // icon's resource.
    missingId: {
      id = R.id.reminderTooltipButton;
      MaterialButton reminderTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderTooltipButton == null) {
        break missingId;
      }

      id = R.id.reminderTooltipIcon;
      AppCompatImageView reminderTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderTooltipIcon == null) {
        break missingId;
      }

      id = R.id.reminderTooltipMessage;
      AppCompatTextView reminderTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (reminderTooltipMessage == null) {
        break missingId;
      }

      id = R.id.reminderTooltipTitle;
      AppCompatTextView reminderTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTooltipTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewRemindersTooltipBinding((ConstraintLayout) rootView, reminderTooltipButton,
          reminderTooltipIcon, reminderTooltipMessage, reminderTooltipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

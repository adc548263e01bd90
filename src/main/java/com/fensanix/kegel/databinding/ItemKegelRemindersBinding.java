/*
 * Binds the item_kegel_reminders layout, whose LinearLayout root holds one required
 * ProfileReminderView. Both inflate methods end in bind, which returns the pair or throws naming
 * the missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.screens.profile.reminder.ProfileReminderView;

public final class ItemKegelRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileReminderView reminderView;

  private ItemKegelRemindersBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileReminderView reminderView) {
    this.rootView = rootView;
    this.reminderView = reminderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then attached with addView when requested. That
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kegel_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.reminderView;
      // The view found under this ID must be a ProfileReminderView. If it is another class, the
      // assignment throws ClassCastException rather than yielding null.
      ProfileReminderView reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemKegelRemindersBinding((LinearLayout) rootView, reminderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

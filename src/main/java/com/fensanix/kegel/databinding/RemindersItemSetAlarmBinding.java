/*
 * Wraps a reminder item layout that has a ConstraintLayout root, exposing its description text,
 * image and title text as typed fields. The inflate overloads create the view tree and pass it to
 * bind. bind looks up each child by id and fails with a NullPointerException naming the first id
 * not found; otherwise it builds the binding.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class RemindersItemSetAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView titleTV;

  private RemindersItemSetAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTV, @NonNull AppCompatImageView image,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.descriptionTV = descriptionTV;
    this.image = image;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindersItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindersItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not parent; parent only
    // supplies layout params. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.reminders_item_set_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindersItemSetAlarmBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup and jumps to the throw, so the message names that
    // view. Lookups run descriptionTV, image, then titleTV, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RemindersItemSetAlarmBinding((ConstraintLayout) rootView, descriptionTV, image,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

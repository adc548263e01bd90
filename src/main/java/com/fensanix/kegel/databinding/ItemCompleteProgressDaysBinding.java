/*
 * Gives typed access to the item_complete_progress_days layout: a LinearLayout root with a
 * MaterialCardView, a TextView and two ProgressDaysImageViews. Both inflate overloads pass the
 * inflated tree to bind. bind looks up the four children in field order and returns a binding only
 * when each one is found, throwing a NullPointerException naming the first missing ID otherwise.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ProgressDaysImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemCompleteProgressDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView borderCardView;

  /**
   * dayImageView and iconImageView share the ProgressDaysImageView type, so only their IDs tell
   * them apart.
   */
  @NonNull
  public final ProgressDaysImageView dayImageView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ProgressDaysImageView iconImageView;

  private ItemCompleteProgressDaysBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView borderCardView, @NonNull ProgressDaysImageView dayImageView,
      @NonNull TextView dayTextView, @NonNull ProgressDaysImageView iconImageView) {
    this.rootView = rootView;
    this.borderCardView = borderCardView;
    this.dayImageView = dayImageView;
    this.dayTextView = dayTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteProgressDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteProgressDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only provides layout params. The addView below
    // attaches the root only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_complete_progress_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteProgressDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // borderCardView is looked up first, so if it and later views are all absent, the message
      // names borderCardView.
      id = R.id.borderCardView;
      MaterialCardView borderCardView = ViewBindings.findChildViewById(rootView, id);
      if (borderCardView == null) {
        break missingId;
      }

      id = R.id.dayImageView;
      ProgressDaysImageView dayImageView = ViewBindings.findChildViewById(rootView, id);
      if (dayImageView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ProgressDaysImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // dayImageView must come before iconImageView to match the constructor. Both have the same
      // type, so the compiler would accept a swap without complaint.
      return new ItemCompleteProgressDaysBinding((LinearLayout) rootView, borderCardView,
          dayImageView, dayTextView, iconImageView);
    }
    // Reached only after a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

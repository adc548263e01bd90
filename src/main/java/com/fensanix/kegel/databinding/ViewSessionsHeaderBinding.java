/*
 * Binds the view_sessions_header layout, a ConstraintLayout root holding one image view and three
 * text views. The inflate overloads inflate the layout detached and pass it to bind. bind looks up
 * the four children in a fixed order: backgroundIV, daysTV, monthsTV, progressTV. The first one
 * not found stops the search and its resource name goes into a NullPointerException, so callers
 * never see a partly filled binding.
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

public final class ViewSessionsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundIV;

  @NonNull
  public final AppCompatTextView daysTV;

  @NonNull
  public final AppCompatTextView monthsTV;

  @NonNull
  public final AppCompatTextView progressTV;

  private ViewSessionsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundIV, @NonNull AppCompatTextView daysTV,
      @NonNull AppCompatTextView monthsTV, @NonNull AppCompatTextView progressTV) {
    this.rootView = rootView;
    this.backgroundIV = backgroundIV;
    this.daysTV = daysTV;
    this.monthsTV = monthsTV;
    this.progressTV = progressTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from the parent
    // without being added; the explicit addView below does the attaching, and it needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.view_sessions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionsHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Because id is reassigned before each lookup, after a break it names the view that failed:
    // with backgroundIV and daysTV present but monthsTV missing, the error names monthsTV and
    // progressTV is never searched.
    missingId: {
      id = R.id.backgroundIV;
      AppCompatImageView backgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIV == null) {
        break missingId;
      }

      id = R.id.daysTV;
      AppCompatTextView daysTV = ViewBindings.findChildViewById(rootView, id);
      if (daysTV == null) {
        break missingId;
      }

      id = R.id.monthsTV;
      AppCompatTextView monthsTV = ViewBindings.findChildViewById(rootView, id);
      if (monthsTV == null) {
        break missingId;
      }

      id = R.id.progressTV;
      AppCompatTextView progressTV = ViewBindings.findChildViewById(rootView, id);
      if (progressTV == null) {
        break missingId;
      }

      return new ViewSessionsHeaderBinding((ConstraintLayout) rootView, backgroundIV, daysTV,
          monthsTV, progressTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

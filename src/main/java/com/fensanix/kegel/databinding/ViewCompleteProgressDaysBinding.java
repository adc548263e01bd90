/*
 * Binds a layout with a ConstraintLayout root to three children: a CounterAnimationView, a
 * CompleteProgressDaysCompose and a TextView. The inflate overloads create the tree and pass it to
 * bind. bind resolves the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CompleteProgressDaysCompose;
import com.fensanix.kegel.views.animation.CounterAnimationView;

public final class ViewCompleteProgressDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CounterAnimationView, so the layout must place that class, or a subclass, under this
   * id; any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final CounterAnimationView completeProgressDaysDayTV;

  @NonNull
  public final CompleteProgressDaysCompose completeProgressDaysLinearLayout;

  @NonNull
  public final TextView completeProgressDaysMonthTV;

  private ViewCompleteProgressDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull CounterAnimationView completeProgressDaysDayTV,
      @NonNull CompleteProgressDaysCompose completeProgressDaysLinearLayout,
      @NonNull TextView completeProgressDaysMonthTV) {
    this.rootView = rootView;
    this.completeProgressDaysDayTV = completeProgressDaysDayTV;
    this.completeProgressDaysLinearLayout = completeProgressDaysLinearLayout;
    this.completeProgressDaysMonthTV = completeProgressDaysMonthTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompleteProgressDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompleteProgressDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and then bound. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_complete_progress_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompleteProgressDaysBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here to the throw, with id still naming that lookup. For example,
    // if only completeProgressDaysMonthTV is absent, the first two lookups succeed and the message
    // names completeProgressDaysMonthTV.
    missingId: {
      id = R.id.completeProgressDaysDayTV;
      CounterAnimationView completeProgressDaysDayTV = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressDaysDayTV == null) {
        break missingId;
      }

      id = R.id.completeProgressDaysLinearLayout;
      // The result is cast to CompleteProgressDaysCompose at this assignment. A view of another
      // class under this id gives ClassCastException, not the missing-view exception.
      CompleteProgressDaysCompose completeProgressDaysLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressDaysLinearLayout == null) {
        break missingId;
      }

      id = R.id.completeProgressDaysMonthTV;
      TextView completeProgressDaysMonthTV = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressDaysMonthTV == null) {
        break missingId;
      }

      return new ViewCompleteProgressDaysBinding((ConstraintLayout) rootView,
          completeProgressDaysDayTV, completeProgressDaysLinearLayout, completeProgressDaysMonthTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

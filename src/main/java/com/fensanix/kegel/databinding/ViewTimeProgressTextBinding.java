/*
 * Binds a layout holding a ProgressBar, a subtitle TextView and a title TextView under a
 * ConstraintLayout root. The inflate overloads create the views and defer to bind, which resolves
 * the three children in order and either returns a binding holding them or throws an exception
 * naming the first absent id. getRoot hands back that root so callers can place or show it.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewTimeProgressTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar timeProgressTextProgress;

  @NonNull
  public final TextView timeProgressTextSubtitle;

  @NonNull
  public final TextView timeProgressTextTitle;

  private ViewTimeProgressTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar timeProgressTextProgress, @NonNull TextView timeProgressTextSubtitle,
      @NonNull TextView timeProgressTextTitle) {
    this.rootView = rootView;
    this.timeProgressTextProgress = timeProgressTextProgress;
    this.timeProgressTextSubtitle = timeProgressTextSubtitle;
    this.timeProgressTextTitle = timeProgressTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_time_progress_text, parent, false);
    // The inflater never attaches here and this addView does, so a null parent is allowed only
    // when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeProgressTextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.timeProgressTextProgress;
      // findChildViewById is generic, so the assignment casts; a view with this id that is not a
      // ProgressBar throws ClassCastException instead of breaking out.
      ProgressBar timeProgressTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressTextProgress == null) {
        break missingId;
      }

      id = R.id.timeProgressTextSubtitle;
      TextView timeProgressTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressTextSubtitle == null) {
        break missingId;
      }

      id = R.id.timeProgressTextTitle;
      TextView timeProgressTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressTextTitle == null) {
        break missingId;
      }

      return new ViewTimeProgressTextBinding((ConstraintLayout) rootView,
          timeProgressTextProgress, timeProgressTextSubtitle, timeProgressTextTitle);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

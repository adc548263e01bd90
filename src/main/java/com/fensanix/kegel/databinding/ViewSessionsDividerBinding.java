/*
 * Binds the view_sessions_divider layout, a ConstraintLayout root with one required
 * AppCompatTextView. The inflate overloads inflate the layout and hand it to bind, which finds
 * that text view among the root's descendants and throws a NullPointerException naming its
 * resource if it is absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewSessionsDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView optionalSessionTV;

  private ViewSessionsDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView optionalSessionTV) {
    this.rootView = rootView;
    this.optionalSessionTV = optionalSessionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs;
    // attachToParent true then adds it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_sessions_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionsDividerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.optionalSessionTV;
      AppCompatTextView optionalSessionTV = ViewBindings.findChildViewById(rootView, id);
      if (optionalSessionTV == null) {
        break missingId;
      }

      // Only reached when the lookup succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ViewSessionsDividerBinding((ConstraintLayout) rootView, optionalSessionTV);
    }
    // getResourceName turns the int id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

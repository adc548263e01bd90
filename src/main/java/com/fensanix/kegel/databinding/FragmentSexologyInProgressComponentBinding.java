/*
 * Binds the four views of one in-progress component (two images, a badge text and a text) so
 * callers set them through fields. inflate builds the layout, and bind fetches all four children
 * by id, requiring each. bind then wraps them with the ConstraintLayout root that getRoot returns.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentSexologyInProgressComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrow and icon are both ImageView, so only their ids tell them apart.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as AppCompatTextView, while text is a plain TextView. Each lookup casts to the declared
   * type.
   */
  @NonNull
  public final AppCompatTextView progressBadgeTV;

  @NonNull
  public final TextView text;

  private FragmentSexologyInProgressComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView icon,
      @NonNull AppCompatTextView progressBadgeTV, @NonNull TextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.progressBadgeTV = progressBadgeTV;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexologyInProgressComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexologyInProgressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is passed to bind, which is why attachToRoot is false even
    // when attaching.
    View root = inflater.inflate(R.layout.fragment_sexology_in_progress_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexologyInProgressComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order arrow, icon, progressBadgeTV, text decides which id the exception names. Example:
    // with icon and text both absent, arrow is found, icon fails, and the message names icon.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressBadgeTV;
      AppCompatTextView progressBadgeTV = ViewBindings.findChildViewById(rootView, id);
      if (progressBadgeTV == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentSexologyInProgressComponentBinding((ConstraintLayout) rootView, arrow, icon,
          progressBadgeTV, text);
    }
    // getResourceName turns the int left in id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_specialist_support layout: two ImageViews, a MaterialButton and two TextViews
 * under a ConstraintLayout root. inflate builds the layout and passes the root to bind, which may
 * also be called directly on a root inflated by other means. bind resolves the five IDs one after
 * another and creates the binding only when none is missing, so every public field is non-null for
 * as long as the binding lives. A missing view stops the lookups and yields a NullPointerException
 * that names its ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSpecialistSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeSupportIV;

  @NonNull
  public final MaterialButton specialistRepeatTutorialBtn;

  @NonNull
  public final TextView supportDescriptionTV;

  @NonNull
  public final ImageView supportIV;

  @NonNull
  public final TextView supportTitleTV;

  /**
   * Only bind invokes this, after all five lookups returned views, so the fields need no null
   * checks by their users.
   */
  private FragmentSpecialistSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeSupportIV, @NonNull MaterialButton specialistRepeatTutorialBtn,
      @NonNull TextView supportDescriptionTV, @NonNull ImageView supportIV,
      @NonNull TextView supportTitleTV) {
    this.rootView = rootView;
    this.closeSupportIV = closeSupportIV;
    this.specialistRepeatTutorialBtn = specialistRepeatTutorialBtn;
    this.supportDescriptionTV = supportDescriptionTV;
    this.supportIV = supportIV;
    this.supportTitleTV = supportTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialistSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialistSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the explicit addView below is the only
    // place it can join the parent.
    View root = inflater.inflate(R.layout.fragment_specialist_support, parent, false);
    if (attachToParent) {
      // This addView fails with a NullPointerException if attachToParent is true and parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialistSupportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeSupportIV;
      ImageView closeSupportIV = ViewBindings.findChildViewById(rootView, id);
      if (closeSupportIV == null) {
        break missingId;
      }

      id = R.id.specialistRepeatTutorialBtn;
      // The result is assigned as MaterialButton, so a view with this ID of another type throws
      // ClassCastException here instead of being reported as missing.
      MaterialButton specialistRepeatTutorialBtn = ViewBindings.findChildViewById(rootView, id);
      if (specialistRepeatTutorialBtn == null) {
        break missingId;
      }

      id = R.id.supportDescriptionTV;
      TextView supportDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (supportDescriptionTV == null) {
        break missingId;
      }

      id = R.id.supportIV;
      ImageView supportIV = ViewBindings.findChildViewById(rootView, id);
      if (supportIV == null) {
        break missingId;
      }

      // Checked last, so supportTitleTV is reported only when the four earlier views were all
      // found.
      id = R.id.supportTitleTV;
      TextView supportTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (supportTitleTV == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException here.
      return new FragmentSpecialistSupportBinding((ConstraintLayout) rootView, closeSupportIV,
          specialistRepeatTutorialBtn, supportDescriptionTV, supportIV, supportTitleTV);
    }
    // id was set just before the failing lookup, so the reported resource name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

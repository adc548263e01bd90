/*
 * Gives typed access to the views of the fragmnet_excellent_job layout: a MaterialButton, two
 * AppCompatTextViews, an ImageRingView and a ContainerToolbar. Both inflate overloads build the
 * view tree and then pass it to bind, and callers that already hold a tree can call bind directly.
 * bind looks up the five children by ID in a fixed order and calls the private constructor only
 * after every lookup has succeeded. The first ID that is not found stops the search and becomes a
 * NullPointerException naming that resource, so a returned binding never holds a null view.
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
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmnetExcellentJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton excellentJobButton;

  @NonNull
  public final AppCompatTextView excellentJobDescriptionTV;

  @NonNull
  public final ImageRingView excellentJobIV;

  @NonNull
  public final AppCompatTextView excellentJobTitleTV;

  @NonNull
  public final ContainerToolbar excellentJobToolbar;

  private FragmnetExcellentJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton excellentJobButton,
      @NonNull AppCompatTextView excellentJobDescriptionTV, @NonNull ImageRingView excellentJobIV,
      @NonNull AppCompatTextView excellentJobTitleTV,
      @NonNull ContainerToolbar excellentJobToolbar) {
    this.rootView = rootView;
    this.excellentJobButton = excellentJobButton;
    this.excellentJobDescriptionTV = excellentJobDescriptionTV;
    this.excellentJobIV = excellentJobIV;
    this.excellentJobTitleTV = excellentJobTitleTV;
    this.excellentJobToolbar = excellentJobToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetExcellentJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater creates no layout params from a parent
    // and the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetExcellentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the inflater only uses the parent to
    // build layout params and the addView call below does any attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragmnet_excellent_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetExcellentJobBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so the code after the block can put it in the message.
    missingId: {
      id = R.id.excellentJobButton;
      MaterialButton excellentJobButton = ViewBindings.findChildViewById(rootView, id);
      if (excellentJobButton == null) {
        break missingId;
      }

      id = R.id.excellentJobDescriptionTV;
      AppCompatTextView excellentJobDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (excellentJobDescriptionTV == null) {
        break missingId;
      }

      id = R.id.excellentJobIV;
      ImageRingView excellentJobIV = ViewBindings.findChildViewById(rootView, id);
      if (excellentJobIV == null) {
        break missingId;
      }

      id = R.id.excellentJobTitleTV;
      AppCompatTextView excellentJobTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (excellentJobTitleTV == null) {
        break missingId;
      }

      id = R.id.excellentJobToolbar;
      ContainerToolbar excellentJobToolbar = ViewBindings.findChildViewById(rootView, id);
      if (excellentJobToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new FragmnetExcellentJobBinding((ConstraintLayout) rootView, excellentJobButton,
          excellentJobDescriptionTV, excellentJobIV, excellentJobTitleTV, excellentJobToolbar);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_training_checklist_inactive layout: three plain
 * views, a card and two text views under a ConstraintLayout root. Callers get an instance from
 * either inflate overload, which both end in bind, or by calling bind on a view they inflated
 * themselves. bind looks each child up by id in a fixed order and builds the instance only when
 * none is missing, so each public field is non-null for the life of the object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemTrainingChecklistInactiveBinding implements ViewBinding {
  /**
   * Same object as root; kept separately as the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View inActiveDashBottomV;

  @NonNull
  public final View inActiveDashTopV;

  @NonNull
  public final View inActiveV;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView trainingInActiveContainerCV;

  @NonNull
  public final TextView trainingInActiveDescriptionTV;

  @NonNull
  public final TextView trainingInActiveTitleTV;

  /**
   * Only bind calls this, after every lookup succeeded; the arguments are stored as given.
   */
  private ItemTrainingChecklistInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View inActiveDashBottomV, @NonNull View inActiveDashTopV, @NonNull View inActiveV,
      @NonNull ConstraintLayout root, @NonNull CardView trainingInActiveContainerCV,
      @NonNull TextView trainingInActiveDescriptionTV, @NonNull TextView trainingInActiveTitleTV) {
    this.rootView = rootView;
    this.inActiveDashBottomV = inActiveDashBottomV;
    this.inActiveDashTopV = inActiveDashTopV;
    this.inActiveV = inActiveV;
    this.root = root;
    this.trainingInActiveContainerCV = trainingInActiveContainerCV;
    this.trainingInActiveDescriptionTV = trainingInActiveDescriptionTV;
    this.trainingInActiveTitleTV = trainingInActiveTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingChecklistInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingChecklistInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root, not the parent; when
    // attachToParent is true the root is added afterwards, and bind still gets the root.
    View root = inflater.inflate(R.layout.item_training_checklist_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingChecklistInactiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If inActiveDashTopV is the first missing view, the exception names it and the remaining
    // lookups from inActiveV on are skipped, even if those views are absent too.
    missingId: {
      id = R.id.inActiveDashBottomV;
      View inActiveDashBottomV = ViewBindings.findChildViewById(rootView, id);
      if (inActiveDashBottomV == null) {
        break missingId;
      }

      id = R.id.inActiveDashTopV;
      View inActiveDashTopV = ViewBindings.findChildViewById(rootView, id);
      if (inActiveDashTopV == null) {
        break missingId;
      }

      id = R.id.inActiveV;
      View inActiveV = ViewBindings.findChildViewById(rootView, id);
      if (inActiveV == null) {
        break missingId;
      }

      // The root field is the passed view cast to ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.trainingInActiveContainerCV;
      CardView trainingInActiveContainerCV = ViewBindings.findChildViewById(rootView, id);
      if (trainingInActiveContainerCV == null) {
        break missingId;
      }

      id = R.id.trainingInActiveDescriptionTV;
      TextView trainingInActiveDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (trainingInActiveDescriptionTV == null) {
        break missingId;
      }

      id = R.id.trainingInActiveTitleTV;
      TextView trainingInActiveTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (trainingInActiveTitleTV == null) {
        break missingId;
      }

      return new ItemTrainingChecklistInactiveBinding((ConstraintLayout) rootView,
          inActiveDashBottomV, inActiveDashTopV, inActiveV, root, trainingInActiveContainerCV,
          trainingInActiveDescriptionTV, trainingInActiveTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

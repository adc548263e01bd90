/*
 * Holds typed references to the views of the item_training_checklist_completed layout, so callers
 * reach its text, image, card and plain views without their own id lookups. Both inflate overloads
 * end in bind, and bind can also be called on a view inflated elsewhere. bind finds each required
 * child by id in a fixed order and calls the private constructor only when all of them were found,
 * so every public field is non-null once an instance exists. An instance keeps no state beyond
 * these references and never changes them.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemTrainingChecklistCompletedBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it is the same object as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completedCheckmarkTV;

  @NonNull
  public final View completedDashBottomV;

  @NonNull
  public final View completedDashTopV;

  @NonNull
  public final View completedV;

  @NonNull
  public final ImageView icCheckmarkIV;

  /**
   * Filled by casting the bound view itself rather than by a child lookup, so it never differs
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView trainingCompletedContainerCV;

  @NonNull
  public final TextView trainingCompletedDescriptionTV;

  @NonNull
  public final TextView trainingCompletedTitleTV;

  /**
   * Private so every instance comes from bind, which calls it only after each lookup returned a
   * view.
   */
  private ItemTrainingChecklistCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completedCheckmarkTV, @NonNull View completedDashBottomV,
      @NonNull View completedDashTopV, @NonNull View completedV, @NonNull ImageView icCheckmarkIV,
      @NonNull ConstraintLayout root, @NonNull CardView trainingCompletedContainerCV,
      @NonNull TextView trainingCompletedDescriptionTV,
      @NonNull TextView trainingCompletedTitleTV) {
    this.rootView = rootView;
    this.completedCheckmarkTV = completedCheckmarkTV;
    this.completedDashBottomV = completedDashBottomV;
    this.completedDashTopV = completedDashTopV;
    this.completedV = completedV;
    this.icCheckmarkIV = icCheckmarkIV;
    this.root = root;
    this.trainingCompletedContainerCV = trainingCompletedContainerCV;
    this.trainingCompletedDescriptionTV = trainingCompletedDescriptionTV;
    this.trainingCompletedTitleTV = trainingCompletedTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingChecklistCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingChecklistCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the caller asked, because attaching during
    // inflation would make LayoutInflater return the parent instead of the layout root; the parent
    // still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_training_checklist_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingChecklistCompletedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order below, so with several views absent only the first is reported;
    // with completedV and trainingCompletedTitleTV both absent, the message names completedV and
    // the later lookups never run.
    missingId: {
      id = R.id.completedCheckmarkTV;
      TextView completedCheckmarkTV = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckmarkTV == null) {
        break missingId;
      }

      id = R.id.completedDashBottomV;
      View completedDashBottomV = ViewBindings.findChildViewById(rootView, id);
      if (completedDashBottomV == null) {
        break missingId;
      }

      id = R.id.completedDashTopV;
      View completedDashTopV = ViewBindings.findChildViewById(rootView, id);
      if (completedDashTopV == null) {
        break missingId;
      }

      id = R.id.completedV;
      View completedV = ViewBindings.findChildViewById(rootView, id);
      if (completedV == null) {
        break missingId;
      }

      id = R.id.ic_checkmarkIV;
      ImageView icCheckmarkIV = ViewBindings.findChildViewById(rootView, id);
      if (icCheckmarkIV == null) {
        break missingId;
      }

      // Casts the bound view itself; a root that is not a ConstraintLayout fails here with
      // ClassCastException, before the card and text lookups below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.trainingCompletedContainerCV;
      CardView trainingCompletedContainerCV = ViewBindings.findChildViewById(rootView, id);
      if (trainingCompletedContainerCV == null) {
        break missingId;
      }

      id = R.id.trainingCompletedDescriptionTV;
      TextView trainingCompletedDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (trainingCompletedDescriptionTV == null) {
        break missingId;
      }

      id = R.id.trainingCompletedTitleTV;
      TextView trainingCompletedTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (trainingCompletedTitleTV == null) {
        break missingId;
      }

      return new ItemTrainingChecklistCompletedBinding((ConstraintLayout) rootView,
          completedCheckmarkTV, completedDashBottomV, completedDashTopV, completedV, icCheckmarkIV,
          root, trainingCompletedContainerCV, trainingCompletedDescriptionTV,
          trainingCompletedTitleTV);
    }
    // Reached only by a break, when id still holds the id whose lookup just returned null, so the
    // resource name matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

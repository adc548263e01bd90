/*
 * Wraps one inflated item_insight_vertical_list layout rooted at a LinearLayout, exposing a view,
 * a RecyclerView and a nested label binding. inflate always inflates detached and then defers to
 * bind, which finds the three children in order and throws, naming the first one that is absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemInsightVerticalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blackBackView;

  @NonNull
  public final RecyclerView horizontalRV;

  @NonNull
  public final ItemInsightLabelBinding labelLayout;

  private ItemInsightVerticalListBinding(@NonNull LinearLayout rootView,
      @NonNull View blackBackView, @NonNull RecyclerView horizontalRV,
      @NonNull ItemInsightLabelBinding labelLayout) {
    this.rootView = rootView;
    this.blackBackView = blackBackView;
    this.horizontalRV = horizontalRV;
    this.labelLayout = labelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the root take layout params from that
    // parent; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_insight_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightVerticalListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.blackBackView;
      View blackBackView = ViewBindings.findChildViewById(rootView, id);
      if (blackBackView == null) {
        break missingId;
      }

      id = R.id.horizontalRV;
      RecyclerView horizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRV == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      // Found as a plain View and then wrapped by ItemInsightLabelBinding.bind, so the labelLayout
      // field holds that binding and callers reach the label's children through it rather than
      // through this view.
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      ItemInsightLabelBinding binding_labelLayout = ItemInsightLabelBinding.bind(labelLayout);

      // The root is cast to LinearLayout only after every lookup succeeds; any other root type
      // gives a ClassCastException here.
      return new ItemInsightVerticalListBinding((LinearLayout) rootView, blackBackView,
          horizontalRV, binding_labelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

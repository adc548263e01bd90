/*
 * Inflates or wraps the fragment_insight layout and exposes its progress bar, title text view and
 * recycler view as typed public fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It then either builds the holder or throws, naming the first view
 * it could not find. The NestedScrollView root is kept private and reached through getRoot.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentInsightBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar insightProgress;

  @NonNull
  public final AppCompatTextView insightTitleTV;

  @NonNull
  public final RecyclerView insightsRV;

  private FragmentInsightBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar insightProgress, @NonNull AppCompatTextView insightTitleTV,
      @NonNull RecyclerView insightsRV) {
    this.rootView = rootView;
    this.insightProgress = insightProgress;
    this.insightTitleTV = insightTitleTV;
    this.insightsRV = insightsRV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // attaching, so the inflated root itself is returned and handed to bind. Attaching happens
    // afterwards, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup. For example, if insightProgress is found but
    // insightTitleTV is not, the break leaves id at R.id.insightTitleTV, and that name goes into
    // the exception.
    missingId: {
      id = R.id.insightProgress;
      ProgressBar insightProgress = ViewBindings.findChildViewById(rootView, id);
      if (insightProgress == null) {
        break missingId;
      }

      id = R.id.insightTitleTV;
      AppCompatTextView insightTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (insightTitleTV == null) {
        break missingId;
      }

      id = R.id.insightsRV;
      RecyclerView insightsRV = ViewBindings.findChildViewById(rootView, id);
      if (insightsRV == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a NestedScrollView
      // fails here with ClassCastException.
      return new FragmentInsightBinding((NestedScrollView) rootView, insightProgress, insightTitleTV,
          insightsRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

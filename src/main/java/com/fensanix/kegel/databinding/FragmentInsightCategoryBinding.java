/*
 * Inflates or wraps the fragment_insight_category layout and exposes its recycler and TextToolbar
 * as typed fields, with the LinearLayout root behind getRoot. The short inflate overload delegates
 * to the long one, which inflates without attaching, optionally adds the view to the parent, and
 * then calls bind. bind looks up the recycler first and the toolbar second, and throws with the
 * resource name of whichever lookup fails first.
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
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentInsightCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView insightCategoryRecycler;

  @NonNull
  public final TextToolbar insightCategoryToolbar;

  private FragmentInsightCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView insightCategoryRecycler,
      @NonNull TextToolbar insightCategoryToolbar) {
    this.rootView = rootView;
    this.insightCategoryRecycler = insightCategoryRecycler;
    this.insightCategoryToolbar = insightCategoryToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, and attachment is done by hand.
    // This keeps the returned view the layout root instead of the parent, and means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insight_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are missing, only insightCategoryRecycler is reported, because the recycler is
    // checked first and the block exits at the first null.
    missingId: {
      id = R.id.insightCategoryRecycler;
      RecyclerView insightCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.insightCategoryToolbar;
      TextToolbar insightCategoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new FragmentInsightCategoryBinding((LinearLayout) rootView, insightCategoryRecycler,
          insightCategoryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

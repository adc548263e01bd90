/*
 * Inflates or wraps the item_insight_label layout and exposes its see-all arrow, see-all text and
 * label text, plus the LinearLayout root. The root is reachable both through getRoot and as
 * labelRoot. inflate creates the view without attaching, optionally adds it to the parent, and
 * calls bind. bind looks up the three children by id and throws naming the first id it cannot
 * resolve.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemInsightLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView insightSeeAllArrow;

  @NonNull
  public final AppCompatTextView insightSeeAllTV;

  /**
   * Refers to the same LinearLayout that getRoot returns, because bind fills it by casting the
   * root.
   */
  @NonNull
  public final LinearLayout labelRoot;

  @NonNull
  public final AppCompatTextView labelTV;

  private ItemInsightLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView insightSeeAllArrow, @NonNull AppCompatTextView insightSeeAllTV,
      @NonNull LinearLayout labelRoot, @NonNull AppCompatTextView labelTV) {
    this.rootView = rootView;
    this.insightSeeAllArrow = insightSeeAllArrow;
    this.insightSeeAllTV = insightSeeAllTV;
    this.labelRoot = labelRoot;
    this.labelTV = labelTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflater returns the label's root rather than the parent.
    // The optional addView afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_insight_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run arrow, then see-all text, then label. If only labelTV is missing, the two earlier
    // lookups succeed and the exception names labelTV.
    missingId: {
      id = R.id.insightSeeAllArrow;
      ImageView insightSeeAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (insightSeeAllArrow == null) {
        break missingId;
      }

      id = R.id.insightSeeAllTV;
      AppCompatTextView insightSeeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (insightSeeAllTV == null) {
        break missingId;
      }

      // Taking the root by cast leaves id unchanged, so a failure in the next lookup reports its
      // own id.
      LinearLayout labelRoot = (LinearLayout) rootView;

      id = R.id.labelTV;
      AppCompatTextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The first and fourth
      // arguments are the same view.
      return new ItemInsightLabelBinding((LinearLayout) rootView, insightSeeAllArrow,
          insightSeeAllTV, labelRoot, labelTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_mimic_features layout, whose LinearLayout root holds a single required TextView.
 * inflate builds the layout and hands it to bind, which finds the text view by id and throws a
 * NullPointerException naming its resource if it is absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemMimicFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mimicFeatureTV;

  private ItemMimicFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mimicFeatureTV) {
    this.rootView = rootView;
    this.mimicFeatureTV = mimicFeatureTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMimicFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMimicFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mimic_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMimicFeaturesBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path below can name the id that failed.
    int id;
    missingId: {
      id = R.id.mimicFeatureTV;
      TextView mimicFeatureTV = ViewBindings.findChildViewById(rootView, id);
      if (mimicFeatureTV == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ItemMimicFeaturesBinding((LinearLayout) rootView, mimicFeatureTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

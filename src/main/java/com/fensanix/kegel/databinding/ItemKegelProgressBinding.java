/*
 * Binds the item_kegel_progress layout, whose LinearLayout root must contain exactly one required
 * child, a KegelTrainingProgressView. Inflating or binding returns an object exposing that view
 * and the root.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.KegelTrainingProgressView;

public final class ItemKegelProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KegelTrainingProgressView itemKegelProgressView;

  private ItemKegelProgressBinding(@NonNull LinearLayout rootView,
      @NonNull KegelTrainingProgressView itemKegelProgressView) {
    this.rootView = rootView;
    this.itemKegelProgressView = itemKegelProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kegel_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, any failure here always reports the itemKegelProgressView ID.
    missingId: {
      id = R.id.itemKegelProgressView;
      KegelTrainingProgressView itemKegelProgressView = ViewBindings.findChildViewById(rootView, id);
      if (itemKegelProgressView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemKegelProgressBinding((LinearLayout) rootView, itemKegelProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a single userIdTextView whose layout is inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root rather than a new view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewUseridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userIdTextView;

  private ViewUseridBinding(@NonNull View rootView, @NonNull TextView userIdTextView) {
    this.rootView = rootView;
    this.userIdTextView = userIdTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUseridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails fast with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; bind then searches that parent for
    // the text view.
    inflater.inflate(R.layout.view_userid, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUseridBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.userIdTextView;
      TextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      // No cast is needed, since the root is stored as a plain View.
      return new ViewUseridBinding(rootView, userIdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

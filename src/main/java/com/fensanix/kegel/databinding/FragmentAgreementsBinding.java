/*
 * Wraps the agreements layout's body text view and toolbar as typed fields, so callers need no
 * lookups by ID. Both inflate overloads end in bind, which looks up each required child from the
 * root and builds an instance only when all are found. Otherwise it throws, naming the missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentAgreementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView agreementsBody;

  @NonNull
  public final TextToolbar agreementsToolbar;

  private FragmentAgreementsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView agreementsBody, @NonNull TextToolbar agreementsToolbar) {
    this.rootView = rootView;
    this.agreementsBody = agreementsBody;
    this.agreementsToolbar = agreementsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached, so the
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, while the literal false stops the inflater from
    // attaching. Attaching is then done by hand, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.agreementsBody;
      AppCompatTextView agreementsBody = ViewBindings.findChildViewById(rootView, id);
      if (agreementsBody == null) {
        break missingId;
      }

      id = R.id.agreementsToolbar;
      TextToolbar agreementsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agreementsToolbar == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new FragmentAgreementsBinding((LinearLayout) rootView, agreementsBody,
          agreementsToolbar);
    }
    // id still holds the ID of the failed lookup, and getResourceName expands it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select-language layout's list and toolbar to typed fields. inflate builds the layout,
 * bind finds both children by id and constructs the holder, and getRoot returns the root for a
 * fragment or parent to display.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextedToolbar;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageListRV;

  @NonNull
  public final TextedToolbar toolbar;

  private FragmentSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageListRV, @NonNull TextedToolbar toolbar) {
    this.rootView = rootView;
    this.languageListRV = languageListRV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens separately, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // languageListRV is checked first, so when both views are absent the exception names
    // languageListRV.
    missingId: {
      id = R.id.languageListRV;
      RecyclerView languageListRV = ViewBindings.findChildViewById(rootView, id);
      if (languageListRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSelectLanguageBinding((ConstraintLayout) rootView, languageListRV, toolbar);
    }
    // id holds the lookup that failed, since no assignment follows a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

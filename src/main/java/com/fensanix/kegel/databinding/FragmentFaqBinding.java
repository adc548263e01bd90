/*
 * Binds the fragment_faq layout, a LinearLayout root holding a recycler and a toolbar, to typed
 * fields. The inflate overloads inflate it and delegate to bind, which looks up both children by
 * id and throws a NullPointerException naming the first one missing.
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
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InternalRecyclerView faqRecycler;

  @NonNull
  public final TextToolbar faqToolbar;

  /**
   * Private; bind is the only caller, and only after both lookups succeed.
   */
  private FragmentFaqBinding(@NonNull LinearLayout rootView,
      @NonNull InternalRecyclerView faqRecycler, @NonNull TextToolbar faqToolbar) {
    this.rootView = rootView;
    this.faqRecycler = faqRecycler;
    this.faqToolbar = faqToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so parent only supplies layout params. A non-null parent is
   * needed when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in order. If faqRecycler is found but faqToolbar is not, id is left on
    // R.id.faqToolbar and the message names it.
    missingId: {
      id = R.id.faqRecycler;
      InternalRecyclerView faqRecycler = ViewBindings.findChildViewById(rootView, id);
      if (faqRecycler == null) {
        break missingId;
      }

      id = R.id.faqToolbar;
      TextToolbar faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another class throws ClassCastException here.
      return new FragmentFaqBinding((LinearLayout) rootView, faqRecycler, faqToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

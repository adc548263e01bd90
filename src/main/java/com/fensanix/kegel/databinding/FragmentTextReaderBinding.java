/*
 * Binds the fragment_text_reader layout, exposing a ViewPager, a RecyclerView and an included
 * text-reader layout wrapped as an ItemTextReaderBinding. bind checks pager, then the include,
 * then the list. A missing one ends the lookup with an exception naming it, and later ids are
 * never checked.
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
import androidx.viewpager.widget.ViewPager;

import com.fensanix.kegel.R;

public final class FragmentTextReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ItemTextReaderBinding testItemInclude;

  @NonNull
  public final RecyclerView textReaderRV;

  private FragmentTextReaderBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull ItemTextReaderBinding testItemInclude, @NonNull RecyclerView textReaderRV) {
    this.rootView = rootView;
    this.pager = pager;
    this.testItemInclude = testItemInclude;
    this.textReaderRV = textReaderRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects; a
    // non-null parent just provides layout params.
    View root = inflater.inflate(R.layout.fragment_text_reader, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextReaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.testItemInclude;
      View testItemInclude = ViewBindings.findChildViewById(rootView, id);
      if (testItemInclude == null) {
        break missingId;
      }
      // The include's root is turned into its own binding here, so testItemInclude gives typed
      // access to the included views rather than a bare View.
      ItemTextReaderBinding binding_testItemInclude = ItemTextReaderBinding.bind(testItemInclude);

      id = R.id.textReaderRV;
      RecyclerView textReaderRV = ViewBindings.findChildViewById(rootView, id);
      if (textReaderRV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentTextReaderBinding((ConstraintLayout) rootView, pager,
          binding_testItemInclude, textReaderRV);
    }
    // For example, if pager exists but the include does not, id still holds R.id.testItemInclude,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

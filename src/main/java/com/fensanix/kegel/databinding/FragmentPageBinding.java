/*
 * Binds the fragment_page layout, whose ConstraintLayout root holds a RecyclerView and an included
 * text-reader layout. The include is exposed as its own ItemTextReaderBinding rather than as a
 * plain view. inflate delegates to bind, which resolves the include first and the list second, and
 * throws naming the first id it cannot find.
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

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemTextReaderBinding lessonPageTextItemInclude;

  @NonNull
  public final RecyclerView pageReaderRV;

  private FragmentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTextReaderBinding lessonPageTextItemInclude,
      @NonNull RecyclerView pageReaderRV) {
    this.rootView = rootView;
    this.lessonPageTextItemInclude = lessonPageTextItemInclude;
    this.pageReaderRV = pageReaderRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false makes the call return the inflated
    // root, so bind works on it rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lessonPageTextItemInclude;
      View lessonPageTextItemInclude = ViewBindings.findChildViewById(rootView, id);
      if (lessonPageTextItemInclude == null) {
        break missingId;
      }
      // The include's root is found by the include's id and then wrapped through
      // ItemTextReaderBinding. This gives nested, typed access to its children via
      // lessonPageTextItemInclude; here only the include root's presence is checked.
      ItemTextReaderBinding binding_lessonPageTextItemInclude = ItemTextReaderBinding.bind(lessonPageTextItemInclude);

      id = R.id.pageReaderRV;
      RecyclerView pageReaderRV = ViewBindings.findChildViewById(rootView, id);
      if (pageReaderRV == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentPageBinding((ConstraintLayout) rootView,
          binding_lessonPageTextItemInclude, pageReaderRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_text_reader_footer layout, a FrameLayout root holding a TextView with id
 * textReaderTextLine. This is the same id that the other text reader item bindings use, so each
 * row type exposes its line under one field name. Every construction passes through bind, which
 * requires that view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemTextReaderFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textReaderTextLine;

  private ItemTextReaderFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textReaderTextLine) {
    this.rootView = rootView;
    this.textReaderTextLine = textReaderTextLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextReaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextReaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_reader_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextReaderFooterBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.textReaderTextLine;
      // A null lookup result means the footer layout lacks the view. It breaks out past the return
      // into the throw.
      TextView textReaderTextLine = ViewBindings.findChildViewById(rootView, id);
      if (textReaderTextLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ItemTextReaderFooterBinding((FrameLayout) rootView, textReaderTextLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

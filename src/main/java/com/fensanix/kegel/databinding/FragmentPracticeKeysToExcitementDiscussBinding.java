/*
 * Binds the views of the fragment_practice_keys_to_excitement_discuss layout to typed final
 * fields, so callers get a continue button, a recycler, a share text view, a TextView, a
 * TextToolbar and a gradient image without their own lookups. Both inflate overloads end in bind,
 * which looks up each required id under the root. Only when all six are found does bind call the
 * private constructor. The first view that cannot be found aborts with a NullPointerException that
 * names its id, so a returned binding never holds a null field.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeKeysToExcitementDiscussBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button keysToExcitementDiscussContinueBtn;

  @NonNull
  public final InternalRecyclerView keysToExcitementDiscussRecycler;

  @NonNull
  public final AppCompatTextView keysToExcitementDiscussShareButton;

  @NonNull
  public final TextView keysToExcitementDiscussTextToolbar;

  @NonNull
  public final TextToolbar keysToExcitementDiscussToolbar;

  @NonNull
  public final AppCompatImageView keysToExcitementPleasureGradient;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentPracticeKeysToExcitementDiscussBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button keysToExcitementDiscussContinueBtn,
      @NonNull InternalRecyclerView keysToExcitementDiscussRecycler,
      @NonNull AppCompatTextView keysToExcitementDiscussShareButton,
      @NonNull TextView keysToExcitementDiscussTextToolbar,
      @NonNull TextToolbar keysToExcitementDiscussToolbar,
      @NonNull AppCompatImageView keysToExcitementPleasureGradient) {
    this.rootView = rootView;
    this.keysToExcitementDiscussContinueBtn = keysToExcitementDiscussContinueBtn;
    this.keysToExcitementDiscussRecycler = keysToExcitementDiscussRecycler;
    this.keysToExcitementDiscussShareButton = keysToExcitementDiscussShareButton;
    this.keysToExcitementDiscussTextToolbar = keysToExcitementDiscussTextToolbar;
    this.keysToExcitementDiscussToolbar = keysToExcitementDiscussToolbar;
    this.keysToExcitementPleasureGradient = keysToExcitementPleasureGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementDiscussBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementDiscussBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the view stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_practice_keys_to_excitement_discuss, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if bind throws, the inflated view is still inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementDiscussBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The order of the checks decides which id is reported. If both the recycler and the toolbar
    // are missing, the break at the recycler leaves id set to
    // R.id.keysToExcitementDiscussRecycler, and only that name appears in the message.
    missingId: {
      id = R.id.keysToExcitementDiscussContinueBtn;
      Button keysToExcitementDiscussContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementDiscussContinueBtn == null) {
        break missingId;
      }

      id = R.id.keysToExcitementDiscussRecycler;
      InternalRecyclerView keysToExcitementDiscussRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementDiscussRecycler == null) {
        break missingId;
      }

      id = R.id.keysToExcitementDiscussShareButton;
      AppCompatTextView keysToExcitementDiscussShareButton = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementDiscussShareButton == null) {
        break missingId;
      }

      id = R.id.keysToExcitementDiscussTextToolbar;
      TextView keysToExcitementDiscussTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementDiscussTextToolbar == null) {
        break missingId;
      }

      id = R.id.keysToExcitementDiscussToolbar;
      TextToolbar keysToExcitementDiscussToolbar = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementDiscussToolbar == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureGradient;
      AppCompatImageView keysToExcitementPleasureGradient = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureGradient == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentPracticeKeysToExcitementDiscussBinding((ConstraintLayout) rootView,
          keysToExcitementDiscussContinueBtn, keysToExcitementDiscussRecycler,
          keysToExcitementDiscussShareButton, keysToExcitementDiscussTextToolbar,
          keysToExcitementDiscussToolbar, keysToExcitementPleasureGradient);
    }
    // getResourceName turns the int id back into its resource name, so the message names the view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

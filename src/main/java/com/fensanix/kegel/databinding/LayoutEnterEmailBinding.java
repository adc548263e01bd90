/*
 * Holds typed references to the layout_enter_email layout: a ScrollView root containing a
 * LinearLayout, an edit text, three text views, a ContainerToolbar and a ProgressButton. Both
 * inflate overloads end in bind, which looks up each of the seven children by id and builds the
 * instance only if all are present, so every public field is non-null. The instance holds nothing
 * else and its references never change after construction.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.button.ProgressButton;

public final class LayoutEnterEmailBinding implements ViewBinding {
  /**
   * Unlike the fields below, the root is kept private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout enterEmailContainerLL;

  @NonNull
  public final ProgressButton enterEmailContinueBtn;

  @NonNull
  public final AppCompatEditText enterEmailET;

  @NonNull
  public final AppCompatTextView enterEmailErrorDescTV;

  @NonNull
  public final AppCompatTextView enterEmailErrorTV;

  @NonNull
  public final AppCompatTextView enterEmailTitleTV;

  @NonNull
  public final ContainerToolbar enterEmailToolbar;

  private LayoutEnterEmailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout enterEmailContainerLL,
      @NonNull ProgressButton enterEmailContinueBtn, @NonNull AppCompatEditText enterEmailET,
      @NonNull AppCompatTextView enterEmailErrorDescTV,
      @NonNull AppCompatTextView enterEmailErrorTV, @NonNull AppCompatTextView enterEmailTitleTV,
      @NonNull ContainerToolbar enterEmailToolbar) {
    this.rootView = rootView;
    this.enterEmailContainerLL = enterEmailContainerLL;
    this.enterEmailContinueBtn = enterEmailContinueBtn;
    this.enterEmailET = enterEmailET;
    this.enterEmailErrorDescTV = enterEmailErrorDescTV;
    this.enterEmailErrorTV = enterEmailErrorTV;
    this.enterEmailTitleTV = enterEmailTitleTV;
    this.enterEmailToolbar = enterEmailToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the ScrollView is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view passed to bind is the ScrollView root and not the
    // parent; attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.layout_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow the field order, so if enterEmailET and enterEmailToolbar are both absent the
    // message names enterEmailET; a view found under an id but of another class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.enterEmailContainerLL;
      LinearLayout enterEmailContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailContainerLL == null) {
        break missingId;
      }

      id = R.id.enterEmailContinueBtn;
      ProgressButton enterEmailContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailContinueBtn == null) {
        break missingId;
      }

      id = R.id.enterEmailET;
      AppCompatEditText enterEmailET = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailET == null) {
        break missingId;
      }

      id = R.id.enterEmailErrorDescTV;
      AppCompatTextView enterEmailErrorDescTV = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailErrorDescTV == null) {
        break missingId;
      }

      id = R.id.enterEmailErrorTV;
      AppCompatTextView enterEmailErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailErrorTV == null) {
        break missingId;
      }

      id = R.id.enterEmailTitleTV;
      AppCompatTextView enterEmailTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailTitleTV == null) {
        break missingId;
      }

      id = R.id.enterEmailToolbar;
      ContainerToolbar enterEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailToolbar == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups; a root that is not a ScrollView throws
      // ClassCastException here.
      return new LayoutEnterEmailBinding((ScrollView) rootView, enterEmailContainerLL,
          enterEmailContinueBtn, enterEmailET, enterEmailErrorDescTV, enterEmailErrorTV,
          enterEmailTitleTV, enterEmailToolbar);
    }
    // id still holds the value set just before the failed lookup, so getResourceName names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

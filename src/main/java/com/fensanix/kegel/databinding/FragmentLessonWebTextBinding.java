/*
 * Binds the web text lesson layout: eight child views found by id, plus the root exposed again
 * under a second name. inflate creates the tree from R.layout.fragment_lesson_web_text, and bind
 * checks each child in a fixed order. If a child is absent, bind throws a NullPointerException
 * carrying that child's resource name. Only after all children are found does it cast the root and
 * construct the binding.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.screens.course.web_text.HorizontalWebView;
import com.fensanix.kegel.views.TextToolbar;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;

@SuppressWarnings("all")
public final class FragmentLessonWebTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoorInternetView billingNoInternetLL;

  @NonNull
  public final LinearLayout lessonTextFooterLL;

  @NonNull
  public final ImageView lessonTextOpenTextSettingsBtn;

  @NonNull
  public final TextView lessonTextPagesAmountTv;

  @NonNull
  public final ImageView lessonTextSwitchToAudioBtn;

  @NonNull
  public final TextToolbar lessonTextToolbar;

  @NonNull
  public final ProgressBar lessonTextWebProgressView;

  @NonNull
  public final HorizontalWebView lessonTextWebView;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Private, so the only construction path in this file is bind, after every lookup has succeeded.
   */
  private FragmentLessonWebTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoorInternetView billingNoInternetLL, @NonNull LinearLayout lessonTextFooterLL,
      @NonNull ImageView lessonTextOpenTextSettingsBtn, @NonNull TextView lessonTextPagesAmountTv,
      @NonNull ImageView lessonTextSwitchToAudioBtn, @NonNull TextToolbar lessonTextToolbar,
      @NonNull ProgressBar lessonTextWebProgressView, @NonNull HorizontalWebView lessonTextWebView,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.billingNoInternetLL = billingNoInternetLL;
    this.lessonTextFooterLL = lessonTextFooterLL;
    this.lessonTextOpenTextSettingsBtn = lessonTextOpenTextSettingsBtn;
    this.lessonTextPagesAmountTv = lessonTextPagesAmountTv;
    this.lessonTextSwitchToAudioBtn = lessonTextSwitchToAudioBtn;
    this.lessonTextToolbar = lessonTextToolbar;
    this.lessonTextWebProgressView = lessonTextWebProgressView;
    this.lessonTextWebView = lessonTextWebView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonWebTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonWebTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.fragment_lesson_web_text, parent, false);
    // If true, parent must be non-null or addView throws. Attaching happens before bind, so a
    // later bind failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonWebTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed check breaks out with id still set to the view just tried, and the code after
    // the block reports that id.
    missingId: {
      // Lookups start here and follow field order, so when several views are missing this one is
      // reported first.
      id = R.id.billingNoInternetLL;
      PoorInternetView billingNoInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (billingNoInternetLL == null) {
        break missingId;
      }

      id = R.id.lessonTextFooterLL;
      LinearLayout lessonTextFooterLL = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextFooterLL == null) {
        break missingId;
      }

      id = R.id.lessonTextOpenTextSettingsBtn;
      ImageView lessonTextOpenTextSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextOpenTextSettingsBtn == null) {
        break missingId;
      }

      id = R.id.lessonTextPagesAmountTv;
      TextView lessonTextPagesAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextPagesAmountTv == null) {
        break missingId;
      }

      id = R.id.lessonTextSwitchToAudioBtn;
      ImageView lessonTextSwitchToAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextSwitchToAudioBtn == null) {
        break missingId;
      }

      id = R.id.lessonTextToolbar;
      TextToolbar lessonTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextToolbar == null) {
        break missingId;
      }

      id = R.id.lessonTextWebProgressView;
      ProgressBar lessonTextWebProgressView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextWebProgressView == null) {
        break missingId;
      }

      id = R.id.lessonTextWebView;
      // The generic lookup result is assigned to the project's HorizontalWebView type, so a view
      // with this id but another class fails here with ClassCastException.
      HorizontalWebView lessonTextWebView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextWebView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast into this field. This step is reached only after all eight
      // children exist, and it throws ClassCastException if the root is another layout type.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The root is cast again for the private rootView field, so rootView and rootContainer end
      // up holding one object.
      return new FragmentLessonWebTextBinding((ConstraintLayout) rootView, billingNoInternetLL,
          lessonTextFooterLL, lessonTextOpenTextSettingsBtn, lessonTextPagesAmountTv,
          lessonTextSwitchToAudioBtn, lessonTextToolbar, lessonTextWebProgressView, lessonTextWebView,
          rootContainer);
    }
    // Resolves the id to its package:id/entry resource name so the message can identify the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of R.layout.fragment_choose_gift_dialog so callers can use
 * them without their own lookups. Both inflate overloads parse the layout and pass its root to
 * bind. bind checks every required child in a fixed order, then either builds the holder through
 * the private constructor or throws on the first absent id. All fields are final and set once, so
 * an instance stays tied to the single view tree it was bound to.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.button.WaveButton;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;

public final class FragmentChooseGiftDialogBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the view it gets to
   * ConstraintLayout, so a tree with another root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotLeft;

  @NonNull
  public final View dotRight;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final WaveButton giftDialogGetButton;

  @NonNull
  public final AppCompatTextView giftDialogPrivacy;

  @NonNull
  public final AppCompatTextView giftDialogRestore;

  @NonNull
  public final AppCompatTextView giftDialogTerms;

  @NonNull
  public final AppCompatTextView giftDialogTimerTV;

  @NonNull
  public final PoorInternetView giftNoInternetLL;

  @NonNull
  public final ImageView ivSevenDaysFree;

  @NonNull
  public final TextView tvPerYearCancelAnytime;

  /**
   * Only stores views that bind has already found; it does no lookup or null check of its own.
   */
  private FragmentChooseGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View dotLeft,
      @NonNull View dotRight, @NonNull LinearLayout footerContainer,
      @NonNull WaveButton giftDialogGetButton, @NonNull AppCompatTextView giftDialogPrivacy,
      @NonNull AppCompatTextView giftDialogRestore, @NonNull AppCompatTextView giftDialogTerms,
      @NonNull AppCompatTextView giftDialogTimerTV, @NonNull PoorInternetView giftNoInternetLL,
      @NonNull ImageView ivSevenDaysFree, @NonNull TextView tvPerYearCancelAnytime) {
    this.rootView = rootView;
    this.dotLeft = dotLeft;
    this.dotRight = dotRight;
    this.footerContainer = footerContainer;
    this.giftDialogGetButton = giftDialogGetButton;
    this.giftDialogPrivacy = giftDialogPrivacy;
    this.giftDialogRestore = giftDialogRestore;
    this.giftDialogTerms = giftDialogTerms;
    this.giftDialogTimerTV = giftDialogTimerTV;
    this.giftNoInternetLL = giftNoInternetLL;
    this.ivSevenDaysFree = ivSevenDaysFree;
    this.tvPerYearCancelAnytime = tvPerYearCancelAnytime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached to nothing.
   */
  @NonNull
  public static FragmentChooseGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the inflater returns the layout's own root
   * rather than the parent, and the parent, when given, only supplies layout params; attaching
   * then happens by hand, which is why a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentChooseGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGiftDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup leaves this block early for the throw below; falling through to the
    // return means all eleven views were found.
    missingId: {
      id = R.id.dotLeft;
      // dotLeft and dotRight are typed as plain View, so any view class with those ids is
      // accepted.
      View dotLeft = ViewBindings.findChildViewById(rootView, id);
      if (dotLeft == null) {
        break missingId;
      }

      id = R.id.dotRight;
      View dotRight = ViewBindings.findChildViewById(rootView, id);
      if (dotRight == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      // The generic result of findChildViewById is cast to the variable's type here, so a view
      // with this id but another class throws ClassCastException instead of breaking out.
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.giftDialogGetButton;
      WaveButton giftDialogGetButton = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogGetButton == null) {
        break missingId;
      }

      id = R.id.giftDialogPrivacy;
      AppCompatTextView giftDialogPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogPrivacy == null) {
        break missingId;
      }

      id = R.id.giftDialogRestore;
      AppCompatTextView giftDialogRestore = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogRestore == null) {
        break missingId;
      }

      id = R.id.giftDialogTerms;
      AppCompatTextView giftDialogTerms = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogTerms == null) {
        break missingId;
      }

      id = R.id.giftDialogTimerTV;
      AppCompatTextView giftDialogTimerTV = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogTimerTV == null) {
        break missingId;
      }

      id = R.id.giftNoInternetLL;
      PoorInternetView giftNoInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (giftNoInternetLL == null) {
        break missingId;
      }

      id = R.id.ivSevenDaysFree;
      ImageView ivSevenDaysFree = ViewBindings.findChildViewById(rootView, id);
      if (ivSevenDaysFree == null) {
        break missingId;
      }

      id = R.id.tvPerYearCancelAnytime;
      TextView tvPerYearCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvPerYearCancelAnytime == null) {
        break missingId;
      }

      return new FragmentChooseGiftDialogBinding((ConstraintLayout) rootView, dotLeft, dotRight,
          footerContainer, giftDialogGetButton, giftDialogPrivacy, giftDialogRestore,
          giftDialogTerms, giftDialogTimerTV, giftNoInternetLL, ivSevenDaysFree,
          tvPerYearCancelAnytime);
    }
    // id still holds the id that failed: if dotLeft and dotRight are found but footerContainer is
    // not, id is R.id.footerContainer and the message ends in its full name, of the form
    // package:id/footerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_lesson_text to typed final fields, including a nested
 * ItemTextReaderBinding for an included layout. inflate builds the tree and passes its root to
 * bind. bind first resolves and wraps the include, then looks up seven more required children, and
 * throws naming the first absent id. The root ConstraintLayout is exposed twice, through getRoot
 * and through the rootContainer field, which hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentLessonTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a view: callers reach the included layout through it.
   */
  @NonNull
  public final ItemTextReaderBinding lessonTestItemInclude;

  @NonNull
  public final LinearLayout lessonTextFooterLL;

  @NonNull
  public final ImageView lessonTextOpenTextSettingsBtn;

  @NonNull
  public final TextView lessonTextPagesAmountTv;

  @NonNull
  public final RecyclerView lessonTextReaderRV;

  @NonNull
  public final ImageView lessonTextSwitchToAudioBtn;

  @NonNull
  public final TextToolbar lessonTextToolbar;

  @NonNull
  public final ViewPager lessonTextViewPAger;

  /**
   * Same instance as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Receives only values bind has already checked; it performs no lookups itself.
   */
  private FragmentLessonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTextReaderBinding lessonTestItemInclude,
      @NonNull LinearLayout lessonTextFooterLL, @NonNull ImageView lessonTextOpenTextSettingsBtn,
      @NonNull TextView lessonTextPagesAmountTv, @NonNull RecyclerView lessonTextReaderRV,
      @NonNull ImageView lessonTextSwitchToAudioBtn, @NonNull TextToolbar lessonTextToolbar,
      @NonNull ViewPager lessonTextViewPAger, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.lessonTestItemInclude = lessonTestItemInclude;
    this.lessonTextFooterLL = lessonTextFooterLL;
    this.lessonTextOpenTextSettingsBtn = lessonTextOpenTextSettingsBtn;
    this.lessonTextPagesAmountTv = lessonTextPagesAmountTv;
    this.lessonTextReaderRV = lessonTextReaderRV;
    this.lessonTextSwitchToAudioBtn = lessonTextSwitchToAudioBtn;
    this.lessonTextToolbar = lessonTextToolbar;
    this.lessonTextViewPAger = lessonTextViewPAger;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added by hand afterwards, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentLessonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lessonTestItemInclude;
      // Found as a plain View and passed to ItemTextReaderBinding.bind before any other lookup, so
      // the nested binding is built even when a later view turns out to be missing.
      View lessonTestItemInclude = ViewBindings.findChildViewById(rootView, id);
      if (lessonTestItemInclude == null) {
        break missingId;
      }
      ItemTextReaderBinding binding_lessonTestItemInclude = ItemTextReaderBinding.bind(lessonTestItemInclude);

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

      id = R.id.lessonTextReaderRV;
      // Cast to RecyclerView on assignment; a view with this id of another class throws
      // ClassCastException instead of breaking out.
      RecyclerView lessonTextReaderRV = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextReaderRV == null) {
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

      id = R.id.lessonTextViewPAger;
      ViewPager lessonTextViewPAger = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextViewPAger == null) {
        break missingId;
      }

      // rootContainer is the root itself, so it is cast here rather than looked up; a root that is
      // not a ConstraintLayout throws ClassCastException at this line.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new FragmentLessonTextBinding((ConstraintLayout) rootView, binding_lessonTestItemInclude,
          lessonTextFooterLL, lessonTextOpenTextSettingsBtn, lessonTextPagesAmountTv,
          lessonTextReaderRV, lessonTextSwitchToAudioBtn, lessonTextToolbar, lessonTextViewPAger,
          rootContainer);
    }
    // Example: if the include and lessonTextFooterLL are found but lessonTextOpenTextSettingsBtn
    // is not, id is R.id.lessonTextOpenTextSettingsBtn here and the message ends with its
    // package:id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

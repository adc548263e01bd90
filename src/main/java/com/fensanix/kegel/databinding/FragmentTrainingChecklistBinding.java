/*
 * Gives typed access to the views of the training checklist layout, whose root is a MotionLayout.
 * inflate builds R.layout.fragment_training_checklist and passes the root to bind, and bind can
 * also be called on a root inflated elsewhere. Three banner areas are included sub-layouts, so
 * bind finds their roots by ID and wraps each in its own binding type rather than exposing a bare
 * View. Any required view that cannot be found makes bind throw, so a returned instance has every
 * field set.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.animation.TrainingProgressView;

public final class FragmentTrainingChecklistBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout checklistContainerML;

  @NonNull
  public final TextView checklistDevelopTV;

  @NonNull
  public final TextView checklistProgressTV;

  @NonNull
  public final ImageView closeIV;

  /**
   * Wrapped in its nested binding type, which bind builds from the view found under the matching
   * ID.
   */
  @NonNull
  public final ItemSpecialGiftBinding giftBanner;

  @NonNull
  public final ItemSevenDaysTrialBinding subscriptionBanner;

  @NonNull
  public final ItemThirtyDaysTrialBinding thirtyDaysBanner;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TrainingProgressView trainingProgressView;

  @NonNull
  public final InternalRecyclerView trainingRV;

  private FragmentTrainingChecklistBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout checklistContainerML, @NonNull TextView checklistDevelopTV,
      @NonNull TextView checklistProgressTV, @NonNull ImageView closeIV,
      @NonNull ItemSpecialGiftBinding giftBanner,
      @NonNull ItemSevenDaysTrialBinding subscriptionBanner,
      @NonNull ItemThirtyDaysTrialBinding thirtyDaysBanner, @NonNull TextView titleTV,
      @NonNull TrainingProgressView trainingProgressView,
      @NonNull InternalRecyclerView trainingRV) {
    this.rootView = rootView;
    this.checklistContainerML = checklistContainerML;
    this.checklistDevelopTV = checklistDevelopTV;
    this.checklistProgressTV = checklistProgressTV;
    this.closeIV = closeIV;
    this.giftBanner = giftBanner;
    this.subscriptionBanner = subscriptionBanner;
    this.thirtyDaysBanner = thirtyDaysBanner;
    this.titleTV = titleTV;
    this.trainingProgressView = trainingProgressView;
    this.trainingRV = trainingRV;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is done separately below,
    // which fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_training_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container field is the root itself, not a found child, so checklistContainerML and
      // getRoot return the same object. The cast runs before any lookup, so a root that is not a
      // MotionLayout fails with ClassCastException even when all children exist.
      MotionLayout checklistContainerML = (MotionLayout) rootView;

      id = R.id.checklistDevelopTV;
      // findChildViewById returns a generic type, so a view with this ID but of another class
      // would fail at this assignment with ClassCastException rather than take the break.
      TextView checklistDevelopTV = ViewBindings.findChildViewById(rootView, id);
      if (checklistDevelopTV == null) {
        break missingId;
      }

      id = R.id.checklistProgressTV;
      TextView checklistProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (checklistProgressTV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.giftBanner;
      View giftBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftBanner == null) {
        break missingId;
      }
      // Binding happens only after the null check, so ItemSpecialGiftBinding.bind never receives
      // null. Whatever it throws is not caught here and leaves this method as is.
      ItemSpecialGiftBinding binding_giftBanner = ItemSpecialGiftBinding.bind(giftBanner);

      id = R.id.subscriptionBanner;
      View subscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBanner == null) {
        break missingId;
      }
      ItemSevenDaysTrialBinding binding_subscriptionBanner = ItemSevenDaysTrialBinding.bind(subscriptionBanner);

      id = R.id.thirtyDaysBanner;
      View thirtyDaysBanner = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysBanner == null) {
        break missingId;
      }
      ItemThirtyDaysTrialBinding binding_thirtyDaysBanner = ItemThirtyDaysTrialBinding.bind(thirtyDaysBanner);

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.trainingProgressView;
      TrainingProgressView trainingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (trainingProgressView == null) {
        break missingId;
      }

      id = R.id.trainingRV;
      InternalRecyclerView trainingRV = ViewBindings.findChildViewById(rootView, id);
      if (trainingRV == null) {
        break missingId;
      }

      return new FragmentTrainingChecklistBinding((MotionLayout) rootView, checklistContainerML,
          checklistDevelopTV, checklistProgressTV, closeIV, binding_giftBanner,
          binding_subscriptionBanner, binding_thirtyDaysBanner, titleTV, trainingProgressView,
          trainingRV);
    }
    // id names whichever lookup broke out last. For example, if the gift and subscription banners
    // were found but thirtyDaysBanner was not, id is R.id.thirtyDaysBanner, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

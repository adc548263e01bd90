/*
 * Binds an icon ImageView and a TextView that are inflated straight into a caller-supplied parent,
 * so the parent itself serves as the binding's root. inflate must be given a parent: it inflates
 * into it and then binds against it. bind accepts any View and needs no cast.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewFitnessMainLaunchItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent passed to inflate or the view passed to bind, not
   * a view created for this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fitnessMainItemLaunchIcon;

  @NonNull
  public final TextView fitnessMainItemLaunchText;

  private ViewFitnessMainLaunchItemBinding(@NonNull View rootView,
      @NonNull ImageView fitnessMainItemLaunchIcon, @NonNull TextView fitnessMainItemLaunchText) {
    this.rootView = rootView;
    this.fitnessMainItemLaunchIcon = fitnessMainItemLaunchIcon;
    this.fitnessMainItemLaunchText = fitnessMainItemLaunchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFitnessMainLaunchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at runtime. The
    // exception message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. getRoot later returns
    // parent, which may also hold other children.
    inflater.inflate(R.layout.view_fitness_main_launch_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFitnessMainLaunchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fitnessMainItemLaunchIcon;
      ImageView fitnessMainItemLaunchIcon = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainItemLaunchIcon == null) {
        break missingId;
      }

      id = R.id.fitnessMainItemLaunchText;
      TextView fitnessMainItemLaunchText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainItemLaunchText == null) {
        break missingId;
      }

      return new ViewFitnessMainLaunchItemBinding(rootView, fitnessMainItemLaunchIcon,
          fitnessMainItemLaunchText);
    }
    // Reached only after a break. id is whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_default_ticker_time layout, whose root is itself a TextView, so there are no
 * child lookups and the single public field is that root.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;

public final class LayoutDefaultTickerTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tickerTimeTextView;

  private LayoutDefaultTickerTimeBinding(@NonNull TextView rootView,
      @NonNull TextView tickerTimeTextView) {
    this.rootView = rootView;
    this.tickerTimeTextView = tickerTimeTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultTickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultTickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_ticker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultTickerTimeBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure reported by message, as a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes tickerTimeTextView, so it and getRoot return one object; a root that
    // is not a TextView throws ClassCastException here.
    TextView tickerTimeTextView = (TextView) rootView;

    return new LayoutDefaultTickerTimeBinding((TextView) rootView, tickerTimeTextView);
  }
}

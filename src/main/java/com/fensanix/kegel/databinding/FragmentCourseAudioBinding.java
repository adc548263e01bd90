/*
 * Maps the eleven views of R.layout.fragment_course_audio onto final typed fields under a
 * LinearLayout root. inflate turns the layout into a view tree and hands its root to bind. bind
 * fetches each required child one after another and constructs the holder only once all of them
 * are present; otherwise it throws, reporting the first absent id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCourseAudioBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so binding a tree with any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final TextView endTimeTV;

  @NonNull
  public final MaterialButton minus15Sec;

  @NonNull
  public final MaterialButton playPauseBtn;

  @NonNull
  public final MaterialButton plus15Sec;

  @NonNull
  public final TextView speed100TV;

  @NonNull
  public final TextView speed150TV;

  @NonNull
  public final TextView speed175TV;

  @NonNull
  public final TextView speed200TV;

  @NonNull
  public final TextView speed75TV;

  @NonNull
  public final TextView startTimeTV;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private FragmentCourseAudioBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar audioSeekBar, @NonNull TextView endTimeTV,
      @NonNull MaterialButton minus15Sec, @NonNull MaterialButton playPauseBtn,
      @NonNull MaterialButton plus15Sec, @NonNull TextView speed100TV, @NonNull TextView speed150TV,
      @NonNull TextView speed175TV, @NonNull TextView speed200TV, @NonNull TextView speed75TV,
      @NonNull TextView startTimeTV) {
    this.rootView = rootView;
    this.audioSeekBar = audioSeekBar;
    this.endTimeTV = endTimeTV;
    this.minus15Sec = minus15Sec;
    this.playPauseBtn = playPauseBtn;
    this.plus15Sec = plus15Sec;
    this.speed100TV = speed100TV;
    this.speed150TV = speed150TV;
    this.speed175TV = speed175TV;
    this.speed200TV = speed200TV;
    this.speed75TV = speed75TV;
    this.startTimeTV = startTimeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static FragmentCourseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself, so it returns the inflated root; with attachToParent
   * true the root is added by hand, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentCourseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order below, and speed75TV is checked after speed200TV; if speed150TV and
    // startTimeTV are both absent, only R.id.speed150TV is reported, because the block is left at
    // the first miss.
    missingId: {
      id = R.id.audioSeekBar;
      // The generic result is cast to SeekBar on assignment, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.endTimeTV;
      TextView endTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTV == null) {
        break missingId;
      }

      id = R.id.minus15Sec;
      MaterialButton minus15Sec = ViewBindings.findChildViewById(rootView, id);
      if (minus15Sec == null) {
        break missingId;
      }

      id = R.id.playPauseBtn;
      MaterialButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.plus15Sec;
      MaterialButton plus15Sec = ViewBindings.findChildViewById(rootView, id);
      if (plus15Sec == null) {
        break missingId;
      }

      id = R.id.speed100TV;
      TextView speed100TV = ViewBindings.findChildViewById(rootView, id);
      if (speed100TV == null) {
        break missingId;
      }

      id = R.id.speed150TV;
      TextView speed150TV = ViewBindings.findChildViewById(rootView, id);
      if (speed150TV == null) {
        break missingId;
      }

      id = R.id.speed175TV;
      TextView speed175TV = ViewBindings.findChildViewById(rootView, id);
      if (speed175TV == null) {
        break missingId;
      }

      id = R.id.speed200TV;
      TextView speed200TV = ViewBindings.findChildViewById(rootView, id);
      if (speed200TV == null) {
        break missingId;
      }

      id = R.id.speed75TV;
      TextView speed75TV = ViewBindings.findChildViewById(rootView, id);
      if (speed75TV == null) {
        break missingId;
      }

      id = R.id.startTimeTV;
      TextView startTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTV == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView itself is cast, not searched for.
      return new FragmentCourseAudioBinding((LinearLayout) rootView, audioSeekBar, endTimeTV,
          minus15Sec, playPauseBtn, plus15Sec, speed100TV, speed150TV, speed175TV, speed200TV,
          speed75TV, startTimeTV);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

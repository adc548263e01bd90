/*
 * Holds typed references to the three views of the dialog_exercise_clarify layout: one text view
 * and two buttons, for repeat and use. inflate builds the layout and passes its root to bind, and
 * bind can also be called on an existing view tree. bind finds each view by id, returns a fully
 * populated binding, or throws naming the first id it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class DialogExerciseClarifyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton checklistExerciseClarifyRepeatBtn;

    @NonNull
    public final AppCompatTextView checklistExerciseClarifyTV;

    @NonNull
    public final MaterialButton checklistExerciseClarifyUseBtn;

    /**
     * Private, so bind is the only place instances are created, after all three views have been
     * found.
     */
    private DialogExerciseClarifyBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton checklistExerciseClarifyRepeatBtn,
            @NonNull AppCompatTextView checklistExerciseClarifyTV,
            @NonNull MaterialButton checklistExerciseClarifyUseBtn) {
        this.rootView = rootView;
        this.checklistExerciseClarifyRepeatBtn = checklistExerciseClarifyRepeatBtn;
        this.checklistExerciseClarifyTV = checklistExerciseClarifyTV;
        this.checklistExerciseClarifyUseBtn = checklistExerciseClarifyUseBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExerciseClarifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExerciseClarifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater set layout params on the root, while false leaves
        // attaching to the explicit step below.
        View root = inflater.inflate(R.layout.dialog_exercise_clarify, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExerciseClarifyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Lookups run in field order, so if more than one view is missing, the repeat button's
            // id is the one reported.
            id = R.id.checklistExerciseClarifyRepeatBtn;
            MaterialButton checklistExerciseClarifyRepeatBtn = ViewBindings.findChildViewById(rootView, id);
            if (checklistExerciseClarifyRepeatBtn == null) {
                break missingId;
            }

            id = R.id.checklistExerciseClarifyTV;
            AppCompatTextView checklistExerciseClarifyTV = ViewBindings.findChildViewById(rootView, id);
            if (checklistExerciseClarifyTV == null) {
                break missingId;
            }

            id = R.id.checklistExerciseClarifyUseBtn;
            MaterialButton checklistExerciseClarifyUseBtn = ViewBindings.findChildViewById(rootView, id);
            if (checklistExerciseClarifyUseBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs
            // only once every lookup has returned a view.
            return new DialogExerciseClarifyBinding((FrameLayout) rootView, checklistExerciseClarifyRepeatBtn,
                    checklistExerciseClarifyTV, checklistExerciseClarifyUseBtn);
        }
        // getResourceName maps the numeric id to its package:type/entry name, so the
        // NullPointerException names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the views of fragment_practice_decart_square_step6 through typed final fields: a scroll
 * container, a body text, a continue button, an image, a subtitle and a toolbar. The inflate
 * overloads build the view tree and pass its root to bind, which can also wrap a root inflated
 * elsewhere. bind finds each required view in turn and throws on the first one missing. Otherwise
 * it hands all of them to the private constructor, so the root and every field are set together
 * and stay fixed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeDecartSquareStep6Binding implements ViewBinding {
    /**
     * Same object as practiceDecartSquareStep1RootCL; both are the root view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Holds the root of fragment_practice_decart_square_step6 itself, because bind fills it by
     * casting rootView, whatever its name says.
     */
    @NonNull
    public final ConstraintLayout practiceDecartSquareStep1RootCL;

    @NonNull
    public final AppCompatTextView practiceDecartSquareStep6BodyTextView;

    @NonNull
    public final Button practiceDecartSquareStep6ContinueBtn;

    @NonNull
    public final AppCompatImageView practiceDecartSquareStep6ImageView;

    @NonNull
    public final TextView practiceDecartSquareStep6SubtitleTextToolbar;

    @NonNull
    public final TextToolbar practiceDecartSquareStep6Toolbar;

    /**
     * Called only from bind once every lookup has succeeded; it stores references without any
     * checks of its own.
     */
    private FragmentPracticeDecartSquareStep6Binding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull ConstraintLayout practiceDecartSquareStep1RootCL,
            @NonNull AppCompatTextView practiceDecartSquareStep6BodyTextView,
            @NonNull Button practiceDecartSquareStep6ContinueBtn,
            @NonNull AppCompatImageView practiceDecartSquareStep6ImageView,
            @NonNull TextView practiceDecartSquareStep6SubtitleTextToolbar,
            @NonNull TextToolbar practiceDecartSquareStep6Toolbar) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.practiceDecartSquareStep1RootCL = practiceDecartSquareStep1RootCL;
        this.practiceDecartSquareStep6BodyTextView = practiceDecartSquareStep6BodyTextView;
        this.practiceDecartSquareStep6ContinueBtn = practiceDecartSquareStep6ContinueBtn;
        this.practiceDecartSquareStep6ImageView = practiceDecartSquareStep6ImageView;
        this.practiceDecartSquareStep6SubtitleTextToolbar = practiceDecartSquareStep6SubtitleTextToolbar;
        this.practiceDecartSquareStep6Toolbar = practiceDecartSquareStep6Toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root carries no layout params from a
     * container.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself, so bind receives the same root either way; when
     * attachToParent is true the manual addView needs a non-null parent.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_practice_decart_square_step6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the written order and each sets id first, so the exception names the earliest
     * missing view; with the body text and toolbar both absent, it names
     * practiceDecartSquareStep6BodyTextView.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep6Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // This cast comes right after the first lookup; a root that is not a ConstraintLayout
            // throws ClassCastException before the body text is looked up.
            ConstraintLayout practiceDecartSquareStep1RootCL = (ConstraintLayout) rootView;

            id = R.id.practiceDecartSquareStep6BodyTextView;
            AppCompatTextView practiceDecartSquareStep6BodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep6BodyTextView == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep6ContinueBtn;
            Button practiceDecartSquareStep6ContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep6ContinueBtn == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep6ImageView;
            AppCompatImageView practiceDecartSquareStep6ImageView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep6ImageView == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep6SubtitleTextToolbar;
            TextView practiceDecartSquareStep6SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep6SubtitleTextToolbar == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep6Toolbar;
            TextToolbar practiceDecartSquareStep6Toolbar = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep6Toolbar == null) {
                break missingId;
            }

            return new FragmentPracticeDecartSquareStep6Binding((ConstraintLayout) rootView, nestedScrollView,
                    practiceDecartSquareStep1RootCL, practiceDecartSquareStep6BodyTextView,
                    practiceDecartSquareStep6ContinueBtn, practiceDecartSquareStep6ImageView,
                    practiceDecartSquareStep6SubtitleTextToolbar, practiceDecartSquareStep6Toolbar);
        }
        // Reached only by a break, so id is the view that failed; getResourceName gives its
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning leaves no half-filled binding, so a missing view shows up
        // at bind time rather than on first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows a comment box after a workout rating and sends analytics either with the typed comment or
 * as a skip, using the rate from the navigation arguments. Typing drives the submit button: it is
 * enabled and tinted only while the box holds text. Touching non-input views hides the keyboard,
 * and focusing the box hides the header and title. Submit, skip and the skip arrow all go to the
 * rate-difficulty screen through the injected router.
 */
package com.fensanix.kegel.stretching.feedback.ui

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentStretchingFeedbackBinding
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.common.ui.BaseStretchingScopeFragment
import com.fensanix.kegel.stretching.feedback.presentation.StretchingFeedbackViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class StretchingFeedbackFragment : BaseStretchingScopeFragment<FragmentStretchingFeedbackBinding>(FragmentStretchingFeedbackBinding::class.java) {

    override var isCanBackPress: Boolean = false

    /**
     * The rate comes from the navigation arguments and is 0 when the caller passes none.
     */
    private val args by navArgs<StretchingFeedbackFragmentArgs>()
    private val viewModel by viewModel<StretchingFeedbackViewModel>()

    private val router: StretchingInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        viewModel.start()

        with(binding) {
            // Walks the whole container tree, so every nested non-input view gets the touch
            // handler.
            setupAutoHideKeyboard(commentSessionContainer)

            commentEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Only the length matters, e.g. typing "a" enables submit and deleting it disables
                // it again; orZero turns the nullable length into a number for the comparison.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val charCount = s?.length
                    val isEnabled = charCount.orZero() > 0
                    triggerButton(isEnabled)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // While the comment box has focus, the header and title are hidden to make room, and
            // they come back when focus leaves.
            commentEditText.setOnFocusChangeListener { _, hasFocus ->
                headerLL.isVisible = hasFocus.not()
                titleTV.isVisible = hasFocus.not()
            }

            // Both skip controls share one path, so they send the same event and reach the same
            // screen.
            skipBtn.setDebounceClick { skip() }
            skipArrowBtn.setDebounceClick { skip() }

            // The rate is sent as a string, and the comment as typed, before navigating.
            submitButton.setDebounceClick {
                viewModel.sendFeedbackSentEvent(
                    rate = args.rate.toString(),
                    comment = commentEditText.text.toString()
                )
                navigateToNextScreen()
            }
        }
    }

    private fun setupAutoHideKeyboard(view: View) {
        // Views other than inputs, text views and image buttons hide the keyboard on touch
        if (view !is TextInputEditText && view !is AppCompatTextView
            && view !is TextInputLayout && view !is AppCompatImageButton
        ) {
            // Returning false leaves the touch unconsumed, so the view still handles it normally;
            // requestFocus may pull focus off the comment box, which brings the header back.
            view.setOnTouchListener { _, _ ->
                view.performClick()
                hideKeyboard()
                view.requestFocus()
                false
            }
        }

        // Recursion covers containers at any depth; a container is itself given the handler when
        // it is not one of the excluded types.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setupAutoHideKeyboard(view.getChildAt(i))
            }
        }
    }

    /**
     * The enabled state and the background tint change together, so the color always matches
     * whether submit can be pressed.
     */
    private fun triggerButton(isEnabled: Boolean) {
        binding.submitButton.run {
            this.isEnabled = isEnabled
            this.backgroundTintList = isEnabled.choose(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bg_button_red_color)),
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45))
            )
        }
    }

    /**
     * A skip sends only the rate, with no comment.
     */
    private fun skip() {
        viewModel.sendFeedbackSkippedEvent(rate = args.rate.toString())
        navigateToNextScreen()
    }

    /**
     * Every exit from this screen ends here, at the same destination.
     */
    private fun navigateToNextScreen() {
        router.navigate(StretchingDestination.RateDifficultyFromFeedback)
    }
}

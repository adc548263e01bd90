/*
 * Shows a comment screen reached with an integer rate argument, and lets the user either submit a
 * comment or skip it. setupView starts the view model and sets up keyboard hiding over the
 * container's view tree. It also enables submit only while the comment field holds text, and hides
 * the header and title while that field has focus. Submit and both skip controls each report an
 * event to the view model with the rate as a string. All three then navigate to the same
 * RateDifficultyFromFeedback destination.
 */
package com.fensanix.kegel.feature.fitness.feedback.ui

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentFitnessFeedbackBinding
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.common.ui.BaseFitnessScopeFragment
import com.fensanix.kegel.feature.fitness.feedback.presentation.FitnessFeedbackViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class FitnessFeedbackFragment : BaseFitnessScopeFragment<FragmentFitnessFeedbackBinding>(
    FragmentFitnessFeedbackBinding::class.java
) {

    private val args: FitnessFeedbackFragmentArgs by navArgs()

    override var isCanBackPress = false

    private val viewModel by viewModel<FitnessFeedbackViewModel>()

    private val router by injectRouterWithNavController<FitnessInternalRouter>()

    override fun setupView() = with(binding) {
        super.setupView()
        viewModel.start()

        setupAutoHideKeyboard(commentSessionContainer)

        // Runs on every edit, so the submit state follows the current text: typing one character
        // enables it, and deleting the last one disables it again.
        commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Only length is checked, so a comment of spaces alone still enables submit.
                val isEnabled = text?.length.orZero() > 0
                triggerButton(isEnabled)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Both lines use the same condition: header and title are hidden while the comment field
        // has focus and shown again when it loses focus.
        commentEditText.setOnFocusChangeListener { _, hasFocus ->
            headerLL.visibility = if (!hasFocus) View.VISIBLE else View.GONE
            titleTV.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }

        // Both skip controls go through skip(), so they report the same event and reach the same
        // destination.
        skipBtn.setDebounceClick {
            skip()
        }

        skipArrowBtn.setDebounceClick {
            skip()
        }

        // The comment is read at click time. Emptiness is not rechecked here; it is kept out only
        // by triggerButton disabling the button.
        submitButton.setDebounceClick {
            viewModel.sendFeedbackSentEvent(
                args.rate.toString(),
                commentEditText.text.toString()
            )
            navigateToNextScreen()
        }
    }

    // Touching anything but inputs and image buttons hides the keyboard.
    private fun setupAutoHideKeyboard(view: View) {
        // Text views and text input layouts are excluded as well, not only edit fields and image
        // buttons.
        if (view !is TextInputEditText &&
            view !is AppCompatTextView &&
            view !is TextInputLayout &&
            view !is AppCompatImageButton
        ) {
            // Returning false leaves the touch unconsumed, so the view's normal touch handling
            // still runs after the keyboard is hidden.
            view.setOnTouchListener { _, _ ->
                view.performClick()
                hideKeyboard()
                // Asks the touched view to take focus, pulling it away from the comment field,
                // which would fire the focus listener and restore the header.
                view.requestFocus()
                false
            }
        }

        // Walks the whole subtree once at setup, so views added later get no listener. Container
        // groups themselves also receive one, since they match none of the excluded types.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupAutoHideKeyboard(innerView)
            }
        }
    }

    private fun triggerButton(enable: Boolean) = with(binding) {
        submitButton.isEnabled = enable
        // The tint is picked from the red and grey colors by enable.choose. requireContext throws
        // if the fragment is not attached.
        submitButton.backgroundTintList =
            enable.choose(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bg_button_red_color)),
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45))
            )
    }

    private fun skip() {
        // The skip event carries only the rate, even if a comment has been typed.
        viewModel.sendFeedbackSkippedEvent(args.rate.toString())
        navigateToNextScreen()
    }

    private fun navigateToNextScreen() {
        router.navigate(FitnessDestination.RateDifficultyFromFeedback)
    }

}

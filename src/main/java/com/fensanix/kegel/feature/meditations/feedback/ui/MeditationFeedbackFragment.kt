package com.fensanix.kegel.feature.meditations.feedback.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentMeditationFeedbackBinding
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouter
import com.fensanix.kegel.feature.meditations.feedback.presentation.MeditationFeedbackViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MeditationFeedbackFragment : BaseFragment<FragmentMeditationFeedbackBinding>(
    FragmentMeditationFeedbackBinding::class.java
) {

    private val viewModel by viewModel<MeditationFeedbackViewModel> {
        parametersOf(args.rate, args.meditationName)
    }
    private val router: MeditationsInternalRouter by injectRouterWithNavController()
    override var isCanBackPress = false
    private val args by navArgs<MeditationFeedbackFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendFeedbackShownEvent()
    }

    override fun setupView() {
        with(binding) {
            super.setupView()
            setupAutoHideKeyboard(commentSessionContainer)
            commentEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val isEnabled = s?.length.orZero() > 0
                    triggerButton(isEnabled)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            commentEditText.setOnFocusChangeListener { _, hasFocus ->
                headerLL.isVisible = hasFocus.not()
                titleTV.isVisible = hasFocus.not()
            }
            skipBtn.setDebounceClick { skip() }
            skipArrowBtn.setDebounceClick { skip() }
            submitButton.setDebounceClick {
                hideKeyboard()
                viewModel.sendFeedbackSentEvent(commentEditText.text.toString())
                navigateToNextScreen()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupAutoHideKeyboard(view: View) {
        if (view !is TextInputEditText &&
            view !is AppCompatTextView &&
            view !is TextInputLayout &&
            view !is AppCompatImageButton &&
            view !is Button
        ) {
            view.setOnTouchListener { _, _ ->
                view.performClick()
                hideKeyboard()
                view.requestFocus()
                false
            }
        }

        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            (0 until view.childCount).forEach { i ->
                val innerView = view.getChildAt(i)
                setupAutoHideKeyboard(innerView)
            }
        }
    }

    private fun triggerButton(isEnabled: Boolean) = with(binding) {
        submitButton.isEnabled = isEnabled
        submitButton.backgroundTintList = isEnabled.choose(
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bg_button_red_color)),
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45))
        )
    }

    private fun skip() {
        viewModel.sendFeedbackSkippedEvent()
        navigateToNextScreen()
    }

    private fun navigateToNextScreen() {
        router.navigate(MeditationDestination.BackToMainMeditationScreen)
    }
}

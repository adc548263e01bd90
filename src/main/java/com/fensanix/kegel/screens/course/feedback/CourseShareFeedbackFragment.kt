/*
 * Collects free-text course feedback from the user, then logs it as an analytics event and moves
 * on to the confirmation screen. The submit button stays in step with the text field: a text
 * watcher enables it and tints it red while the field holds any text, and disables it with a grey
 * tint when the field is empty. Touch listeners on every non-input view in the layout hide the
 * keyboard. An insets flow from the injected subscriber clears focus whenever the on-screen
 * keyboard is hidden.
 */
package com.fensanix.kegel.screens.course.feedback

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentCourseShareFeedbackBinding
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class CourseShareFeedbackFragment :
    BaseFragment<FragmentCourseShareFeedbackBinding>(FragmentCourseShareFeedbackBinding::class.java) {
    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val insetsSubscriber by inject<InsetsSubscriber>()

    /**
     * The binding must exist before any of these steps, since each one reads views from it.
     */
    override fun setupView() {
        super.setupView()
        setupToolbar()
        setupEditText()
        setupButton()
        setupUI(binding.root)
        handleSystemKeyboardDisplay()
    }

    private fun setupToolbar() {
        with(binding.shareFeedbackToolbar) {
            setBackButtonVisibility(true)
            setTextSize(TOOLBAR_TEXT_SIZE)
            backButton.setDebounceClick { navigateUp() }
        }
    }

    private fun setupEditText() {
        with(binding.shareFeedbackEditText) {
            addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // A null sequence counts as length 0; typing "a" gives length 1 and enables
                    // the button, and deleting it gives 0 and disables it again.
                    triggerButton((p0?.length ?: 0) > 0)
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
        }
    }

    private fun setupButton() {
        binding.shareFeedbackSubmitButton.setDebounceClick {
            // The text is read and logged before navigating, while this fragment's binding is
            // still in place.
            sendFeedback()
            router.navigate(SexologyDestination.MessageFeedback)
        }
    }

    // Hides the keyboard when touching anything other than a text view or input field.
    private fun setupUI(view: View) {
        if (view !is TextInputEditText && view !is AppCompatTextView && view !is TextInputLayout) {
            view.setOnTouchListener { _, _ ->
                view.performClick()
                hideKeyboard()
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after the keyboard is hidden.
                false
            }
        }

        // The recursion reaches every descendant, so children inside a skipped input view are
        // still visited.
        if (view is ViewGroup) {
            (0 until view.childCount)
                .map { view.getChildAt(it) }
                .forEach { setupUI(it) }
        }
    }

    private fun handleSystemKeyboardDisplay() {
        val insets = insetsSubscriber.insets
        val lifecycleOwner = viewLifecycleOwner
        // Launching in the view lifecycle scope cancels the collection when the view is destroyed,
        // and flowWithLifecycle pauses it below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            insets
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Clearing focus when the keyboard closes stops the field from keeping focus
                    // after the keyboard is dismissed.
                    if (it.ime.isVisible.not()) {
                        view?.clearFocus()
                    }
                }
        }
    }

    private fun triggerButton(isEnabled: Boolean) {
        binding.shareFeedbackSubmitButton.apply {
            this.isEnabled = isEnabled
            // choose picks the red tint for an enabled button and the grey tint for a disabled
            // one.
            backgroundTintList = isEnabled.choose(
                trueResult = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.bg_button_red_color,
                    ),
                ),
                falseResult = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dark_grey_blue_45,
                    ),
                ),
            )
        }
    }

    private fun sendFeedback() {
        // The whole field content is sent as is, including any surrounding whitespace.
        log(AnalyticsData.CourseFeedbackSent(binding.shareFeedbackEditText.text.toString()))
    }

    companion object {
        /**
         * This value is passed directly to the toolbar's setTextSize.
         */
        private const val TOOLBAR_TEXT_SIZE = 24
    }
}

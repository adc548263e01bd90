/*
 * A screen whose submit button is enabled only while the text field holds non-blank text;
 * submitting logs the trimmed text with two names read back from the arguments bundle, invokes a
 * callback and removes the fragment from its parent manager. The names travel in the arguments set
 * by newInstance, while the callback is only a field on the instance newInstance built. When that
 * field is null, the getter supplies a fallback that looks up the course info pop-up by tag.
 */
package com.fensanix.kegel.screens.course.practice.info.ui

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCourseSkipParacticeReasonBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import org.koin.android.ext.android.inject

/**
 * Lets the user type their own reason for skipping a practice. Submitting logs the reason with the
 * course and practice names, runs onReasonSent (the pop-up then asks to confirm the skip) and
 * closes this screen; back closes it without sending.
 */
class SkipPracticeOtherReasonFragment :
    BaseFragment<FragmentCourseSkipParacticeReasonBinding>(FragmentCourseSkipParacticeReasonBinding::class.java) {

    private val analyticsLogger: AnalyticsLogger by inject()
    /**
     * The getter never yields null: with nothing stored, it returns a lambda that looks up the
     * fragment tagged CourseInfoPopUpFragment.TAG in the same parent manager and calls
     * showSkipPracticeConfirmationState on it. If no such fragment of that type is found, the
     * lambda does nothing, so the safe call at submit always invokes something.
     */
    private var onReasonSent: (() -> Unit)? = null
        get() = field ?: {
            (parentFragmentManager.findFragmentByTag(CourseInfoPopUpFragment.TAG) as? CourseInfoPopUpFragment)
                ?.showSkipPracticeConfirmationState()
        }

    override fun setupView() {
        super.setupView()
        with(binding) {
            // Starts disabled because doAfterTextChanged reacts only to later edits, so the
            // initially empty field could otherwise be submitted.
            submitButton.isEnabled = false
            // Whitespace-only text keeps the button off, which matches the trim applied to the
            // logged reason, so a blank reason is never sent.
            editText.doAfterTextChanged { submitButton.isEnabled = !it.isNullOrBlank() }
            toolbar.backButton.onClick { close() }
            submitButton.onClick {
                analyticsLogger.log(
                    AnalyticsData.CourseSkipPracticeOtherReasonSent(
                        reason = editText.text?.toString().orEmpty().trim(),
                        courseName = arguments?.getString(ARG_COURSE_NAME).orEmpty(),
                        practiceName = arguments?.getString(ARG_PRACTICE_NAME).orEmpty()
                    )
                )
                onReasonSent?.invoke()
                close()
            }
        }
    }

    private fun close() {
        // The removal is not added to the back stack, so back navigation does not bring this
        // screen back.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val ARG_COURSE_NAME = "ARG_COURSE_NAME"
        private const val ARG_PRACTICE_NAME = "ARG_PRACTICE_NAME"

        fun newInstance(
            courseName: String,
            practiceName: String,
            onReasonSent: () -> Unit
        ) = SkipPracticeOtherReasonFragment().also {
            // Stored only in this field and not in the bundle, so an instance created any other
            // way relies on the getter's pop-up lookup.
            it.onReasonSent = onReasonSent
            it.arguments = bundleOf(
                ARG_COURSE_NAME to courseName,
                ARG_PRACTICE_NAME to practiceName
            )
        }
    }
}

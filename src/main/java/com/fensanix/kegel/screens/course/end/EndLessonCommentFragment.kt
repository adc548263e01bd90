/*
 * Collects an optional free-text comment after a rated course lesson and sends the user onward.
 * The fragment reads its navigation arguments (course overview id, name, lesson, rate, practice
 * flag and whether to show the all-lessons screen). It hands them to the view model for shown,
 * skipped and sent analytics events. Submit is enabled only while the text field holds at least
 * one character, and tapping outside the inputs hides the keyboard. Submit, skip without the
 * all-lessons flag, and the view model's goToCourseEvent all end in navigateBack.
 */
package com.fensanix.kegel.screens.course.end

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCommentSessionBinding
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EndLessonCommentFragment :
    BaseFragment<FragmentCommentSessionBinding>(FragmentCommentSessionBinding::class.java) {

    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val button by lazy {
        binding.commentSessionSubmitButton
    }
    private val args: EndLessonCommentFragmentArgs by navArgs()
    /**
     * The practice flag from the arguments is passed as a Koin parameter when the view model is
     * created.
     */
    private val viewModel: EndLessonCommentViewModel by viewModel { parametersOf(args.isPractice) }

    // Backhandler override
    override var isCanBackPress: Boolean
        get() = false
        set(value) {}
    /**
     * Guards the sent event so repeated Submit taps send it at most once per fragment instance.
     */
    private var isNeedSendAnalyticEvent = true

    override fun setupView() {
        super.setupView()

        with(binding) {
            setupUI(commentSessionContainer)

            //text
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence counts as length 0, so deleting the last character disables
                    // Submit again.
                    val isEnable = (s?.length ?: 0) > 0
                    triggerButton(isEnable)
                }
            }
            // While the field has focus, the header and title are hidden, and they reappear when
            // focus leaves.
            binding.commentSessionEditText.setOnFocusChangeListener { _, hasFocus ->
                headerLL.isVisible = !hasFocus
                commentSessionTitleTV.isVisible = !hasFocus
            }

            commentSessionEditText.addTextChangedListener(textWatcher)
            // The layout is shared with the workout comment, whose Submit starts enabled.
            triggerButton(commentSessionEditText.text.isNullOrEmpty().not())

            //actions

            commentSessionSkipBtn.onClick { skip() }
            commentSessionSkipArrowBtn.onClick { skip() }

            button.onClick {
                // The event carries the comment text as it is at tap time, while navigateBack runs
                // on every tap whether or not the event was sent.
                if (isNeedSendAnalyticEvent) {
                    isNeedSendAnalyticEvent = false
                    viewModel.sendFeedbackSentEvent(
                        args.courseOverviewId,
                        args.courseName,
                        args.courseLesson,
                        args.rate,
                        commentSessionEditText.text.toString()
                    )
                }
                navigateBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen from the background sends the shown
        // event again.
        viewModel.sendFeedbackShownEvent(
            args.courseOverviewId,
            args.courseName,
            args.courseLesson,
            args.rate
        )
    }

    /**
     * Walks the view tree recursively from commentSessionContainer. Every view except text inputs,
     * text views and image buttons gets a touch listener that hides the keyboard and takes focus,
     * which in turn restores the header through the focus listener.
     */
    fun setupUI(view: View) {
        if (view !is TextInputEditText
            && view !is AppCompatTextView
            && view !is TextInputLayout
            && view !is AppCompatImageButton
        ) {
            view.setOnTouchListener { _, _ ->
                view.performClick()
                hideKeyboard()
                view.requestFocus()
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                false
            }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // The view model can send the user back without a Submit tap, in which case no sent event
        // is fired from this screen.
        observe(viewModel.goToCourseEvent) {
            navigateBack()
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        super.handleOnBackPressed(callback)
        // The keyboard is hidden after the base class has handled the press.
        hideKeyboard()
    }

    private fun skip() {
        viewModel.sendFeedbackSkippedEvent(
            args.courseOverviewId,
            args.courseName,
            args.courseLesson,
            args.rate
        )
        // With the flag set, skip opens the all-lessons-finished screen for this lesson instead of
        // going back, and the skipped event is sent in both branches.
        if (args.isNeedShowAllLessonFinished) {
            router.navigate(
                SexologyDestination.OpenAllLessonInWeekFromEndCommentScreen(
                    lessonImageUrl = args.lessonImageUrl,
                    courseId = args.courseOverviewId,
                    lessonId = args.courseLessonId
                )
            )
        } else {
            navigateBack()
        }
    }

    //color btn
    private fun triggerButton(isEnable: Boolean) {
        button.apply {
            // Called from the text watcher on each edit and once in setupView with the field's
            // initial state.
            isEnabled = isEnable
            val backgroundColor = (isEnable.choose(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bg_button_red_color)),
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45))
            ))
            backgroundTintList = backgroundColor
        }
    }

    override fun onDestroy() {
        isNeedSendAnalyticEvent = true
        super.onDestroy()
    }

    /**
     * Single exit shared by submit, skip and goToCourseEvent, so changing the target here changes
     * all three.
     */
    private fun navigateBack() {
        backToFirstSexologyLaunchFragment(false)
    }

}

package com.fensanix.kegel.screens.course.practice.info.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.FragmentCourseInfoPopupBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.screens.course.practice.info.presentation.CourseInfoPopUpViewModel
import com.fensanix.kegel.screens.course.practice.info.presentation.InfoPopUpUIEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CourseInfoPopUpFragment :
    BaseBottomSheetFragment<FragmentCourseInfoPopupBinding>(FragmentCourseInfoPopupBinding::class.java) {

    private val viewModel: CourseInfoPopUpViewModel by viewModel {
        parametersOf(
            arguments?.getString(ARG_COURSE_ID),
            arguments?.getString(ARG_PRACTICE_ID)
        )
    }

    private var courseInfoPopUpCallBack: CourseInfoPopUp? = null
    private var isNeedCloseAfterResume = false

    companion object {

        private const val ARG_COURSE_ID = "ARG_COURSE_ID"
        private const val ARG_PRACTICE_ID = "ARG_PRACTICE_ID"
        const val TAG = "CourseInfoPopUpFragment"

        fun newInstance(
            courseId: String?,
            practiceId: String,
            callBack: CourseInfoPopUp? = null
        ): CourseInfoPopUpFragment {
            return CourseInfoPopUpFragment().also {
                it.courseInfoPopUpCallBack = callBack
                it.arguments = bundleOf(
                    ARG_COURSE_ID to courseId,
                    ARG_PRACTICE_ID to practiceId,
                )
            }
        }

        private const val HIDE_ANIM_DURATION = 150L
        private const val SHOW_ANIM_DURATION = 300L
    }

    fun showSkipPracticeConfirmationState() {
        viewModel.showSkipPracticeConfirmationState()
    }

    fun close() {
        viewLifecycleOwner.lifecycleScope.launch {
            parentFragmentManager.fragments.lastOrNull()?.let {
                animateBackgroundAlpha(false)
                delay(HIDE_ANIM_DURATION)
                parentFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animateBackgroundAlpha(true)
    }

    override fun setupView() {
        super.setupView()
        binding.courseReportProblem.onClick {
            viewModel.reportProblem()
        }
        binding.courseDontWantToDo.onClick {
            viewModel.showSkipPracticeState()
        }
        binding.courseRestartPractice.onClick {
            binding.courseRestartPracticeState.visibility = View.VISIBLE
            binding.courseStartInfoState.visibility = View.GONE
        }
        binding.courseRestartPracticeNo.onClick {
            binding.courseRestartPracticeState.visibility = View.GONE
            binding.courseStartInfoState.visibility = View.VISIBLE
        }
        binding.courseRestartPracticeYes.onClick {
            viewModel.restartPractice { isPracticeRestarted ->
                if (isPracticeRestarted) {
                    courseInfoPopUpCallBack?.onPracticeRestarted()
                }
            }
        }
        binding.courseSkipDoNotLike.onClick {
            viewModel.showSkipPractice(InfoPopUpUIEvent.SkipPracticeDoNotLike)
        }
        binding.courseSkipDoNotHavePartner.onClick {
            viewModel.showSkipPractice(InfoPopUpUIEvent.SkipPracticePartner)
        }
        binding.courseSkipOtherReason.onClick {
            viewModel.showSkipPractice(InfoPopUpUIEvent.SkipPracticeOtherReason)
        }
        binding.courseSkipPracticeNo.onClick {
            binding.courseSkipPracticeState.visibility = View.VISIBLE
            binding.courseSkipPracticeConfirmationState.visibility = View.GONE
        }
        binding.courseSkipPracticeYes.onClick {
            viewModel.skipPractice {
                courseInfoPopUpCallBack?.onPracticeSkipped()
            }
        }
        binding.backgroundView.onClick {
            close()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.viewState.observe { viewState ->
            when (viewState) {
                is CourseInfoPopUpViewModel.ViewState.OtherReason -> {
                    courseInfoPopUpCallBack?.onOtherReasonClicked(
                        viewState.courseName,
                        viewState.practiceName
                    )
                }

                is CourseInfoPopUpViewModel.ViewState.ReportProblem -> {
                    requireContext().sendContactSupportEmail(
                        getString(R.string.contact_email),
                        getString(R.string.email_practice_issue_title, viewState.practiceName),
                        "${getString(R.string.user_id)}: ${viewState.userId}"
                    )
                    isNeedCloseAfterResume = true
                }

                is CourseInfoPopUpViewModel.ViewState.SkipPractice -> {
                    binding.courseSkipDoNotHavePartner.visibility =
                        if (viewState.withPartner) View.VISIBLE else View.GONE
                    binding.courseSkipPracticeState.visibility = View.VISIBLE
                    binding.courseStartInfoState.visibility = View.GONE
                }

                CourseInfoPopUpViewModel.ViewState.SkipPracticeConfirmation -> {
                    binding.courseSkipPracticeState.visibility = View.GONE
                    binding.courseSkipPracticeConfirmationState.visibility = View.VISIBLE
                }

                is CourseInfoPopUpViewModel.ViewState.StartState -> {
                    binding.courseStartInfoState.visibility = View.VISIBLE
                    binding.courseDontWantToDo.visibility =
                        if (viewState.isSkipped) View.VISIBLE else View.GONE
                    binding.courseRestartPracticeState.visibility = View.GONE
                    binding.courseSkipPracticeState.visibility = View.GONE
                    binding.courseSkipPracticeConfirmationState.visibility = View.GONE
                }
            }
        }

        viewModel.closeScreenEvent.observe {
            dismiss()
        }

        viewModel.onPracticeSkipped.observe {
            courseInfoPopUpCallBack?.onPracticeSkipped()
        }
    }

    private fun animateBackgroundAlpha(isShown: Boolean) {
        val translation = if (isShown) 0.0f else 1000.0f
        val duration = if (isShown) SHOW_ANIM_DURATION else HIDE_ANIM_DURATION
        binding.rootContainer.animate()
            .translationY(translation)
            .setDuration(duration)

        binding.backgroundView
            .animate()
            .alpha(if (isShown) 0.5f else 0.0f)
            .setDuration(duration)
    }

    override fun onResume() {
        super.onResume()
        if (isNeedCloseAfterResume) {
            isNeedCloseAfterResume = false
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        courseInfoPopUpCallBack?.onDismiss()
    }
}

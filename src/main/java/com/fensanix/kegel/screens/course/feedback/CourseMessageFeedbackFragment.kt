/*
 * Shows a confirmation screen after feedback is sent; its continue button returns the user to the
 * main course screen through the injected internal router.
 */
package com.fensanix.kegel.screens.course.feedback

import androidx.activity.OnBackPressedCallback
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCourseMessageFeedbackBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter

class CourseMessageFeedbackFragment :
    BaseFragment<FragmentCourseMessageFeedbackBinding>(FragmentCourseMessageFeedbackBinding::class.java) {
    private val router: SexologyInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        // The debounced click guards against repeated taps queuing several navigations to the main
        // course screen.
        binding.messageFeedbackContinueButton.setDebounceClick {
            router.navigate(SexologyDestination.BackToMainCourseScreen)
        }
    }

    /**
     * The empty body means this fragment takes no action of its own on back press, so the continue
     * button is the way forward.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
    }
}

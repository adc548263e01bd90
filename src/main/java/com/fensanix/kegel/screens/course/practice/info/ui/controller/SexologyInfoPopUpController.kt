/*
 * Shows a course info pop-up through the injected popUpController and forwards its restart and
 * skip events to a caller-supplied InfoPopUpCallback. initialize passes the lifecycle owners and
 * root view to popUpController under the info tag, and showInfoPopUp and openOtherReasonFragment
 * then open fragments through it. The stored fragment reference also serves as the "shown" flag.
 * release clears it, together with the callback, on dismiss or closeInfoPopUp. Choosing "other
 * reason" opens a second fragment, and when that fragment finishes it moves the info pop-up to its
 * skip confirmation state.
 */
package com.fensanix.kegel.screens.course.practice.info.ui.controller

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fensanix.kegel.R
import com.fensanix.kegel.base.popup.PopUpController
import com.fensanix.kegel.screens.course.practice.info.presentation.InfoPopUpCallback
import com.fensanix.kegel.screens.course.practice.info.ui.CourseInfoPopUp
import com.fensanix.kegel.screens.course.practice.info.ui.CourseInfoPopUpFragment
import com.fensanix.kegel.screens.course.practice.info.ui.SkipPracticeOtherReasonFragment
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class SexologyInfoPopUpController(
    private val popUpController: PopUpController
) {

    /**
     * Set only between showInfoPopUp and release. Events that arrive after release are dropped by
     * the safe calls below.
     */
    private var callback: InfoPopUpCallback? = null
    private var infoPopUpFragment: CourseInfoPopUpFragment? = null

    /**
     * A single listener object is shared by every fragment this controller creates.
     * LazyThreadSafetyMode.NONE leaves its creation unsynchronized, so it is expected to happen on
     * one thread.
     */
    private val courseInfoPopUpCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : CourseInfoPopUp {

            override fun onPracticeRestarted() {
                callback?.onPracticeRestarted()
            }

            override fun onPracticeSkipped() {
                callback?.onPracticeSkipped()
            }

            override fun onOtherReasonClicked(courseName: String, practiceName: String) {
                openOtherReasonFragment(courseName, practiceName)
            }

            /**
             * Clears state when the pop-up goes away by itself, so isInfoPopUpShown returns false
             * afterwards.
             */
            override fun onDismiss() {
                release()
            }
        }
    }

    fun isInfoPopUpShown() = infoPopUpFragment != null

    fun initialize(fragmentLifecycleOwner: LifecycleOwner, viewLifecycle: Lifecycle, rootView: View) {
        popUpController.initialize(
            lifecycleOwner = fragmentLifecycleOwner,
            viewLifecycle = viewLifecycle,
            rootView = rootView,
            containerTag = INFO_POP_UP_TAG
        )
    }

    /**
     * A second call replaces the stored callback and fragment, and the earlier fragment is no
     * longer tracked.
     */
    fun showInfoPopUp(courseId: String?, practiceId: String, infoPopUpCallback: InfoPopUpCallback) {
        callback = infoPopUpCallback
        infoPopUpFragment =
            CourseInfoPopUpFragment.newInstance(courseId, practiceId, courseInfoPopUpCallback)

        // The !! cannot fail here because the field was assigned in the statement just above.
        popUpController.open(
            fragment = infoPopUpFragment!!,
            tag = INFO_POP_UP_TAG,
            showEnterAnim = R.anim.fragment_enter_from_bottom_200,
            showExitAnim = R.anim.fragment_exit_to_bottom_200,
            hideEnterAnim = R.anim.fragment_enter_from_top_200,
            hideExitAnim = R.anim.fragment_exit_to_top_200
        )
    }

    fun closeInfoPopUp() {
        // Clears the references right away instead of waiting for onDismiss. If onDismiss still
        // fires, release only sets fields that are already null.
        infoPopUpFragment?.close()
        release()
    }

    private fun openOtherReasonFragment(courseName: String, practiceName: String) {
        popUpController.open(
            fragment = SkipPracticeOtherReasonFragment.newInstance(courseName, practiceName) {
                // Reads the field when the lambda runs, so nothing happens if the info pop-up was
                // released in the meantime.
                infoPopUpFragment?.showSkipPracticeConfirmationState()
            },
            tag = SKIP_PRACTICE_OTHER_REASON_TAG,
            showEnterAnim = R.anim.fragment_enter_from_right,
            showExitAnim = R.anim.fragment_exit_to_right,
            hideEnterAnim = R.anim.fragment_enter_from_right,
            hideExitAnim = R.anim.fragment_exit_to_right,
        )
    }

    private fun release() {
        infoPopUpFragment = null
        callback = null
    }

    companion object {
        private const val INFO_POP_UP_TAG = "CourseInfoPopUpFragment"
        private const val SKIP_PRACTICE_OTHER_REASON_TAG = "SkipPracticeOtherReasonFragment"
    }
}

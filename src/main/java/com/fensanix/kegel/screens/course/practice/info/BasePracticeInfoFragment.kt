/*
 * Lets practice screens open a course info pop-up over the navigation host and act on the choices
 * made in it. The pop-up is given one shared callback object, and the stored pop-up reference
 * counts as open until the pop-up reports that it was dismissed. Restart and skip go through
 * invalidatePractice to the optional listener, while the other-reason choice hides this view and
 * shows a separate fragment.
 */
package com.fensanix.kegel.screens.course.practice.info

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding

import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment

abstract class BasePracticeInfoFragment<VB : ViewBinding>(vbClass: Class<VB>) : BaseFragment<VB>(vbClass) {

    /**
     * Set by subclasses. It gets true when the practice was restarted and false when it was
     * skipped; if it is null, invalidation only navigates back.
     */
    protected var onPracticeInvalidated: ((Boolean) -> Unit)? = null

    abstract val courseId: String

    abstract val practiceId: String

    /**
     * Non-null from showInfoPopUp until the pop-up calls onDismiss. Back handling and
     * isInfoPopUpShown both depend on it.
     */
    private var infoPopUpFragment: CourseInfoPopUpFragment? = null

    val isInfoPopUpShown: Boolean
        get() = infoPopUpFragment != null

    protected fun showInfoPopUp() {
        initInfoPopUp()
        openInfoPopUp()
    }

    protected fun closeInfoPopUp() {
        infoPopUpFragment?.close()
    }

    /**
     * While the pop-up is open, back closes the pop-up instead of running the default back action.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (infoPopUpFragment != null) {
            closeInfoPopUp()
        } else {
            super.handleOnBackPressed(callback)
        }
    }

    private fun initInfoPopUp() {
        infoPopUpFragment = CourseInfoPopUpFragment.newInstance(courseId, practiceId, infoPopUpCallback)
    }

    /**
     * Must run after initInfoPopUp, because the non-null assertion fails if the reference is null.
     */
    private fun openInfoPopUp() {
        parentFragmentManager.beginTransaction()
            .add(
                R.id.navHostFragment,
                infoPopUpFragment!!,
                "CourseInfoPopUpFragment"
            )
            .addToBackStack("CourseInfoPopUpFragment")
            .commit()
    }

    private val infoPopUpCallback: CourseInfoPopUp by lazy {
        object : CourseInfoPopUp {
            override fun onPracticeRestarted() {
                invalidatePractice(true)
            }

            override fun onPracticeSkipped() {
                invalidatePractice()
            }

            override fun onOtherReasonClicked(courseName: String, practiceName: String) {
                goToOtherReasonFragment(courseName, practiceName)
            }

            override fun onDismiss() {
                infoPopUpFragment = null
            }
        }
    }

    internal fun goToOtherReasonFragment(courseName: String, practiceName: String) {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_enter_from_right,
                R.anim.fragment_exit_to_right,
                R.anim.fragment_enter_from_right,
                R.anim.fragment_exit_to_right
            )
            .add(
                R.id.navHostFragment,
                SkipPracticeOtherReasonFragment.newInstance(
                    courseName,
                    practiceName,
                    {
                        // The first callback also switches the still-open pop-up to its skip
                        // confirmation state. The second callback only restores visibility.
                        toggleFragmentVisibility(isVisible = true)
                        infoPopUpFragment?.showSkipPracticeConfirmationState()
                    },
                    {
                        toggleFragmentVisibility(isVisible = true)
                    }
                ),
                "SkipPracticeOtherReasonFragment"
            )
            .addToBackStack("SkipPracticeOtherReasonFragment")
            .commit()
        // Hides this screen while the other-reason fragment is on top. Either of that fragment's
        // callbacks shows it again.
        toggleFragmentVisibility(isVisible = false)
    }

    private fun toggleFragmentVisibility(isVisible: Boolean) {
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    internal fun invalidatePractice(isRestarted: Boolean = false) {
        onPracticeInvalidated?.invoke(isRestarted)
        backToFirstSexologyLaunchFragment()
    }
}

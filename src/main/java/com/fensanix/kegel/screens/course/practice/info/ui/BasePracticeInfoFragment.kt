/*
 * A base fragment for practice screens that hosts an info pop-up through a
 * SexologyInfoPopUpController, injected with this fragment's childFragmentManager. The controller
 * is initialised in onViewCreated with the view lifecycle and root view. Back presses close an
 * open pop-up before any default handling. The pop-up's restart and skip callbacks both invoke
 * onPracticeInvalidated, passing true only for a restart, then return to the first sexology launch
 * fragment.
 */
package com.fensanix.kegel.screens.course.practice.info.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.screens.course.practice.info.presentation.InfoPopUpCallback
import com.fensanix.kegel.screens.course.practice.info.ui.controller.SexologyInfoPopUpController
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BasePracticeInfoFragment<VB : ViewBinding>(
    vbClass: Class<VB>
) : BaseFragment<VB>(vbClass) {

    abstract val practiceId: String
    abstract val courseId: String

    /**
     * Set by subclasses; receives true on restart and false on skip. While it is null,
     * invalidation only navigates back.
     */
    protected var onPracticeInvalidated: ((isRestarted: Boolean) -> Unit)? = null

    private val sexologyInfoPopUpController: SexologyInfoPopUpController by inject {
        parametersOf(childFragmentManager)
    }
    /**
     * Возвращает true, если отображено предупреждение/уточнение для практики
     */
    fun isInfoPopUpShown() = sexologyInfoPopUpController.isInfoPopUpShown()

    /**
     * One shared instance, created on first showInfoPopUp; mode NONE gives no synchronisation, so
     * it assumes access from a single thread.
     */
    private val infoPopUpCallback by lazy(mode = LazyThreadSafetyMode.NONE) {
        object : InfoPopUpCallback {
            override fun onPracticeRestarted() {
                invalidatePractice(true)
            }

            override fun onPracticeSkipped() {
                invalidatePractice()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sexologyInfoPopUpController.initialize(this, viewLifecycleOwner.lifecycle, binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // An open pop-up consumes the back press, so the screen itself stays.
        if (isInfoPopUpShown()) {
            closeInfoPopUp()
        } else {
            super.handleOnBackPressed(callback)
        }
    }

    protected fun showInfoPopUp() {
        sexologyInfoPopUpController.showInfoPopUp(
            courseId = courseId,
            practiceId = practiceId,
            infoPopUpCallback,
        )
    }

    protected fun closeInfoPopUp() = sexologyInfoPopUpController.closeInfoPopUp()

    private fun invalidatePractice(isRestarted: Boolean = false) {
        // The hook runs before the navigation, while this fragment is still current.
        onPracticeInvalidated?.invoke(isRestarted)
        backToFirstSexologyLaunchFragment()
    }
}

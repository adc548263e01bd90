/*
 * Base for difficulty screens that share one back-press behaviour and a submit button whose
 * enabled state and tint change together. Subclasses supply the button through getButton and call
 * triggerButton when their input changes. Back press hides the keyboard and hands off to a
 * navigation controller that ends the training flow. Koin resolves that controller lazily, passing
 * it the two routers.
 */
package com.fensanix.kegel.screens.main.difficulty

import android.content.res.ColorStateList
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BaseDifficultyFragment<VB : ViewBinding>(
    vbClass: Class<VB>,
) : BaseFragment<VB>(vbClass) {

    protected abstract fun getButton(): MaterialButton

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    /**
     * Koin builds this on first access, which here is the first back press; the parameter lambda
     * runs at that moment and reads both routers.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController: KegelTrainingFinishVibroTrainingNavigationController by inject {
        parametersOf(externalRouter, internalRouter)
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // The keyboard is hidden first so it does not stay open once the controller navigates
        // away.
        hideKeyboard()
        kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
    }

    /**
     * isEnabled chooses between the bg_button_red_color and dark_grey_blue_45 tints, so enabled
     * state and colour never drift apart. The fragment must be attached when this is called,
     * because requireContext throws otherwise.
     */
    protected fun triggerButton(isEnabled: Boolean) {
        getButton().run {
            this.isEnabled = isEnabled
            backgroundTintList = isEnabled.choose(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bg_button_red_color)),
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45))
            )
        }
    }
}

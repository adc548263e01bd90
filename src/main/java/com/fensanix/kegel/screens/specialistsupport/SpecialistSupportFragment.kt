/*
 * Shows a specialist-support screen with two exits: the close icon goes back through the external
 * checklist router to the screen named by the argument's screedId, and the repeat-tutorial button
 * goes through the internal router back to the story checklist screen. The system back press is
 * swallowed, so leaving depends on these two controls.
 */
package com.fensanix.kegel.screens.specialistsupport

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentSpecialistSupportBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter

class SpecialistSupportFragment :
    BaseFragment<FragmentSpecialistSupportBinding>(FragmentSpecialistSupportBinding::class.java) {

    /**
     * Resolved lazily from the fragment's arguments on first access; that read fails if
     * storyDestination was not supplied.
     */
    private val args: SpecialistSupportFragmentArgs by navArgs()
    private val externalRouter: ChecklistExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: ChecklistInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        // The base setup runs first, before the click handlers below are attached to binding.
        super.setupView()

        with(binding) {
            closeSupportIV.onClick {
                externalRouter.returnToPreviousScreenById(args.storyDestination.screedId)
            }

            specialistRepeatTutorialBtn.onClick {
                internalRouter.navigate(ChecklistDestination.BackToStoryChecklistScreen)
            }
        }
    }

    /**
     * The callback is neither used nor forwarded, so a back press changes nothing on this screen.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // Back presses are ignored on this screen.
    }
}

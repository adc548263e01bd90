/*
 * Shows the unlocked exercise's name and image, both taken from the view model, and passes the
 * continue tap back to it. The view model answers on navigateToNextStepEvent. RateDifficultyScreen
 * opens the difficulty rating inside the training graph, and any other event ends the training
 * flow through the finish controller. Both routers are bound to this fragment's NavController, and
 * the controller is built from those same two routers.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentNewExerciseUnlockedBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.main.completedworkout.model.NavigationEvent
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shown after the second session when the current goal's exercise has just been unlocked.
 */
class NewExerciseUnlockedFragment :
    BaseFragment<FragmentNewExerciseUnlockedBinding>(FragmentNewExerciseUnlockedBinding::class.java) {

    private val viewModel: NewExerciseUnlockedViewModel by viewModel()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()
    /**
     * Resolved lazily with this fragment's own routers as parameters, so finishing the flow
     * navigates the same NavController.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController: KegelTrainingFinishVibroTrainingNavigationController by inject {
        parametersOf(externalRouter, internalRouter)
    }

    override fun setupView() {
        super.setupView()
        binding.newExerciseUnlockedTitle.setText(viewModel.nameId)
        binding.newExerciseUnlockedImage.loadDrawable(viewModel.imageId)
        // This screen plays no progress animation of its own, so the view model's onAnimationEnd
        // is called as soon as the view is set up.
        viewModel.onAnimationEnd()
        binding.newExerciseUnlockedContinueBtn.onClick {
            viewModel.processToNextScreen()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.navigateToNextStepEvent) {
            // Only RateDifficultyScreen keeps the user in the training graph, and every other
            // event ends the flow, whichever it is.
            if (it is NavigationEvent.RateDifficultyScreen) {
                internalRouter.navigate(KegelDestination.RateDifficultyScreenFromNewExerciseScreen)
            } else {
                kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
            }
        }
    }
}

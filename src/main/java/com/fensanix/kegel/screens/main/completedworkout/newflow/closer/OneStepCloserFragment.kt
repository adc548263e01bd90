/*
 * Unlike the unlocked screen, the view model pushes the content here: showCurrentExerciseEvent
 * fills the progress card with the exercise's name, big image and progress. The continue tap goes
 * to the view model, which answers with one of two events. showDifficultyOpenEvent opens the
 * difficulty rating inside the training graph, and showMainEvent ends the training flow. The
 * finish controller is built from this fragment's own routers.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.closer

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentOneStepCloserBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.exercise.getBigImageIdByName
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shown after the second session while the next exercise is still locked: the exercise it works
 * towards and the progress made on it.
 */
class OneStepCloserFragment :
    BaseFragment<FragmentOneStepCloserBinding>(FragmentOneStepCloserBinding::class.java) {

    private val viewModel: OneStepCloserViewModel by viewModel()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()
    private val kegelTrainingFinishVibroTrainingNavigationController: KegelTrainingFinishVibroTrainingNavigationController by inject {
        parametersOf(externalRouter, internalRouter)
    }

    override fun setupView() {
        super.setupView()
        binding.oneStepCloserContinueBtn.onClick {
            viewModel.processToNextScreen()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.showCurrentExerciseEvent) { exercise ->
            with(binding.oneStepCloserUnlockProgress) {
                unlockExerciseTitleTV.setText(exercise.nameId)
                // The image is not carried by the event; it is looked up from the exercise's name
                // id through getBigImageIdByName.
                unlockExerciseIRV.loadDrawable(getBigImageIdByName(exercise.nameId))
                // Shown as a plain fraction that is not localised, for example 3/5 when
                // currentProgress is 3 and maxProgress is 5.
                practiceCenterCompleteTV.text = "${exercise.currentProgress}/${exercise.maxProgress}"
            }
        }
        observe(viewModel.showDifficultyOpenEvent) {
            internalRouter.navigate(KegelDestination.RateDifficultyScreenFromOneStepCloserScreen)
        }
        observe(viewModel.showMainEvent) {
            kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
        }
    }
}

/*
 * Shows a message saying whether the coming trainings were made harder or easier, chosen by the
 * isIncreased navigation argument. The continue button and the back press both call the view
 * model's handleNextDestination. The view model then emits an event, and this fragment picks the
 * route from it. A Reminders event opens the workout reminders screen through the external router.
 * Any other event ends the training flow through a controller built from both routers.
 */
package com.fensanix.kegel.screens.main.difficulty

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentMessageDifficultyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MessageDifficultyFragment :
    BaseFragment<FragmentMessageDifficultyBinding>(FragmentMessageDifficultyBinding::class.java) {

    private val args: MessageDifficultyFragmentArgs by navArgs()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()

    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    /**
     * Koin passes both routers to the controller as parameters, and the delegate resolves it
     * lazily on first use.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController by inject<KegelTrainingFinishVibroTrainingNavigationController> {
        parametersOf(
            externalRouter, internalRouter
        )
    }

    private val viewModel: RateDifficultyViewModel by viewModel()

    override fun setupView() {
        super.setupView()

        with(binding) {
            // true picks the increased title; false picks the decreased one.
            messageDifficultyTitleTV.text =
                if(args.isIncreased) getString(R.string.difficultyRate_increasedTrainingsTitle)
                else getString(R.string.difficultyRate_decreasedTrainingsTitle)

            messageDifficultyContinueButton.setOnClickListener {
                viewModel.handleNextDestination()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        observe(viewModel.navigateToNextStepEvent) {
            when(it) {
                RateDifficultyViewModel.NavigateEvent.Reminders -> externalRouter.openWorkoutRemindersAfterSession()
                else -> kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
            }

        }

    }

    /**
     * The callback goes unused and nothing is popped, so back follows the same view model path as
     * the continue button and ends at the same destination.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        viewModel.handleNextDestination()
    }

}

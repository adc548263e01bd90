/*
 * Shows every exercise and turns clicks into navigation. Clicks go to AllExercisesViewModel
 * through onExerciseClock. The view model answers on its event flow with either a tutorial
 * destination, sent through the internal router, or billing, sent through the external router.
 * When billing returns a fragment result, the view model's post-billing action runs.
 */
package com.fensanix.kegel.screens.main.allexercises

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentAllExerciseListBinding
import com.fensanix.kegel.extensions.collectWithLifecycle
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.model.ExerciseItem
import com.fensanix.kegel.screens.main.allexercises.model.NavigationEvent
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The list of all exercises, opened from the kegel training tab.
 */
class AllExerciseFragment :
    BaseFragment<FragmentAllExerciseListBinding>(FragmentAllExerciseListBinding::class.java),
    ExerciseActionListener {

    private val viewModel: AllExercisesViewModel by viewModel()
    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        // Registered in setupView, so the billing result is handled whenever this screen's view is
        // set up.
        subscribeOnBillingFragmentResult {
            viewModel.processBillingPostAction()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each state builds a new adapter, replacing the whole list instead of diffing it.
        viewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.allExercisesRV.adapter = AllExercisesAdapter(state.exerciseList, this)
        }
        viewModel.event.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent.OpenExerciseTutorial ->
                    internalRouter.navigate(KegelDestination.ExerciseTutorialScreen(event.exerciseNameId))
                // Billing carries no data; the external router opens the all-exercises billing
                // screen.
                NavigationEvent.Billing -> externalRouter.openAllExercisesBilling()
            }
        }
    }

    /**
     * This fragment is the listener for every adapter it creates, so clicks from any state end up
     * here.
     */
    override fun onExerciseClock(exercise: ExerciseItem) {
        viewModel.onExerciseClick(exercise)
    }
}

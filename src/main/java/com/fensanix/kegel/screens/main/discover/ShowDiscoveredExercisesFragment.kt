/*
 * Walks through a list of exercise ids passed in as a navigation argument, handing the list to a
 * view model on attach and asking it to show the current item on each resume. The view model's
 * events then drive navigation: one routes to an exercise destination, one to a completion screen,
 * and one dispatches a back press. A listener on the activity's nav controller calls next() on the
 * view model whenever the step exercise screen becomes the current destination. The listener is
 * added in onAttach and removed in onDetach.
 */
package com.fensanix.kegel.screens.main.discover

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentShowDiscoveredExercisesBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import org.koin.android.ext.android.inject

class ShowDiscoveredExercisesFragment :
    BaseFragment<FragmentShowDiscoveredExercisesBinding>(FragmentShowDiscoveredExercisesBinding::class.java) {

    private val viewModel: ShowDiscoveredExerciseViewModel by inject()
    private val args: ShowDiscoveredExercisesFragmentArgs by navArgs()
    private val internalRouter by injectRouterWithNavController<KegelTrainingInternalRouter>()
    /**
     * Looked up lazily from the activity's navHostFragment; with no activity, or if the lookup
     * throws, this is null, and the listener is then neither added nor removed.
     */
    private val navController by lazy {
        activity?.let {
            runCatching { Navigation.findNavController(it, R.id.navHostFragment) }
                .getOrNull()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            observe(showExerciseEvent) {
                // The event's pair supplies the destination's two arguments, first and second in
                // that order.
                internalRouter.navigate(KegelDestination.ShowDiscoverExercises(it.first, it.second))
            }
            observe(finishExerciseEvent) {
                internalRouter.navigate(KegelDestination.ExcellentJobScreen)
            }
            observe(goBackEvent) {
                dispatchBackPressed()
            }
        }
    }

    // Moves on to the next exercise whenever the step screen is reached
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.exerciseWithStepFragment) {
            viewModel.next()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The IntArray argument is passed to start as a List.
        viewModel.start(args.exercises.toList())
        // The listener is a property initialised when the fragment is built, so it already exists
        // here even though it is declared further down.
        navController?.addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onDetach() {
        // Removes the same listener instance that onAttach added, before the base detach runs.
        navController?.removeOnDestinationChangedListener(destinationChangedListener)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        viewModel.show()
    }
}

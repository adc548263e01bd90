/*
 * Screen shown after a workout. Tapping the main button asks the view model for the current
 * session number. The resulting event sends the internal router to the StartWorkout destination
 * with that number. The toolbar back button behaves like a system back press. At setup the
 * fragment also logs one analytics event for each new exercise name the view model posted when it
 * was created.
 */
package com.fensanix.kegel.screens.main.excellentjob

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmnetExcellentJobBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExcellentJobFragment : BaseFragment<FragmnetExcellentJobBinding>(FragmnetExcellentJobBinding::class.java) {

    private val viewModel by viewModel<ExcellentJobViewModel>()
    /**
     * The router is tied to this fragment's nav controller, so navigation stays inside the
     * training graph.
     */
    private val internalRouter by injectRouterWithNavController<KegelTrainingInternalRouter>()

    override fun setupView() {
        super.setupView()

        // Starts the next workout session
        binding.excellentJobButton.setOnClickListener {
            viewModel.startWorkoutSession()
        }

        binding.excellentJobToolbar.backButton.setOnClickListener {
            dispatchBackPressed()
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // This fires once per posted number, so each button tap causes one navigation.
        observe(viewModel.startSessionsEvent) { sessionId ->
            internalRouter.navigate(KegelDestination.StartWorkout(sessionId))
        }

        // An empty list logs nothing, and each name gets its own ExerciseLearned event.
        observe(viewModel.logDiscoveredExercises) { exercises ->
            exercises.forEach {
                log(AnalyticsData.ExerciseLearned("New Exercise Learned Shown", it))
            }
        }
    }
}

/*
 * Hosts the fitness workout screen. It applies a sanitized configuration to the base context,
 * inflates the view-binding layout edge to edge, and then collects navigation events from the
 * Koin-provided view model. A Finish event closes the activity.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.ActivityFitnessWorkoutBinding
import com.fensanix.kegel.extensions.adjustSystemBarsForOrientation
import com.fensanix.kegel.extensions.enableEdgeToEdge
import com.fensanix.kegel.extensions.withSanitizedConfiguration
import com.fensanix.kegel.feature.fitness.workout.presentation.activity.FitnessWorkoutActivityViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.activity.FitnessWorkoutActivityViewModel.NavigationEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FitnessWorkoutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFitnessWorkoutBinding
    private val fitnessWorkoutViewModel by viewModel<FitnessWorkoutActivityViewModel>()

    override fun attachBaseContext(newBase: Context?) {
        // If newBase is null, the safe call passes null straight through to super.
        super.attachBaseContext(newBase?.withSanitizedConfiguration())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityFitnessWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adjustSystemBarsForOrientation()

        val navigationEvent = fitnessWorkoutViewModel.navigationEvent

        // Collection runs while the lifecycle is at least CREATED, so it continues while the
        // activity is stopped in the background. A Finish emitted then still closes the screen,
        // and collection ends once the activity is destroyed.
        lifecycleScope.launch {
            navigationEvent
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { event -> handleNavigationEvent(event) }
        }
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
        // Finish is the only event this activity handles.
        when (event) {
            NavigationEvent.Finish -> {
                finish()
            }
        }
    }
}

/*
 * Hosts the stretching workout screen: it wraps the base context with a sanitized configuration,
 * lays out an edge-to-edge view-binding root, then closes itself when its Koin-provided view model
 * emits a Finish navigation event. Events are collected in lifecycleScope while the lifecycle is
 * at least CREATED.
 */
package com.fensanix.kegel.stretching.workout.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.ActivityStretchingWorkoutBinding
import com.fensanix.kegel.extensions.adjustSystemBarsForOrientation
import com.fensanix.kegel.extensions.enableEdgeToEdge
import com.fensanix.kegel.extensions.withSanitizedConfiguration
import com.fensanix.kegel.stretching.workout.presentation.activity.StretchingWorkoutActivityViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StretchingWorkoutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStretchingWorkoutBinding

    private val stretchingWorkoutViewModel: StretchingWorkoutActivityViewModel by viewModel()

    override fun attachBaseContext(newBase: Context?) {
        // The safe call passes a null base context to super unchanged instead of wrapping it.
        super.attachBaseContext(newBase?.withSanitizedConfiguration())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityStretchingWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adjustSystemBarsForOrientation()

        lifecycleScope.launch {
            stretchingWorkoutViewModel
                .navigationEvent
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect {
                    handleNavigationEvent(it)
                }
        }
    }

    private fun handleNavigationEvent(event: StretchingWorkoutActivityViewModel.NavigationEvent) {
        when (event) {
            // Finish is the only event handled, and it closes the activity.
            StretchingWorkoutActivityViewModel.NavigationEvent.Finish -> {
                finish()
            }
        }
    }
}

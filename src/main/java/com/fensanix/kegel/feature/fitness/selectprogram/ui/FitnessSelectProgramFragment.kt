/*
 * Shows a list of program levels the user can choose from and passes their choices to the view
 * model. The list is redrawn from the view model's viewState. The screen closes whenever
 * closeScreenEvent emits. Cancel closes the screen directly, while Done only asks the view model
 * to save.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.FragmentFitnessSelectProgramBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.fitness.common.ui.BaseFitnessScopeFragment
import com.fensanix.kegel.feature.fitness.selectprogram.presentation.FitnessSelectProgramViewModel
import com.fensanix.kegel.feature.fitness.selectprogram.presentation.model.FitnessSelectProgramUI
import com.fensanix.kegel.feature.fitness.selectprogram.ui.adapter.getFitnessSelectProgramAdapter
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class FitnessSelectProgramFragment :
    BaseFitnessScopeFragment<FragmentFitnessSelectProgramBinding>(
        FragmentFitnessSelectProgramBinding::class.java,
    ) {

    private val viewModel: FitnessSelectProgramViewModel by viewModel()
    /**
     * Created with the fragment, but the click lambda reads viewModel only when an item is tapped.
     */
    private val selectProgramAdapter = DelegatesAdapter<FitnessSelectProgramUI>(
        getFitnessSelectProgramAdapter {
            viewModel.selectLevel(it)
        }
    )

    override fun setupView() {
        super.setupView()
        setupToolbar()
        setupAdapter()
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            // Both flows are collected in the view lifecycle scope, so they pause below STARTED
            // and stop when the view is destroyed.
            viewState.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            ).onEach { state ->
                selectProgramAdapter.submitList(state.items)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            closeScreenEvent.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            ).onEach {
                navigateUp()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment comes back from the back stack.
        viewModel.onScreenCreated()
    }

    private fun setupToolbar() {
        with(binding.fitnessSelectProgramToolbar) {
            // Does not navigate here; the screen closes only when the view model emits
            // closeScreenEvent.
            doneButton.onClick {
                viewModel.saveCurrentProgram()
            }
            cancelButton.onClick {
                navigateUp()
            }
        }
    }

    private fun setupAdapter() {
        with(binding.fitnessSelectProgramRecyclerView) {
            adapter = selectProgramAdapter
            // Turns off item change animations, so selection updates redraw rows immediately.
            itemAnimator = null
        }
    }

}

/*
 * Shows the program picker, whose list is fed by the view model's state. Done asks the view model
 * to save, cancel leaves, and any close event from the view model navigates up. Both flows are
 * collected only while the view is at least STARTED.
 */
package com.fensanix.kegel.stretching.selectprogram.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.FragmentStretchingSelectProgramBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.stretching.common.ui.BaseStretchingScopeFragment
import com.fensanix.kegel.stretching.selectprogram.presentation.StretchingSelectProgramViewModel
import com.fensanix.kegel.stretching.selectprogram.presentation.model.StretchingSelectProgramUI
import com.fensanix.kegel.stretching.selectprogram.ui.adapter.getStretchingSelectProgramAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StretchingSelectProgramFragment : BaseStretchingScopeFragment<FragmentStretchingSelectProgramBinding>(FragmentStretchingSelectProgramBinding::class.java) {

    private val viewModel: StretchingSelectProgramViewModel by viewModel()

    /**
     * The row click callback forwards its value to viewModel.selectLevel; viewModel is resolved
     * only when first touched.
     */
    private val selectProgramAdapter: DelegatesAdapter<StretchingSelectProgramUI> = DelegatesAdapter(
        getStretchingSelectProgramAdapter(
            { viewModel.selectLevel(it) }
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onScreenCreated()
    }

    override fun setupView() {
        super.setupView()

        setupToolbar()

        setupAdapter()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Collection pauses below STARTED and restarts with a new collector when the view starts
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    selectProgramAdapter.submitList(it.items)
                }
        }
        // Any value from closeScreenEvent pops this screen; its content is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeScreenEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { navigateUp() }
        }
    }

    private fun setupToolbar() {
        binding.selectProgramToolbar.apply {
            doneButton.onClick {
                // This handler does not navigate; leaving after done happens only through
                // closeScreenEvent.
                viewModel.saveCurrentProgram()
            }

            cancelButton.onClick {
                // Cancel leaves without calling saveCurrentProgram.
                navigateUp()
            }
        }
    }

    private fun setupAdapter() {
        binding.selectProgramRecyclerView.apply {
            adapter = selectProgramAdapter
            // Null disables RecyclerView item animations, so rows change instantly when a new list
            // flips isSelected.
            itemAnimator = null
        }
    }
}

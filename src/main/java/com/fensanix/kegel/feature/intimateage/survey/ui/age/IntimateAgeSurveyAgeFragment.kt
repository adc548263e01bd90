/*
 * Shows the survey's age question as a Compose screen. The navigation arguments (source and
 * question id) are passed into a Koin-provided view model. The view model is told once the view is
 * created. View state is rendered through IntimateAgeSurveyAgeScreen, with user actions passed
 * straight to view model methods, and one-off events are collected and handed to handleEvent.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.age

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.IntimateAgeSurveyAgeViewModel
import com.fensanix.kegel.feature.intimateage.survey.ui.IntimateAgeBaseSurveyFragment
import com.fensanix.kegel.feature.intimateage.survey.ui.age.component.IntimateAgeSurveyAgeScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeSurveyAgeFragment : IntimateAgeBaseSurveyFragment() {
    private val args by navArgs<IntimateAgeSurveyAgeFragmentArgs>()
    /**
     * Created lazily on first access, so args is read only then; Koin parameters are positional,
     * so source and questionId must stay in this order.
     */
    private val viewModel: IntimateAgeSurveyAgeViewModel by viewModel {
        parametersOf(
            args.source,
            args.questionId,
        )
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment's view is rebuilt after
        // returning from the back stack.
        viewModel.onScreenOpened()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Collect events only while the view lifecycle is at least STARTED
        val lifecycleOwner = viewLifecycleOwner
        // Uses the view lifecycle scope so the collector is cancelled when the view is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Keeps the last emitted state for recomposition while collection is paused below STARTED.
        val state by viewModel.viewState.collectAsStateWithLifecycle()

        IntimateAgeSurveyAgeScreen(
            state = state,
            onBackClicked = viewModel::onBackClicked,
            onCloseClicked = viewModel::onCloseClicked,
            onAgeChanged = viewModel::onAgeChanged,
            onSubmitClicked = viewModel::onSubmitClicked,
        )
    }
}

/*
 * Shows one scale-type survey question. The view model is built from the navigation arguments'
 * source and question id, and it is told when the view opens. The Compose screen is drawn from its
 * view state and sends user actions back to it. One-off events are handled while the view is
 * visible.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.scale

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.feature.intimateage.survey.presentation.scale.IntimateAgeSurveyScaleViewModel
import com.fensanix.kegel.feature.intimateage.survey.ui.IntimateAgeBaseSurveyFragment
import com.fensanix.kegel.feature.intimateage.survey.ui.scale.component.IntimateAgeSurveyScaleScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeSurveyScaleFragment : IntimateAgeBaseSurveyFragment() {

    private val args: IntimateAgeSurveyScaleFragmentArgs by navArgs()
    /**
     * Koin passes source and questionId from the arguments on first access, so the view model must
     * not be read before the fragment has its arguments.
     */
    private val viewModel: IntimateAgeSurveyScaleViewModel by viewModel {
        parametersOf(args.source, args.questionId)
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun setupObservers() {
        super.setupObservers()
        val owner = viewLifecycleOwner
        // Collect events only while the view is at least started
        owner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs again each time the view is recreated, not just once per fragment.
        viewModel.onScreenOpened()
    }

    @Composable
    override fun ScreenContent() {

        // The screen recomposes whenever the view state changes.
        val state = viewModel.viewState.collectAsStateWithLifecycle().value

        IntimateAgeSurveyScaleScreen(
            state = state,
            onBackClicked = viewModel::onBackClicked,
            onCloseClicked = viewModel::onCloseClicked,
            onValueSelected = viewModel::onValueSelected,
            onSubmitClicked = viewModel::onSubmitClicked,
        )
    }
}

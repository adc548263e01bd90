/*
 * Hosts one survey question whose options are drawn with Compose, backed by a view model that Koin
 * builds from the navigation arguments source and questionId. User actions go straight to view
 * model methods. State returns through collectAsStateWithLifecycle, and one-off events are passed
 * to handleEvent.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.options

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
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.IntimateAgeSurveyOptionsViewModel
import com.fensanix.kegel.feature.intimateage.survey.ui.IntimateAgeBaseSurveyFragment
import com.fensanix.kegel.feature.intimateage.survey.ui.options.component.IntimateAgeSurveyOptionsScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeSurveyOptionsFragment : IntimateAgeBaseSurveyFragment() {

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val args: IntimateAgeSurveyOptionsFragmentArgs by navArgs()
    /**
     * The view model is resolved lazily, so args are read on first access. Koin passes
     * parametersOf values by position, so source must stay before questionId.
     */
    private val viewModel by viewModel<IntimateAgeSurveyOptionsViewModel> {
        parametersOf(args.source, args.questionId)
    }

    override fun setupObservers() {
        super.setupObservers()
        // The view lifecycle is captured once, so both the coroutine scope and the STARTED gate
        // stop when the view is destroyed, not the fragment.
        val lifecycleOwner = viewLifecycleOwner
        // Collect one-off events only while the view is at least started
        lifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        IntimateAgeSurveyOptionsScreen(
            state = viewState,
            onBackClicked = viewModel::onBackClicked,
            onCloseClicked = viewModel::onCloseClicked,
            onOptionSelected = viewModel::onOptionSelected,
            onSubmitClicked = viewModel::onSubmitClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when the view is rebuilt after returning
        // from the back stack.
        viewModel.onScreenOpened()
    }
}

/*
 * Shows the intimate-age survey answer screen and moves on to the take-measurement step when its
 * view model asks. The navigation argument `source` is handed to the view model at creation and
 * passed again to the next destination. The view model is told each time the view is created.
 * Continue clicks from the composable go only to the view model. Navigation happens only when the
 * view model emits `Continue` on its event flow, which this fragment collects.
 */
package com.fensanix.kegel.feature.intimateage.surveyanswer.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.surveyanswer.presentation.IntimateAgeSurveyAnswerViewModel
import com.fensanix.kegel.feature.intimateage.surveyanswer.presentation.model.IntimateAgeSurveyAnswerEvent
import com.fensanix.kegel.feature.intimateage.surveyanswer.ui.component.IntimateAgeSurveyAnswerScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeSurveyAnswerFragment : BaseComposeFragment() {
    private val args: IntimateAgeSurveyAnswerFragmentArgs by navArgs()

    /**
     * The view model gets `args.source` as a Koin parameter, so the navigation arguments are first
     * read when `viewModel` is first accessed.
     */
    private val viewModel: IntimateAgeSurveyAnswerViewModel by viewModel {
        parametersOf(args.source)
    }

    private val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()

    override val edgeToEdgeConfig = EdgeToEdgeConfig.None
    override var isCanBackPress = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after `super.onViewCreated`, so it fires again whenever the fragment's view is
        // recreated, not only once per fragment instance.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        val event = viewModel.event
        // Keeping one owner means the collecting scope and the observed lifecycle are both tied to
        // this view, so collection ends when the view is destroyed.
        val lifecycleOwner = viewLifecycleOwner
        // Collect events only while the view lifecycle is at least STARTED
        lifecycleOwner.lifecycleScope.launch {
            event
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        IntimateAgeSurveyAnswerEvent.Continue -> {
                            internalRouter.navigate(
                                IntimateAgeDestination.TakeMeasurement(
                                    args.source,
                                ),
                            )
                        }
                    }
                }
        }
    }

    @Composable
    override fun ScreenContent() {
        // The screen gets only the click callback and never navigates by itself.
        IntimateAgeSurveyAnswerScreen(viewModel::onContinueClicked)
    }
}

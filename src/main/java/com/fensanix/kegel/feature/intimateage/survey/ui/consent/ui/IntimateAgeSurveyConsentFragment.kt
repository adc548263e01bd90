/*
 * Shows the intimate age survey consent screen as a Compose fragment. Screen callbacks go to the
 * view model, and the view model's one-off events come back as navigation. The entry point
 * argument is read lazily from the fragment arguments and passed to the view model through Koin
 * parameters. On agreement it is also forwarded to the survey answer destination.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.consent.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.IntimateAgeSurveyConsentViewModel
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.model.IntimateAgeSurveyConsentEvent
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.ui.component.IntimateAgeSurveyConsentScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeSurveyConsentFragment : BaseComposeFragment() {

    /**
     * The factory reads sourceArg, so creating the view model needs the fragment arguments to be
     * set already.
     */
    private val viewModel by viewModel<IntimateAgeSurveyConsentViewModel> {
        parametersOf(sourceArg)
    }

    private val internalRouter by injectRouterWithNavController<IntimateAgeInternalRouter>()
    private val externalRouter by injectRouterWithNavController<IntimateAgeExternalFeatureRouter>()

    /**
     * NONE skips locking, which holds only while this is read on the main thread, as the view
     * model factory and the event collector do here.
     */
    private val sourceArg by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = requireArguments()
        // The typed getParcelable overload is only available from API 33
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(KEY_SOURCE, IntimateAgeFeatureEntryPointArg::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(KEY_SOURCE) as? IntimateAgeFeatureEntryPointArg
        }
        // The safe cast above returns null for a value of another type, so a missing or mistyped
        // argument ends here with an IllegalArgumentException.
        requireNotNull(parcelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so it fires again when the fragment gets a new view after
        // coming back from the back stack.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Using the view lifecycle, not the fragment's, cancels this collector when the view is
        // destroyed, so a recreated view never has two collectors.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on the next start, so navigation never
            // runs while the fragment is stopped.
            viewModel.event.flowWithLifecycle(
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { event ->
                when (event) {
                    IntimateAgeSurveyConsentEvent.PrivacyPolicy -> {
                        externalRouter.openPrivacyPolicy()
                    }
                    IntimateAgeSurveyConsentEvent.Agree -> {
                        // The same entry point argument is passed on, so the answer screen knows
                        // where the feature was entered from.
                        internalRouter.navigate(IntimateAgeDestination.SurveyAnswer(sourceArg))
                    }
                    IntimateAgeSurveyConsentEvent.Close -> {
                        // Closing goes through the back press path, so it is handled the same way
                        // as the system back button.
                        dispatchBackPressed()
                    }
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()

        IntimateAgeSurveyConsentScreen(
            state = viewState,
            toggleConsent = viewModel::toggleConsent,
            onPrivacyPolicyClicked = viewModel::onPrivacyPolicyClicked,
            onAgreeClicked = viewModel::onAgreeClicked,
            onRootClicked = viewModel::close,
        )
    }

    companion object {
        const val TAG = "IntimateAgeSurveyConsentFragment"

        private const val KEY_SOURCE = "source"

        /**
         * Arguments are set before the fragment is attached, which sourceArg relies on.
         */
        fun newInstance(source: IntimateAgeFeatureEntryPointArg) = IntimateAgeSurveyConsentFragment().apply {
            arguments = source.toBundle()
        }
    }
}

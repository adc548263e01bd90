/*
 * Shows an agreement text in a Compose screen for the agreement type given in the navigation
 * arguments. The screen state is collected with the lifecycle, and its title and body are turned
 * into strings with the current context. Back presses are sent to back dispatch, while
 * screen-shown and email-link actions go to the view model. Email requests come back as events,
 * which setupObservers collects and handleEvent turns into a support email.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.screens.profile.settings.agreements.presentation.AgreementsViewModel
import com.fensanix.kegel.screens.profile.settings.agreements.presentation.model.AgreementsEvent
import com.fensanix.kegel.screens.profile.settings.agreements.ui.component.AgreementsScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AgreementsFragment : BaseComposeFragment() {

    override val edgeToEdgeConfig = EdgeToEdgeConfig.Top

    private val args: AgreementsFragmentArgs by navArgs()

    /**
     * The agreement type from the navigation arguments is passed into the view model as its
     * parameter.
     */
    private val viewModel: AgreementsViewModel by viewModel { parametersOf(args.agreementType) }

    @Composable
    override fun ScreenContent() {
        val context = LocalContext.current
        val viewState = viewModel.screenState.collectAsStateWithLifecycle()
        // Title and body are resolved with the composition's context each time the collected state
        // changes.
        val title = viewState.value.title.getString(context)
        val body = viewState.value.body.getString(context)
        AgreementsScreen(
            title = title,
            body = body,
            onBackClicked = ::dispatchBackPressed,
            onScreenLaunched = viewModel::onScreenShown,
            onEmailClick = { uri -> viewModel.onEmailClicked(uri.schemeSpecificPart) },
        )
    }

    override fun setupObservers() {
        super.setupObservers()
        // Using the view's lifecycle owner cancels this collector when the view is destroyed.
        val lifecycleOwner = viewLifecycleOwner
        // Collect events only while the view is at least STARTED
        lifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event -> handleEvent(event) }
        }
    }

    private fun handleEvent(event: AgreementsEvent) {
        when (event) {
            is AgreementsEvent.SendEmail -> requireContext().sendContactSupportEmail(event.address)
        }
    }
}

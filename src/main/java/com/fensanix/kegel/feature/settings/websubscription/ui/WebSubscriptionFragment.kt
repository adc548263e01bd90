/*
 * Shows the page at the agreement URL from the navigation arguments in a WebView and lets
 * WebSubscriptionViewModel drive the screen. Its view state picks the step: Initial configures and
 * loads the WebView, Loading shows the progress indicator and close button, and Ready reveals the
 * WebView. Payloads that page script sends through the bridge go to the view model. Its
 * CloseScreen event, also raised by the close button, pops the back stack. The state, event and
 * insets flows are each collected only while the view is at least STARTED.
 */
package com.fensanix.kegel.feature.settings.websubscription.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.common.web.bridge.KegelAndroidBridge
import com.fensanix.kegel.databinding.FragmentWebSubscriptionBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.extensions.show
import com.fensanix.kegel.feature.settings.websubscription.presentation.WebSubscriptionViewModel
import com.fensanix.kegel.feature.settings.websubscription.presentation.model.Event
import com.fensanix.kegel.feature.settings.websubscription.presentation.model.ScreenState
import com.fensanix.kegel.feature.settings.websubscription.presentation.model.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebSubscriptionFragment :
    BaseFragment<FragmentWebSubscriptionBinding>(FragmentWebSubscriptionBinding::class.java) {

    override var isCanBackPress: Boolean = false

    private val args: WebSubscriptionFragmentArgs by navArgs()
    /**
     * The view model gets the same agreement URL as a Koin parameter, so the navigation arguments
     * must be readable when viewModel is first accessed.
     */
    private val viewModel: WebSubscriptionViewModel by viewModel { parametersOf(args.agreementUrl) }
    /**
     * Every call from page script through this object is passed unchanged to handlePayload. The
     * object is only exposed to the page when setupWebView finds that communication is allowed.
     */
    private val bridge = KegelAndroidBridge {
        viewModel.handlePayload(it)
    }

    private val insetsSubscriber: InsetsSubscriber by inject()
    /**
     * Insets are applied by hand in subscribeInsets instead.
     */
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val webClient = object : WebViewClient() {
        // Returning true stops the WebView from loading the link, and false lets it navigate
        // normally. A null request gives the string "null", which is not a mailto link, so it
        // falls through to false.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            val url = request?.url.toString()

            // mailto links open the support e-mail composer instead of the web view
            return if (url.startsWith("mailto:")) {
                // substringAfterLast keeps only the text after the last "mailto:", so "mailto:abc"
                // yields "abc".
                requireContext().sendContactSupportEmail(url.substringAfterLast("mailto:"))
                true
            } else {
                false
            }
        }
    }

    override fun setupView() {
        super.setupView()

        subscribeInsets()
        binding.webSubscriptionCloseButton.onClick {
            viewModel.closeScreen()
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    handleViewState(state)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    handleEvent(event)
                }
        }
    }

    private fun handleViewState(state: ViewState) {
        when (val screenState = state.screenState) {
            is ScreenState.Initial -> setupWebView(screenState)
            is ScreenState.Loading -> showProgress()
            is ScreenState.Ready -> binding.webSubscriptionWebView.show()
        }
    }

    private fun setupWebView(state: ScreenState.Initial) {
        with(binding.webSubscriptionWebView) {
            // The client and settings are set before loadUrl so that the first navigation already
            // goes through the mailto interception.
            webViewClient = webClient
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            loadUrl(args.agreementUrl)

            // Without permission to communicate, the page still loads but no KegelAndroidBridge
            // object is registered.
            if (state.canWebViewCommunicate.not()) return
            addJavascriptInterface(bridge, "KegelAndroidBridge")
        }
    }

    private fun showProgress() {
        binding.webSubscriptionProgress.show()
        // The close button appears together with the progress indicator, so the user can leave
        // before the page is ready.
        binding.webSubscriptionCloseButton.show()
    }

    private fun handleEvent(event: Event) {
        when (event) {
            Event.CloseScreen -> navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first display.
        viewModel.onScreenShown()
    }

    override fun onStop() {
        super.onStop()
        // Each time the fragment stops, true is written under the result key on whichever back
        // stack entry is current at that moment. Readers of the key therefore get a flag, not
        // data.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            WEB_SUBSCRIPTION_CENTER_RESULT_KEY, true
        )
    }

    /**
     * Each emitted insets value resizes the status bar placeholder and sets the root's bottom
     * padding. Reassigning layoutParams makes the view lay out again with the new height.
     */
    private fun subscribeInsets(): Job = viewLifecycleOwner.lifecycleScope.launch {
        insetsSubscriber.insets
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { insets ->
                binding.webSubscriptionStatusBarPlaceholder.layoutParams =
                    binding.webSubscriptionStatusBarPlaceholder.layoutParams.apply {
                        height = insets.statusBar.height
                    }
                binding.root.updatePadding(
                    bottom = insets.navigationBar.height
                )
            }
    }

    companion object {

        const val WEB_SUBSCRIPTION_CENTER_RESULT_KEY =
            "WEB_SUBSCRIPTION_CENTER_RESULT_KEY"
    }
}

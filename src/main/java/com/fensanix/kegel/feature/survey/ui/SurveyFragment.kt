/*
 * Shows a survey page in a full-screen WebView and passes the page's messages to SurveyViewModel.
 * setupView configures the WebView and registers the bridge under the JavaScript name
 * "KegelAndroidBridge". setupObservers loads the survey HTML whenever the view state holds
 * Initialized data, and navigates up when the Close event arrives. After each page load, the
 * system bar heights are converted to CSS pixels and written into the page. On binding cleanup,
 * the custom client is swapped for a plain WebViewClient.
 */
package com.fensanix.kegel.feature.survey.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.common.web.bridge.KegelAndroidBridge
import com.fensanix.kegel.databinding.FragmentSurveyBinding
import com.fensanix.kegel.extensions.getColorInt
import com.fensanix.kegel.extensions.getSystemNavBarHeight
import com.fensanix.kegel.extensions.getSystemStatusBarHeight
import com.fensanix.kegel.feature.survey.presentation.SurveyViewModel
import com.fensanix.kegel.feature.survey.presentation.model.SurveyData
import com.fensanix.kegel.feature.survey.presentation.model.SurveyEvent
import com.fensanix.kegel.feature.survey.presentation.model.SurveyViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyFragment :
    BaseFragment<FragmentSurveyBinding>(FragmentSurveyBinding::class.java) {

    override var isCanBackPress: Boolean = false

    private val viewModel: SurveyViewModel by viewModel()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override val navbarState: NavBarState = NavBarState.Invisible

    /**
     * Each payload the page sends through the bridge goes unchanged to viewModel.handlePayload.
     * The lambda reads the lazily created viewModel only when it is invoked.
     */
    private val bridge = KegelAndroidBridge { payload ->
        viewModel.handlePayload(payload)
    }

    private val surveyWebViewClient = object : WebViewClient() {
        // Runs after every load, because a newly loaded document starts without the CSS variables
        // set on the previous one.
        override fun onPageFinished(view: WebView, url: String) {
            injectSafeAreaInsets()
        }
    }

    override fun setupView() {
        super.setupView()
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.surveyWebView) {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
            }
            webViewClient = surveyWebViewClient
            // Paints black behind the page so the view does not show its default background before
            // the content renders.
            setBackgroundColor(getColorInt(R.color.black))
            // Pages use this name for the global object they call. A WebView exposes added
            // interfaces only from the next page load, so this must run before the survey HTML is
            // loaded.
            addJavascriptInterface(bridge, "KegelAndroidBridge")
        }
    }

    // Exposes the system bar heights to the page as CSS variables.
    private fun injectSafeAreaInsets() {
        val statusBar = binding.root.getSystemStatusBarHeight().toCssPx(resources)
        val navBar = binding.root.getSystemNavBarHeight().toCssPx(resources)
        val js = """
            (function() {
                var r = document.documentElement.style;
                r.setProperty('--safe-top', '${statusBar}px');
                r.setProperty('--safe-bottom', '${navBar}px');
            })();
        """.trimIndent()
        binding.surveyWebView.evaluateJavascript(js, null)
    }

    /**
     * Converts physical pixels to density-independent CSS pixels, e.g. 72 at density 3.0 gives
     * 24.0. The Float then prints as "24.0px", which is still valid CSS.
     */
    private fun Int.toCssPx(resources: Resources): Float = this / resources.displayMetrics.density

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            val viewStateOwner = viewLifecycleOwner
            // View state is applied from CREATED, so data that arrives while the fragment is
            // stopped still loads. Each emission with Initialized data reloads the page.
            viewStateOwner.lifecycleScope.launch {
                viewState
                    .flowWithLifecycle(viewStateOwner.lifecycle, Lifecycle.State.CREATED)
                    .collect { viewState ->
                        handleViewState(viewState)
                    }
            }
            val eventOwner = viewLifecycleOwner
            // Events are handled only from STARTED, so navigation never runs while the fragment is
            // in the background.
            eventOwner.lifecycleScope.launch {
                surveyEvent
                    .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { event ->
                        handleEvent(event)
                    }
            }
        }
    }

    private fun handleViewState(viewState: SurveyViewState) {
        when (val surveyData = viewState.surveyData) {
            is SurveyData.Initialized -> {
                // Relative URLs in htmlContent resolve against baseUrl. A null history URL leaves
                // the history entry at its default.
                binding.surveyWebView.loadDataWithBaseURL(
                    surveyData.baseUrl,
                    surveyData.htmlContent,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            SurveyData.NotInitialized -> Unit
        }
    }

    private fun handleEvent(event: SurveyEvent) {
        when (event) {
            SurveyEvent.Close -> navigateUp()
        }
    }

    override fun onBindingCleanedUp(binding: FragmentSurveyBinding) {
        // Detaches surveyWebViewClient before super runs. A page that finishes loading after
        // cleanup then no longer triggers injectSafeAreaInsets, which reads the fragment's
        // binding.
        binding.surveyWebView.webViewClient = WebViewClient()
        super.onBindingCleanedUp(binding)
    }
}

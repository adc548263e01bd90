/*
 * Shows a web page whose address comes in as a navigation argument, with JavaScript enabled,
 * inside a WebView. A custom WebViewClient shows a toast on load errors and sends mailto links to
 * the support email helper instead of the WebView. When the fragment stops, it stores a true flag
 * in the saved state of the current back stack entry.
 */
package com.fensanix.kegel.screens.profile.websubscription

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentWebSubscriptionBinding
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.extensions.showToast

class WebSubscriptionFragment : BaseFragment<FragmentWebSubscriptionBinding>(
    FragmentWebSubscriptionBinding::class.java
) {

    companion object {
        const val WEB_SUBSCRIPTION_CENTER_RESULT_KEY = "WEB_SUBSCRIPTION_CENTER_RESULT_KEY"
    }

    /**
     * Resolved lazily from the fragment's arguments, so it is first read when setupView loads the
     * URL.
     */
    private val args by navArgs<WebSubscriptionFragmentArgs>()

    override fun setupView() {
        super.setupView()
        binding.webView.apply {
            // webClient is declared below, but property initializers run at construction, before
            // setupView, so it is already set here.
            webViewClient = webClient
            settings.javaScriptEnabled = true
            loadUrl(args.agreementUrl)
        }
    }

    override fun onStop() {
        super.onStop()
        // Writes to whichever entry the controller reports as current at stop time; a missing
        // entry or handle skips the write.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.set(WEB_SUBSCRIPTION_CENTER_RESULT_KEY, true)
    }

    /**
     * Shared by the one WebView set up in setupView.
     */
    private val webClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            showToast(getString(R.string.something_went_wrong))
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request gives the string "null", which is not a mailto link, so the WebView
            // loads it itself.
            val url = request?.url.toString()
            if (url.startsWith("mailto:").not()) return false
            // Passes only the text after the last "mailto:" prefix; returning true stops the
            // WebView from loading the link.
            sendContactSupportEmail(url.substringAfterLast("mailto:"))
            return true
        }
    }
}

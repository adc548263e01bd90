/*
 * Wires the AppsFlyer SDK into the app: startTracking initializes it with a conversion listener,
 * subscribes to deep links and starts it. Conversion results, or a failure, go to CaltaLia
 * together with the SDK uid read at construction. A successful first-launch conversion triggers a
 * fetch of the onboarding billing type. Deep links that carry a deep_link_sub5 value are published
 * as business events on the app scope. The SDK instance is obtained through the factory on every
 * use.
 */
package com.fensanix.kegel.framework.service

import android.content.Context
import com.fensanix.kegel.core.deeplink.domain.publisher.DeeplinkBusinessEventPublisher
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.repository.app.UserEventRepository
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppsFlyerServiceImpl(
    private val appsFlyerFactory: () -> AppsFlyerLib,
    private val context: Context,
    internal val userPurchaseRepository: UserPurchaseRepository,
    internal val userEventRepository: UserEventRepository,
    private val caltaLiaService: CaltaLiaService,
    internal val deeplinkBusinessEventPublisher: DeeplinkBusinessEventPublisher,
    private val dispatcherProvider: DispatcherProvider,
    private val appScope: CoroutineScope,
) : AppsFlyerService {

    /**
     * Calls the factory on each access; nothing here keeps the returned instance.
     */
    private val appsFlyer
        get() = appsFlyerFactory()

    /**
     * Read once at construction; the same uid goes with every CaltaLia attribution.
     */
    private val uid = appsFlyer.getAppsFlyerUID(context)

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            addAttributionToCaltaLia(conversionData)
            conversionData?.also { doOnConversionDataSuccess(it) }
        }

        // CaltaLia still gets the uid on failure, with null attribution data.
        override fun onConversionDataFail(errorMessage: String?) {
            addAttributionToCaltaLia()
        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) = Unit

        override fun onAttributionFailure(errorMessage: String?) = Unit
    }

    override fun startTracking() {
        appsFlyer.init(APPSFLYER_DEV_KEY, conversionListener, context)
        subscribeDeeplink()
        // The SDK starts after init and the deep link subscription.
        appsFlyer.start(context)
    }

    override fun updateId(id: String) {
        appsFlyer.setAppId(id)
    }

    private fun subscribeDeeplink() {
        appsFlyer.subscribeForDeepLink { deepLinkResult ->
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    // Only the deep_link_sub5 value is forwarded; a found link without it is
                    // dropped silently.
                    val deeplink = deepLinkResult.deepLink.getStringValue("deep_link_sub5") ?: return@subscribeForDeepLink
                    appScope.launch {
                        deeplinkBusinessEventPublisher.onDeeplinkReceived(deeplink)
                    }
                }
                DeepLinkResult.Status.NOT_FOUND, DeepLinkResult.Status.ERROR -> {}
            }
        }
    }

    private fun doOnConversionDataSuccess(conversionData: Map<String, Any>) {
        // Runs on the IO dispatcher in the app scope, so the listener callback returns without
        // waiting for the repositories.
        appScope.launch(dispatcherProvider.io) {
            // The flag must be a real Boolean: a missing key, or a value such as the string
            // "true", fails the cast and ends the coroutine.
            val isFirstTime = conversionData[IS_FIRST_TIME_LAUNCH_CONVERSION_KEY] as? Boolean ?: return@launch
            // Both the SDK flag and the local repository must agree that this is a first launch;
            // either one saying no skips the fetch.
            if (!isFirstTime || !userEventRepository.isFirstTimeLaunch()) return@launch
            userPurchaseRepository.fetchAndSaveOnboardingTestBillingType()
        }
    }

    private fun addAttributionToCaltaLia(data: Map<String, Any>? = null) {
        caltaLiaService.addAppsFlyerAttribution(data, uid)
    }
}

private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

private const val IS_FIRST_TIME_LAUNCH_CONVERSION_KEY = "is_first_launch"

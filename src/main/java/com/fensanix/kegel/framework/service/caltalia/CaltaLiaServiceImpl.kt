/*
 * Wraps the static Caltalia SDK. Building an instance starts the SDK, collects device identifiers,
 * checks the initial user id and attaches one listener object. Most calls are forwarded straight
 * to Caltalia, with SDK results turned into app types such as PurchaseResult or Boolean. SDK
 * events come back through that listener. User id changes are published to
 * UserIdUpdateEventPublisher on appScope and then passed to the callbacks stored by the
 * set...Listener methods, each of which keeps only its latest action.
 */
package com.fensanix.kegel.framework.service.caltalia

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventPublisher
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateSource
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.sentry.extensions.logIfInvalidUserId
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.framework.service.caltalia.mapper.map
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaAttributionData
import com.caltalia.sdk.CaltaliaAttributionProvider
import com.caltalia.sdk.CaltaliaListener
import com.caltalia.sdk.CaltaliaPurchasesRestoreResult
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaUser
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val API_KEY = "YOUR_CALTALIA_API_KEY"

class CaltaLiaServiceImpl(
    private val appsFlyerFactory: () -> AppsFlyerLib,
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val appScope: CoroutineScope,
    private val sentryReporter: SentryReporter,

    internal val userIdUpdateEventPublisher: UserIdUpdateEventPublisher,
) : CaltaLiaService {

    /**
     * Runs start() during construction, so the SDK is started as soon as an instance exists and
     * before any listener setter can be called.
     */
    init {
        start()
    }

    /**
     * Each slot holds at most one action. A later setter call replaces it, and events that arrive
     * while a slot is null are dropped.
     */
    private var onUserLoaded: (() -> Unit)? = null
    private var onProductsLoaded: ((List<ProductDetails>) -> Unit)? = null
    private var onUserIdChanged: ((String) -> Unit)? = null

    override val userId: String get() = Caltalia.userId()

    /**
     * A null subscription is not equal to true, so having no subscription reads as false.
     */
    override val isAutoRenewEnabled: Boolean get() = Caltalia.subscription()?.isAutoRenewEnabled == true

    override val hasActiveSubscription: Boolean get() = Caltalia.hasActiveSubscription()

    override fun refreshUserData() {
        Caltalia.refreshUserData()
    }

    override fun updateUserId(userId: String) {
        Caltalia.updateUserId(userId)
        // The id is forwarded first and then checked under the CaltaliaServiceUpdate source, which
        // keeps these reports apart from the start-up check in start().
        sentryReporter.logIfInvalidUserId(
            userId = userId,
            source = InvalidUserIdSource.CaltaliaServiceUpdate,
        )
    }

    /**
     * A null data map is sent as an empty map. The identifier handed to the SDK is the AppsFlyer
     * UID, obtained by calling appsFlyerFactory() on every invocation.
     */
    override fun addAppsFlyerAttribution(data: Map<String, Any>?, identifier: String?) {
        Caltalia.setAttribution(
            data = CaltaliaAttributionData(
                rawData = data ?: emptyMap()
            ),
            provider = CaltaliaAttributionProvider.APPSFLYER,
            identifier = appsFlyerFactory().getAppsFlyerUID(context)
        )
    }

    /**
     * The SDK result goes through the map() extension before it reaches onPurchaseResult, so
     * callers only ever see PurchaseResult.
     */
    override fun purchase(activity: Activity, productId: String, onPurchaseResult: (PurchaseResult) -> Unit) {
        Caltalia.purchase(
            activity = activity,
            productId = productId,
            callback = { result ->
                onPurchaseResult(result.map())
            }
        )
    }

    /**
     * Only a Success result reports true. Every other restore result reports false, and with a
     * null callback the result is discarded.
     */
    override fun restorePurchases(callback: ((Boolean) -> Unit)?) {
        Caltalia.restorePurchases { result ->
            callback?.invoke(result is CaltaliaPurchasesRestoreResult.Success)
        }
    }

    override fun grantPromotional(daysCount: Int, wasSubscriptionGrantedCallback: ((Boolean) -> Unit)?) {
        Caltalia.grantPromotional(
            daysCount = daysCount,
            productId = "",
        ) {
            // The SDK's Boolean outcome is passed through unchanged; a null callback discards it.
            wasSubscriptionGrantedCallback?.invoke(it)
        }
    }

    override fun setOnProductsLoadedListener(action: (List<ProductDetails>) -> Unit) {
        onProductsLoaded = action
    }

    override fun setOnUserLoadedListener(action: () -> Unit) {
        onUserLoaded = action
    }

    override fun setOnUserIdChangedListener(action: (String) -> Unit) {
        onUserIdChanged = action
    }

    /**
     * Starts the SDK with API_KEY, then collects device identifiers, then reads userId from the
     * started SDK for the CaltaliaServiceInit check, and attaches the listener last.
     */
    private fun start() {
        Caltalia.start(context, API_KEY)
        Caltalia.collectDeviceIdentifiers()

        sentryReporter.logIfInvalidUserId(
            userId = userId,
            source = InvalidUserIdSource.CaltaliaServiceInit
        )

        setupListener(Caltalia)
    }

    private fun setupListener(caltalia: Caltalia) {
        caltalia.setListener(
            caltaliaListener = object : CaltaliaListener {
                override fun userDidLoad(user: CaltaliaUser) {
                    // launch returns at once, so the publisher may handle the id after
                    // onUserLoaded() has already run. This path is tagged APP_HUD_RECOVERY, unlike
                    // the one in caltaliaDidChangeUserID.
                    appScope.launch {
                        userIdUpdateEventPublisher.onUseIdChanged(
                            userId = user.userId,
                            updateSource = UserIdUpdateSource.APP_HUD_RECOVERY
                        )
                    }
                    // This calls the private onUserLoaded() function below, not the nullable field
                    // of the same name.
                    onUserLoaded()
                }

                override fun caltaliaDidChangeUserID(userID: String) {
                    // Publishing is asynchronous here too, so onUserIdChanged may receive the id
                    // before the publisher has processed it.
                    appScope.launch {
                        userIdUpdateEventPublisher.onUseIdChanged(
                            userId = userID,
                            updateSource = UserIdUpdateSource.APP_HUD
                        )
                    }
                    onUserIdChanged?.invoke(userID)
                }

                override fun caltaliaDidReceivePurchase(purchase: Purchase) {
                }

                override fun caltaliaFetchProductDetails(details: List<ProductDetails>) {
                    // toList() hands the listener a separate list rather than the SDK's own
                    // instance.
                    onProductsLoaded?.invoke(details.toList())
                }

                override fun placementsDidFullyLoad(placements: List<CaltaliaPlacement>) {
                }
            }
        )
    }

    private fun onUserLoaded() {
        // The permission-group fetch starts on the IO dispatcher without being awaited, so the
        // registered user-loaded action can run before that fetch has finished.
        appScope.launch(dispatcherProvider.io) {
            Caltalia.fetchPermissionGroups()
        }
        onUserLoaded?.invoke()
    }
}

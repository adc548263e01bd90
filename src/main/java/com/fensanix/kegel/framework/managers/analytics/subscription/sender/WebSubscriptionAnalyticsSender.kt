/*
 * Reports web subscription info lookups to analytics as request, success and error events. Each
 * event is tagged with the injected source mapped to an analytics value. Request and error events
 * are logged directly from the calling thread. The success event is built asynchronously: it
 * launches on the injected scope with the IO dispatcher, reads the subscription and four addon
 * records, and logs only when all five are present. Error details are flattened into a JSON string
 * that is passed as the event's error message.
 */
package com.fensanix.kegel.framework.managers.analytics.subscription.sender

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionInfoError
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionInfoRequest
import com.fensanix.kegel.framework.managers.analytics.subscription.builder.createWebSubscriptionInfoSuccessEvent
import com.fensanix.kegel.framework.mappers.analytics.mapToAnalyticsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class WebSubscriptionAnalyticsSender(
    private val source: WebSubscriptionSource,
    private val analyticsLogger: AnalyticsLogger,
    private val webSubscriptionRepository: WebSubscriptionRepository,
    private val addonsRepository: AddonsRepository,
    private val scope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) {

    fun sendInfoRequestEvent() {
        analyticsLogger.log(
            eventWithData = WebSubscriptionInfoRequest(
                source = source.mapToAnalyticsSource(),
            ),
        )
    }

    /**
     * Returns at once; the event is logged later, or not at all if any lookup yields null.
     */
    fun sendInfoSuccessEvent() {
        scope.launch(dispatcherProvider.io) {
            // Each lookup runs in turn, and the first null ends the coroutine silently, so one
            // missing addon suppresses the whole event.
            val subscription = webSubscriptionRepository.getWebSubscriptionData() ?: return@launch
            val sexology = addonsRepository.getAddonSexologyData() ?: return@launch
            val meditations = addonsRepository.getAddonMeditationsData() ?: return@launch
            val stretching = addonsRepository.getAddonStretchingData() ?: return@launch
            val fitness = addonsRepository.getAddonFitnessData() ?: return@launch
            val event =
                createWebSubscriptionInfoSuccessEvent(
                    source = source,
                    isActive = subscription.isActive,
                    userEmail = subscription.userEmail.toString(),
                    expiredAt = subscription.expiredAt,
                    isAutoRenewal = subscription.autorenewal,
                    sexologyData = sexology,
                    meditationsData = meditations,
                    stretchingData = stretching,
                    fitnessData = fitness,
                    funnelState = subscription.funnelState,
                )
            analyticsLogger.log(eventWithData = event)
        }
    }

    fun sendInfoErrorEvent(failure: Failure) {
        // Only a ResponseFailure carries a status code and error body; for any other failure both
        // stay null and their keys are omitted.
        val responseFailure = failure as? ResponseFailure
        // simpleName is null for anonymous classes, which ends up as a JSON null under "failure
        // name".
        val result = failure::class.simpleName.convertToAnalyticsJsonString(
            errorMessage = failure.throwable?.message,
            statusCode = responseFailure?.statusCode,
            errorBody = responseFailure?.errorBody,
        )

        analyticsLogger.log(
            WebSubscriptionInfoError(
                source = source.mapToAnalyticsSource(),
                errorMessage = result,
            ),
        )
    }

    /**
     * Example: a ResponseFailure with status 404 and body "x" gives {"failure
     * name":"ResponseFailure","failure message":...,"status code":404,"error body":"x"}; a null
     * message is written as JSON null rather than left out.
     */
    private fun String?.convertToAnalyticsJsonString(
        errorMessage: String?,
        statusCode: Int?,
        errorBody: String?,
    ) = buildJsonObject {
        put("failure name", JsonPrimitive(this@convertToAnalyticsJsonString))
        put("failure message", JsonPrimitive(errorMessage))
        statusCode?.let {
            put("status code", JsonPrimitive(it))
        }
        errorBody?.let {
            put("error body", JsonPrimitive(it))
        }
    }.toString()
}

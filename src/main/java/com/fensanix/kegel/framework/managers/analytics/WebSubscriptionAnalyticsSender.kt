/*
 * Turns web subscription outcomes into analytics events and hands each one to AnalyticsLogger.
 * Every public method tags its event with the injected source, converted through
 * mapToAnalyticsSource. Info and sync failures are flattened into one JSON string holding the
 * failure class name and throwable message. For a ResponseFailure, that string also holds the
 * status code and error body. Info success turns each addon into its own JSON string. The class
 * holds no state beyond its constructor dependencies, so its methods can be called in any order.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.extensions.formatUnixTimestamp
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.addons.domain.model.AddonFitness
import com.fensanix.kegel.feature.addons.domain.model.AddonMeditations
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import com.fensanix.kegel.feature.addons.domain.model.AddonStretching
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.mappers.analytics.mapToAnalyticsSource
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class WebSubscriptionAnalyticsSender(
    private val source: WebSubscriptionSource,
    private val analyticsLogger: AnalyticsLogger,
) {

    /**
     * Collapses an accessibility state into one string. The all-available and none-available cases
     * get fixed labels; the partial case uses the toString of availableIds. The trailing toString
     * is needed because the when branches share no string type.
     */
    private fun checkFullAccess(data: AddonDataAccessibility) = when (data) {
        is AddonDataAccessibility.AllUnavailable -> "none"
        is AddonDataAccessibility.AllAvailable -> "full access"
        is AddonDataAccessibility.PartiallyAvailable -> data.availableIds
    }.toString()

    /**
     * Fitness and stretching report only the active flag and the start and expiry times.
     * Meditations and sexology also add accessibility fields through checkFullAccess.
     */
    private fun convertFitnessToAnalytics(addonFitness: AddonFitness) = buildJsonObject {
        put("active", addonFitness.isActive)
        put("expired_at", addonFitness.expiredAt.formatUnixTimestamp())
        put("started_at", addonFitness.startedAt.formatUnixTimestamp())
    }.toString()

    private fun convertMeditationsToAnalytics(addonMeditations: AddonMeditations) =
        buildJsonObject {
            put("active", addonMeditations.isActive)
            put("expired_at", addonMeditations.expiredAt.formatUnixTimestamp())
            put("started_at", addonMeditations.startedAt.formatUnixTimestamp())
            put("accessible_categories", checkFullAccess(addonMeditations.accessibleMeditation))
        }.toString()

    private fun convertSexologyToAnalytics(addonSexology: AddonSexology) = buildJsonObject {
        put("active", addonSexology.isActive)
        put("expired_at", addonSexology.expiredAt.formatUnixTimestamp())
        put("started_at", addonSexology.startedAt.formatUnixTimestamp())
        // Categories and courses are checked separately, so one sexology addon can report full
        // access for one and partial access for the other.
        put("accessible_categories", checkFullAccess(addonSexology.accessibleCategories))
        put("accessible_courses", checkFullAccess(addonSexology.accessibleCourses))
    }.toString()

    private fun convertStretchingToAnalytics(addonStretching: AddonStretching) =
        buildJsonObject {
            put("active", addonStretching.isActive)
            put("expired_at", addonStretching.expiredAt.formatUnixTimestamp())
            put("started_at", addonStretching.startedAt.formatUnixTimestamp())
        }.toString()

    /**
     * A null name or message is still written, as a JSON null value. A null status code or error
     * body drops its key entirely. For example, a ResponseFailure with status 404 and a body
     * yields four keys, while any other failure yields two.
     */
    private fun convertToAnalyticsJsonString(
        failureName: String?,
        failureMessage: String?,
        statusCode: Int?,
        errorBody: String?
    ) = buildJsonObject {
        put("failure name", failureName)
        put("failure message", failureMessage)
        statusCode?.let {
            put("status code", it)
        }
        errorBody?.let {
            put("error body", it)
        }
    }.toString()

    fun sendInfoErrorEvent(failure: Failure) {
        // Casting once means failures that are not response failures pass null for both status
        // code and body, so those keys are left out.
        val responseFailure = failure as? ResponseFailure
        val jsonString = convertToAnalyticsJsonString(
            failureName = failure::class.simpleName,
            failureMessage = failure.throwable?.message,
            statusCode = responseFailure?.statusCode,
            errorBody = responseFailure?.errorBody,
        )

        analyticsLogger.log(
            WebSubscriptionInfoError(
                subscriptionSource = source.mapToAnalyticsSource(),
                errorDetails = jsonString
            )
        )
    }

    fun sendInfoRequestEvent() {
        analyticsLogger.log(
            WebSubscriptionInfoRequest(source.mapToAnalyticsSource())
        )
    }

    fun sendInfoSuccessEvent(
        isActive: Boolean,
        userEmail: String?,
        expiredAt: Long?,
        sexologyData: AddonSexology,
        meditationsData: AddonMeditations,
        stretchingData: AddonStretching,
        fitnessData: AddonFitness,
    ) {
        // The email and expiry are nullable and are turned into strings with toString. A missing
        // value is therefore logged as the text "null" rather than left out.
        analyticsLogger.log(
            WebSubscriptionInfoSuccess(
                subscriptionSource = source.mapToAnalyticsSource(),
                hasAccess = isActive,
                userEmail = userEmail.toString(),
                expireDate = expiredAt?.formatUnixTimestamp().toString(),
                sexologyInfo = convertSexologyToAnalytics(sexologyData),
                meditationInfo = convertMeditationsToAnalytics(meditationsData),
                stretchingInfo = convertStretchingToAnalytics(stretchingData),
                fitnessInfo = convertFitnessToAnalytics(fitnessData),
            )
        )
    }

    /**
     * Builds the same failure JSON as sendInfoErrorEvent, but logs it under the sync error event
     * type.
     */
    fun sendSyncErrorEvent(failure: Failure) {
        val jsonString = convertToAnalyticsJsonString(
            failureName = failure::class.simpleName,
            failureMessage = failure.throwable?.message,
            statusCode = (failure as? ResponseFailure)?.statusCode,
            errorBody = (failure as? ResponseFailure)?.errorBody,
        )

        analyticsLogger.log(
            WebSyncSubscriptionError(
                subscriptionSource = source.mapToAnalyticsSource(),
                errorDetails = jsonString
            )
        )
    }

    fun sendSyncRequestEvent(userId: String) {
        analyticsLogger.log(
            WebSyncSubscriptionRequest(
                subscriptionSource = source.mapToAnalyticsSource(),
                userId = userId
            )
        )
    }

    fun sendSyncSuccessEvent(
        userEmail: String?,
        userId: String?,
        isActive: Boolean?,
    ) {
        // Unlike the info success event, isActive stays nullable here. The email and user id
        // become the text "null" when they are absent.
        analyticsLogger.log(
            WebSyncSubscriptionSuccess(
                subscriptionSource = source.mapToAnalyticsSource(),
                userEmail = userEmail.toString(),
                userId = userId.toString(),
                isActive = isActive,
            )
        )
    }
}

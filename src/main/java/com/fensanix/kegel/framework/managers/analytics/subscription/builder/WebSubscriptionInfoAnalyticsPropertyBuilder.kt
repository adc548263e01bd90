/*
 * Builds the WebSubscriptionInfoSuccess analytics payload from web subscription state. Top-level
 * fields are turned into strings, and each of the four addons is mapped by its own private
 * extension into a nested info object. Timestamps are formatted with formatUnixTimestamp, and
 * checkFullAccess reduces each access list to a label or to an array of ids.
 */
package com.fensanix.kegel.framework.managers.analytics.subscription.builder

import com.fensanix.kegel.extensions.formatUnixTimestamp
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.addons.domain.model.AddonFitness
import com.fensanix.kegel.feature.addons.domain.model.AddonMeditations
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import com.fensanix.kegel.feature.addons.domain.model.AddonStretching
import com.fensanix.kegel.feature.addons.domain.model.WebSubscriptionFunnelState
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionInfoFitness
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionInfoMeditations
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionInfoSexology
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionInfoStretching
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionInfoSuccess
import com.fensanix.kegel.framework.mappers.analytics.mapToAnalyticsSource
import org.json.JSONArray

/**
 * Null inputs become text: a null userEmail or expiredAt is sent as the string "null" through
 * Any?.toString, a null funnelState is sent as "not set", and any other funnelState is sent as its
 * lowercased enum name.
 */
fun createWebSubscriptionInfoSuccessEvent(
    source: WebSubscriptionSource,
    isActive: Boolean,
    userEmail: String?,
    expiredAt: Long?,
    isAutoRenewal: Boolean,
    sexologyData: AddonSexology,
    meditationsData: AddonMeditations,
    stretchingData: AddonStretching,
    fitnessData: AddonFitness,
    funnelState: WebSubscriptionFunnelState?
): WebSubscriptionInfoSuccess =
    WebSubscriptionInfoSuccess(
        source = source.mapToAnalyticsSource(),
        isActive = isActive,
        email = userEmail.toString(),
        expiredAt = expiredAt?.formatUnixTimestamp().toString(),
        isAutoRenewal = isAutoRenewal,
        sexologyData = sexologyData.getSexologyEvent(),
        meditationsData = meditationsData.getMeditationsEvent(),
        stretchingData = stretchingData.getStretchingEvent(),
        fitnessData = fitnessData.getFitnessEvent(),
        funnelState = funnelState?.name?.lowercase() ?: "not set"
    )

/**
 * Each addon mapper copies isActive and formats both timestamps; only sexology and meditations
 * also report access data through checkFullAccess.
 */
private fun AddonSexology.getSexologyEvent(): WebSubscriptionInfoSexology =
    WebSubscriptionInfoSexology(
        isActive = this.isActive,
        startedAt = this.startedAt.formatUnixTimestamp(),
        expiredAt = this.expiredAt.formatUnixTimestamp(),
        accessibleCategories = this.accessibleCategories.checkFullAccess(),
        accessibleCourses = this.accessibleCourses.checkFullAccess()
    )

private fun AddonMeditations.getMeditationsEvent(): WebSubscriptionInfoMeditations =
    WebSubscriptionInfoMeditations(
        isActive = this.isActive,
        startedAt = this.startedAt.formatUnixTimestamp(),
        expiredAt = this.expiredAt.formatUnixTimestamp(),
        accessibleMeditation = this.accessibleMeditation.checkFullAccess()
    )

private fun AddonStretching.getStretchingEvent(): WebSubscriptionInfoStretching =
    WebSubscriptionInfoStretching(
        isActive = this.isActive,
        startedAt = this.startedAt.formatUnixTimestamp(),
        expiredAt = this.expiredAt.formatUnixTimestamp()
    )

private fun AddonFitness.getFitnessEvent(): WebSubscriptionInfoFitness =
    WebSubscriptionInfoFitness(
        isActive = this.isActive,
        startedAt = this.startedAt.formatUnixTimestamp(),
        expiredAt = this.expiredAt.formatUnixTimestamp()
    )

/**
 * Returns Any because the result is either a String label or a JSONArray: AllUnavailable maps to
 * "none" and AllAvailable maps to "full access".
 */
private fun AddonDataAccessibility.checkFullAccess(): Any = when (this) {
    is AddonDataAccessibility.AllUnavailable -> "none"
    is AddonDataAccessibility.AllAvailable -> "full access"
    is AddonDataAccessibility.PartiallyAvailable -> JSONArray().apply {
        // Each id is stored as a JSON integer through toInt, so ids 3 and 7 give [3,7], and an
        // empty availableIds gives [].
        availableIds.forEach { put(it.toInt()) }
    }
}

/*
 * Turns a decoded subscription-info response into the app's AddonsData: the top-level web
 * subscription fields plus one data object for each of the four addons. Each addon goes through
 * its own private extension. Every Double timestamp passes through one shared conversion. Optional
 * values that are absent stay null and get no defaults.
 */
package com.fensanix.kegel.feature.addons.data.api.mapper

import com.fensanix.kegel.extensions.convertToLocalZoneMilliseconds
import com.fensanix.kegel.extensions.secondsToMillis
import com.fensanix.kegel.feature.addons.data.api.response.Fitness
import com.fensanix.kegel.feature.addons.data.api.response.Funnel
import com.fensanix.kegel.feature.addons.data.api.response.Meditation
import com.fensanix.kegel.feature.addons.data.api.response.Sexology
import com.fensanix.kegel.feature.addons.data.api.response.Stretching
import com.fensanix.kegel.feature.addons.data.api.response.SubInfoResponse
import com.fensanix.kegel.feature.addons.data.model.AddonFitnessData
import com.fensanix.kegel.feature.addons.data.model.AddonMeditationsData
import com.fensanix.kegel.feature.addons.data.model.AddonSexologyData
import com.fensanix.kegel.feature.addons.data.model.AddonStretchingData
import com.fensanix.kegel.feature.addons.data.model.AddonsData
import com.fensanix.kegel.feature.addons.data.model.FunnelStateData
import com.fensanix.kegel.feature.addons.data.model.WebSubscriptionData

/**
 * Public entry point. It reads the four addons from response.addons directly, so only the
 * timestamps and the funnel may be null here.
 */
fun mapResponseToAddonsData(response: SubInfoResponse): AddonsData {
    return AddonsData(
        webSubscription = response.toWebSubscription(),
        sexologyData = response.addons.sexology.toSexologyData(),
        meditationsData = response.addons.meditation.toMeditationsData(),
        stretchingData = response.addons.stretching.toStretchingData(),
        fitnessData = response.addons.fitness.toFitnessData(),
    )
}

/**
 * expiredAt, startedAt and funnel use safe calls, so a missing value maps to null instead of
 * failing. The other fields pass through unchanged.
 */
private fun SubInfoResponse.toWebSubscription() = WebSubscriptionData(
    isActive = isActive,
    userEmail = this.userEmail,
    expiredAt = this.expiredAt?.convertToZonedTimeMillis(),
    startedAt = this.startedAt?.convertToZonedTimeMillis(),
    webUserUuid = this.webUserUuid,
    autorenewal = this.autorenewal,
    funnelState = this.funnel?.toFunnelStateData(),
    goal = this.goal,
    level = this.level,
)

/**
 * Sexology and Meditation also pass their access lists through as they are, while Stretching and
 * Fitness carry only the active flag and the two times.
 */
private fun Sexology.toSexologyData() = AddonSexologyData(
    accessibleCategories = this.accessibleCategories,
    accessibleCourses = this.accessibleCourses,
    isActive = this.isActive,
    expiredAt = this.expiredAt?.convertToZonedTimeMillis(),
    startedAt = this.startedAt?.convertToZonedTimeMillis(),
)

private fun Meditation.toMeditationsData() = AddonMeditationsData(
    accessibleMeditation = this.accessibleMeditation,
    isActive = this.isActive,
    expiredAt = this.expiredAt?.convertToZonedTimeMillis(),
    startedAt = this.startedAt?.convertToZonedTimeMillis()
)

private fun Stretching.toStretchingData() = AddonStretchingData(
    isActive = this.isActive,
    expiredAt = this.expiredAt?.convertToZonedTimeMillis(),
    startedAt = this.startedAt?.convertToZonedTimeMillis()
)

private fun Fitness.toFitnessData() = AddonFitnessData(
    isActive = this.isActive,
    expiredAt = this.expiredAt?.convertToZonedTimeMillis(),
    startedAt = this.startedAt?.convertToZonedTimeMillis()
)

/**
 * The value is truncated toward zero before the zone step, so 12.9 becomes 12 and the fraction is
 * lost. secondsToMillis runs last, on the already adjusted whole value.
 */
private fun Double.convertToZonedTimeMillis() =
    this
        .toLong()
        .convertToLocalZoneMilliseconds()
        .secondsToMillis()

/**
 * The when has no else branch, so a new Funnel case will not compile until it gets a
 * FunnelStateData match here.
 */
private fun Funnel.toFunnelStateData(): FunnelStateData = when (this) {
    Funnel.Kegel -> FunnelStateData.Kegel
    Funnel.Mental -> FunnelStateData.Mental
}

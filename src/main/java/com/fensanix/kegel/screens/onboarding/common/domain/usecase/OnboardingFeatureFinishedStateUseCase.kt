/*
 * Marks onboarding as finished for each entry point and announces the outcome on the event broker.
 * Every update stores the finished flag through the repository before publishing, so subscribers
 * get the event only after the flag is saved. Most paths publish Finished, but
 * updateOnboardingStateAsFinishedFromNoSubs and ensureOnboardingStateAsFinishedFromOnboarding
 * publish Interrupted while still storing true.
 */
package com.fensanix.kegel.screens.onboarding.common.domain.usecase

import com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository.OnboardingFeatureRepository

class OnboardingFeatureFinishedStateUseCase(
    private val repository: OnboardingFeatureRepository,
    private val publisher: OnboardingBusinessEventPublisher,
) {

    suspend fun isOnboardingFinished(): Boolean {
        return repository.isOnboardingFinished()
    }

    suspend fun updateOnboardingStateAsFinishedFromBilling() {
        setOnboardingAsFinished()
        publisher.onOnboardingFinished()
    }

    suspend fun updateOnboardingStateAsFinishedFromOnboardingVideo() {
        setOnboardingAsFinished()
        publisher.onOnboardingFinished()
    }

    suspend fun updateOnboardingStateAsFinishedFromSelectGoal() {
        setOnboardingAsFinished()
        publisher.onOnboardingFinished()
    }

    suspend fun updateOnboardingStateAsFinishedFromNoSubsFinished() {
        setOnboardingAsFinished()
        publisher.onOnboardingFinished()
    }

    suspend fun updateOnboardingStateAsFinishedFromNoSubs() {
        setOnboardingAsFinished()
        publisher.onOnboardingInterrupted()
    }

    suspend fun ensureOnboardingStateAsFinishedFromOnboarding() {
        // Goes through the synchronous setter, which writes storage first and then blocks on the
        // cache write.
        repository.setOnboardingFinishedStateSync(true)
        publisher.onOnboardingInterrupted()
    }

    private suspend fun setOnboardingAsFinished() {
        repository.setOnboardingFinishedState(true)
    }
}

/*
 * Combines business events from the workout progress, onboarding and survey subscribers into one
 * stream of signals. Each event becomes Unit, so collectors learn only that something happened,
 * not which source or event it was.
 */
package com.fensanix.kegel.core.app.framework

import com.fensanix.kegel.core.onboarding.domain.OnboardingBusinessEventSubscriber
import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent
import com.fensanix.kegel.core.progress.domain.subscriber.WorkoutProgressBusinessEventSubscriber
import com.fensanix.kegel.core.survey.domain.subscriber.SurveyBusinessEventSubscriber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class NavigationBusinessEventAggregatorImpl(
    private val workoutProgressBusinessEventSubscriber: WorkoutProgressBusinessEventSubscriber,
    private val onboardingBusinessEventSubscriber: OnboardingBusinessEventSubscriber,
    private val surveyBusinessEventSubscriber: SurveyBusinessEventSubscriber
) : NavigationBusinessEventAggregator {

    override fun observe(): Flow<Unit> {
        // merge collects all three sources at once and emits in arrival order. From onboarding,
        // only Finished passes the filter; any other onboarding event emits nothing.
        return merge(
            workoutProgressBusinessEventSubscriber.event.map { },
            onboardingBusinessEventSubscriber.event
                .filter { it == OnboardingBusinessEvent.Finished }
                .map { },
            surveyBusinessEventSubscriber.event.map { }
        )
    }
}

/*
 * Ties navigation to the survey flow. A destination listener starts survey data validation when
 * the user reaches a whitelisted screen. A collector of show events then re-checks the current
 * screen and publishes that a survey is ready. Both share the isProcessing flag, so only one
 * validation starts between show events; nothing happens until initialize() has run, and all work
 * runs in activityScope.
 */
package com.fensanix.kegel.core.survey.framework.controller

import androidx.navigation.NavController
import com.fensanix.kegel.core.survey.domain.SurveyShowTracker
import com.fensanix.kegel.core.survey.domain.usecase.ValidateSurveyDataUseCase
import com.fensanix.kegel.core.survey.framework.SurveyWhiteListChecker
import com.fensanix.kegel.feature.survey.common.domain.publisher.SurveyBusinessEventPublisher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SurveyWhiteListControllerImpl(
    private val navController: NavController,
    private val surveyWhiteListChecker: SurveyWhiteListChecker,
    private val surveyBusinessEventPublisher: SurveyBusinessEventPublisher,
    private val surveyShowTracker: SurveyShowTracker,
    private val validateSurveyDataUseCase: ValidateSurveyDataUseCase,
    private val activityScope: CoroutineScope,
) : SurveyWhiteListController {
    // Blocks further validation until the next show event is received.
    private var isProcessing = false

    /**
     * Android calls this on each navigation, and once right away for the current destination when
     * it is added. Example: reaching planFragment with the flag clear sets the flag and launches
     * one validation; moving on to profileFragment before a show event launches nothing more.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (surveyWhiteListChecker.isInSurveyWhitelist(destination.id)) {
                if (!isProcessing) {
                    isProcessing = true
                    activityScope.launch {
                        validateSurveyDataUseCase(false)
                    }
                }
            }
        }

    /**
     * The collector runs until activityScope is cancelled, and nothing here removes the listener.
     */
    override fun initialize() {
        setupDestinationChangedListener()
        subscribeToShowEvent()
    }

    private fun setupDestinationChangedListener() {
        navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    private fun subscribeToShowEvent() {
        activityScope.launch {
            surveyShowTracker.event.collect {
                isProcessing = false
                // The user may have left the screen since validation started, so the current
                // destination is checked again; with no current destination nothing is published,
                // although the flag is already cleared.
                val currentDestination = navController.currentDestination ?: return@collect
                if (surveyWhiteListChecker.isInSurveyWhitelist(currentDestination.id)) {
                    surveyBusinessEventPublisher.onSurveyReadyToShow()
                }
            }
        }
    }
}

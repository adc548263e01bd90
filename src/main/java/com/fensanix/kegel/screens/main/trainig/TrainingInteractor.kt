/*
 * Builds one callback for interaction events on the Kegel training screen. Each event is first
 * offered to the caller's handle lambda, and the built-in routing runs only when handle returns
 * false. The external router opens other features: billing, difficulty level, reminders and the
 * progress tracker. The internal router moves between training destinations.
 */
package com.fensanix.kegel.screens.main.trainig

import com.fensanix.kegel.R
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination

fun getKegelInteractionHandler(
    externalRouter: KegelTrainingExternalFeatureRouter,
    internalRouter: KegelTrainingInternalRouter,
    handle: (KegelInteractionEvent) -> Boolean = { false },
): (KegelInteractionEvent) -> Unit {
    return { event ->
        val isHandle = handle.invoke(event)
        // A true result from handle means the caller has consumed the event, so none of the routes
        // below run.
        if (!isHandle) {
            when (event) {
                is KegelInteractionEvent.PremiumEvent -> {
                    externalRouter.openPremiumBannerBilling()
                }

                is KegelInteractionEvent.DifficultyEvent -> {
                    externalRouter.openChangeDifficultyLevel(event.level)
                }

                is KegelInteractionEvent.AllExercisesEvent -> internalRouter.navigate(
                    KegelDestination.AllExercisesScreen
                )

                is KegelInteractionEvent.AchievedCurrentGoalEvent -> {
                    // This branch and ExerciseTutorialEvent build the same tutorial destination
                    // from exerciseNameId, R.id.vibroTrainingsFragment and false.
                    internalRouter.navigate(
                        KegelDestination.KegelToExerciseTutorialScreen(
                            event.exerciseNameId,
                            R.id.vibroTrainingsFragment,
                            false,
                        )
                    )
                }

                is KegelInteractionEvent.ExerciseTutorialEvent -> {
                    internalRouter.navigate(
                        KegelDestination.KegelToExerciseTutorialScreen(
                            event.exerciseNameId,
                            R.id.vibroTrainingsFragment,
                            false,
                        )
                    )
                }

                is KegelInteractionEvent.ReminderEvent -> {
                    externalRouter.openWorkoutReminders()
                }

                KegelInteractionEvent.ProgressTrackerMain -> {
                    externalRouter.openProgressTrackerMain()
                }

                // ProgressTrackerMeasurement and any unlisted event go back to handle, and its
                // result is ignored here. With the default handle, which returns false, these
                // events do nothing.
                KegelInteractionEvent.ProgressTrackerMeasurement -> handle(event)
                else -> {
                    handle(event)
                }
            }
        }
    }
}

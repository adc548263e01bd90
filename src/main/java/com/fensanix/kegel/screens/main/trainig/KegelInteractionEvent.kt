/*
 * Closed set of interaction events: cases that need data carry one Int (exercise name id, session
 * number or level), the rest are singletons, so a when over them needs no else.
 */
package com.fensanix.kegel.screens.main.trainig

sealed class KegelInteractionEvent {
    class ExerciseTutorialEvent(val exerciseNameId: Int) : KegelInteractionEvent()
    class AchievedCurrentGoalEvent(val exerciseNameId: Int) : KegelInteractionEvent()
    object AllExercisesEvent : KegelInteractionEvent()
    class StartSessionEvent(val sessionNumber: Int) : KegelInteractionEvent()
    class DifficultyEvent(val level: Int) : KegelInteractionEvent()
    object ReminderEvent : KegelInteractionEvent()
    object PremiumEvent : KegelInteractionEvent()
    object ProgressTrackerMeasurement : KegelInteractionEvent()
    object ProgressTrackerMain : KegelInteractionEvent()
}

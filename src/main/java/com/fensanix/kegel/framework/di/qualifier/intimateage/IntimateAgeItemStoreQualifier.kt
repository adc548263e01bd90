/*
 * Defines a closed set of empty marker interfaces, one per stored item, so each item is told apart
 * by its type alone rather than by a string key.
 */
package com.fensanix.kegel.framework.di.qualifier.intimateage

/**
 * Being sealed, its direct subtypes must sit in this package and module; none declares members, so
 * only each subtype's identity carries meaning.
 */
sealed interface IntimateAgeItemStoreQualifier {
    interface UserAge : IntimateAgeItemStoreQualifier
    interface SurveyQuestions : IntimateAgeItemStoreQualifier
    interface ShouldResetRemoteProgress : IntimateAgeItemStoreQualifier
    interface SurveyCurrentQuestionId : IntimateAgeItemStoreQualifier
    interface SurveyAnswerState : IntimateAgeItemStoreQualifier
    interface MeasurementProgressResult : IntimateAgeItemStoreQualifier
    interface InfoVideoResponse : IntimateAgeItemStoreQualifier
    interface RecapData : IntimateAgeItemStoreQualifier
    interface RecountStateShown : IntimateAgeItemStoreQualifier
    interface RecapHighestShownStep : IntimateAgeItemStoreQualifier
    interface RecapHighestWatchedStep : IntimateAgeItemStoreQualifier
    interface ShouldShowAfterVibroTraining : IntimateAgeItemStoreQualifier
    interface ShouldShowDontWantToFindOut : IntimateAgeItemStoreQualifier
    interface ProgressStage : IntimateAgeItemStoreQualifier
    interface DataSyncState : IntimateAgeItemStoreQualifier
}

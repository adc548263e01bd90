package com.fensanix.kegel.feature.onboarding.domain.model

/**
 * The enum [OnboardingVideoType] represents types of onboarding video screens.
 */
enum class OnboardingVideoType {
    /**
     * Declaration order matches the asset file numbers 1 to 5.
     */
    FollowTrainingPlan,
    WorkOut,
    TrainingProperly,
    AchieveResults,
    EnjoyLoveLife
}

/*
 * Maps each onboarding video type to its presentation details: whether the video loops, and which
 * placeholder image and text resources the screen shows. Both functions are when expressions with
 * no else branch, so a new type does not compile until both handle it.
 */
package com.fensanix.kegel.feature.onboarding.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoScreenState

fun mapTypeToRepeating(type: OnboardingVideoType): Boolean = when (type) {
    OnboardingVideoType.FollowTrainingPlan,
    OnboardingVideoType.WorkOut,
    OnboardingVideoType.TrainingProperly,
    OnboardingVideoType.EnjoyLoveLife -> true
    // AchieveResults is the only type whose video plays once instead of looping.
    OnboardingVideoType.AchieveResults -> false
}

fun mapTypeToScreenState(type: OnboardingVideoType): OnboardingVideoScreenState = when (type) {
    OnboardingVideoType.FollowTrainingPlan -> OnboardingVideoScreenState.Simple(
        placeholderId = R.drawable.img_onboarding_video_placeholder_1,
        titleId = R.string.onb_headline3,
        subtitleId = R.string.onb_subhead3
    )
    OnboardingVideoType.WorkOut -> OnboardingVideoScreenState.Simple(
        placeholderId = R.drawable.img_onboarding_video_placeholder_2,
        titleId = R.string.onb_headline4,
        subtitleId = R.string.onb_subhead4
    )
    OnboardingVideoType.TrainingProperly -> OnboardingVideoScreenState.Simple(
        placeholderId = R.drawable.img_onboarding_video_placeholder_3,
        titleId = R.string.onb_headline5,
        subtitleId = R.string.onb_subhead5
    )
    // AchieveResults alone uses the Complex state, which carries two subtitles instead of one.
    OnboardingVideoType.AchieveResults -> OnboardingVideoScreenState.Complex(
        placeholderId = R.drawable.img_onboarding_video_placeholder_4,
        titleId = R.string.onb_headline6,
        subtitle1Id = R.string.onb_subhead6_1_android,
        subtitle2Id = R.string.onb_subhead6_2
    )
    OnboardingVideoType.EnjoyLoveLife -> OnboardingVideoScreenState.Simple(
        placeholderId = R.drawable.img_onboarding_video_placeholder_5,
        titleId = R.string.onb_headline7,
        subtitleId = R.string.onb_subhead7
    )
}

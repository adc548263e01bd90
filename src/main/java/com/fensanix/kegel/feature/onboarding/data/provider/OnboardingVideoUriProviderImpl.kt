/*
 * Maps each onboarding video type to a URI string under the app's bundled onboarding asset folder,
 * wrapped as a VideoUri. The class holds no state, so each call rebuilds the string from
 * constants. Only AchieveResults goes through a language subfolder, read from
 * AppConfig.languageCode on each call, so that URI follows the current language while the other
 * four are shared.
 */
package com.fensanix.kegel.feature.onboarding.data.provider

import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.domain.model.VideoUri

/**
 * The trailing slash matters because file names and the locale subfolder are appended by plain
 * concatenation.
 */
private const val ONBOARDING_VIDEO_PATH = "file:///android_asset/onboarding/"

private const val FIRST_ONBOARDING_VIDEO_FILE_NAME = "onboarding_video_1.mp4"
private const val SECOND_ONBOARDING_VIDEO_FILE_NAME = "onboarding_video_2.mp4"
private const val THIRD_ONBOARDING_VIDEO_FILE_NAME = "onboarding_video_3.mp4"
private const val FOURTH_ONBOARDING_VIDEO_FILE_NAME = "onboarding_video_4.mp4"
private const val FIFTH_ONBOARDING_VIDEO_FILE_NAME = "onboarding_video_5.mp4"

/**
 * Implementation of [OnboardingVideoUriProvider].
 */
internal class OnboardingVideoUriProviderImpl : OnboardingVideoUriProvider {

    /**
     * Return the path to the resource relative to the app's languageCode.
     */
    private fun getSubdirByLocale(): String = AppConfig.languageCode + "/"

    /**
     * Get video URI by [OnboardingVideoType].
     */
    override fun getVideoUriByType(type: OnboardingVideoType): VideoUri = VideoUri.of(
        uri = when (type) {
            OnboardingVideoType.FollowTrainingPlan -> ONBOARDING_VIDEO_PATH + FIRST_ONBOARDING_VIDEO_FILE_NAME
            OnboardingVideoType.WorkOut -> ONBOARDING_VIDEO_PATH + SECOND_ONBOARDING_VIDEO_FILE_NAME
            OnboardingVideoType.TrainingProperly -> ONBOARDING_VIDEO_PATH + THIRD_ONBOARDING_VIDEO_FILE_NAME
            OnboardingVideoType.AchieveResults -> ONBOARDING_VIDEO_PATH + getSubdirByLocale() + FOURTH_ONBOARDING_VIDEO_FILE_NAME
            OnboardingVideoType.EnjoyLoveLife -> ONBOARDING_VIDEO_PATH + FIFTH_ONBOARDING_VIDEO_FILE_NAME
        }
    )
}

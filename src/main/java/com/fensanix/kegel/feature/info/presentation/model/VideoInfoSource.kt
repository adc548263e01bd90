/*
 * Names each kind of video info content, with one constant per source.
 */
package com.fensanix.kegel.feature.info.presentation.model

enum class VideoInfoSource {
    Default,
    StretchingTutorial,
    StretchingHowItWorks,
    SexologyInfoStory,
    HowToFindRightMuscles,
    Meditations,
    IntimateAgeStory,
}

/*
 * Enum of three skip choices: partner, dislike, or another reason.
 */
package com.fensanix.kegel.screens.course.practice.info.presentation

enum class InfoPopUpUIEvent{
    SkipPracticePartner,
    SkipPracticeDoNotLike,
    SkipPracticeOtherReason
}

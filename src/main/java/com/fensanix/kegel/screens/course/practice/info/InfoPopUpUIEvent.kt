/*
 * Pop-up UI events for skipping a practice: partner, dislike or another reason.
 */
package com.fensanix.kegel.screens.course.practice.info

enum class InfoPopUpUIEvent {
    SkipPracticePartner,
    SkipPracticeDoNotLike,
    SkipPracticeOtherReason,
}

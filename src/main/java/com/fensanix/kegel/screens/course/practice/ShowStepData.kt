/*
 * Bundles one practice step with display options: progressIndex defaults to -1 and listener setup
 * defaults to off.
 */
package com.fensanix.kegel.screens.course.practice

data class ShowStepData(
    val practiceStepTyped: PracticeStepTyped,
    val progressIndex: Int = -1,
    val isNeedSetListener: Boolean = false,
)

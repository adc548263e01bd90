/*
 * Shows steps one at a time, from 0 up to targetStepIndex, then signals completion through the end
 * callback.
 */
package com.fensanix.kegel.screens.course.practice

class OpenSeveralStepsHelper(
    var targetStepIndex: Int,
    private val showStepInvoke: (stepIndex: Int) -> Unit,
    private val endCallBack: () -> Unit
) {

    var currentIndex = 0

    init {
        showStepInvoke.invoke(currentIndex)
    }

    /**
     * With targetStepIndex 2: construction shows step 0, the next two calls show 1 and 2, and the
     * third call invokes endCallBack.
     */
    fun processToNextStep() {
        if (currentIndex < targetStepIndex) {
            currentIndex++
            showStepInvoke.invoke(currentIndex)
            return
        }
        endCallBack.invoke()
    }

}

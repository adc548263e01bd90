/*
 * Declares the operations of a step-based progress display: prepare it with a count, move the
 * index or the progress by one or more steps, or set either directly.
 */
package com.fensanix.kegel.views

interface PracticeProgress {

    fun increaseProgress()

    fun prepare(count: Int)

    fun increaseProgress(amountSteps: Int)

    fun increaseProgressOfLastIndex(
        endAnimation: () -> Unit
    )

    fun increaseIndex()

    fun smartIncrease()

    fun decreaseIndex()

    fun decreaseIndexSaveProgress()

    fun decreaseIndex(amountSteps: Int)

    fun decreaseProgress()

    fun decreaseProgress(amountSteps: Int)

    fun setProgress(progress: Int)

    fun setIndex(index: Int)

    fun clearProgress()
}

/*
 * Holds four scores for the decart square step, a change score and a doing-nothing score for each
 * of pros and cons. Each update method stores one score and then recomputes isCanContinue.
 * continueStep posts the pros-minus-cons differences for change and for doing nothing as one
 * event.
 */
package com.fensanix.kegel.screens.course.practice.step.decart_square

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent

/**
 * View model for decart square technique
 *
 */
class DecartSquareStep7ViewModel : BaseViewModel() {

    /**
     * This has no value until the first update call. After that it is true only while all four
     * scores are above zero.
     */
    private val _isCanContinue = MutableLiveData<Boolean>()
    val isCanContinue: LiveData<Boolean> = _isCanContinue

    private val _goToNextStep = SingleLiveEvent<Pair<Int, Int>>() // Pair<changeValue, doingNothingValue>
    val goToNextStep: LiveData<Pair<Int, Int>> = _goToNextStep

    /**
     * Zero is the starting value and counts as not set for isCanContinue.
     */
    internal var prosChangeValue: Int = 0
    internal var prosDoingNothingValue: Int = 0

    internal var consChangeValue: Int = 0
    internal var consDoingNothingValue: Int = 0

    // updates state if data set
    private fun updateCanContinue() {
        // postValue delivers the result to observers on the main thread, so it can arrive after
        // this call returns. For example, scores 3, 2, 4 and 0 give false.
        _isCanContinue.postValue(
            prosChangeValue > 0
                    && prosDoingNothingValue > 0

                    && consChangeValue > 0
                    && consDoingNothingValue > 0
        )
    }

    fun updateProsChange(value: Int) {
        prosChangeValue = value
        updateCanContinue()
    }

    fun updateProsDoingNothing(value: Int) {
        prosDoingNothingValue = value
        updateCanContinue()
    }

    fun updateConsChange(value: Int) {
        consChangeValue = value
        updateCanContinue()
    }

    fun updateConsDoingNothing(value: Int) {
        consDoingNothingValue = value
        updateCanContinue()
    }

    /**
     * The differences are posted whatever isCanContinue holds. For example, pros 7/2 and cons 3/5
     * post (4, -3).
     */
    fun continueStep() {
        _goToNextStep.postValue(
            (prosChangeValue - consChangeValue) to (prosDoingNothingValue - consDoingNothingValue)
        )
    }

}

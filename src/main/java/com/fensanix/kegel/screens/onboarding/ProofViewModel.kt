/*
 * Drives one onboarding proof screen. start records the first launch, then publishes the title id,
 * description id and animation name of the proof this ViewModel was built with. processNextStep
 * either signals the end of the proof sequence, when the current proof is lastStepProof, or posts
 * the next Proof entry so the screen can open it. Every value goes out through postValue, so it
 * may be set from any thread and reaches observers on the main thread.
 */
package com.fensanix.kegel.screens.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import kotlinx.coroutines.launch

class ProofViewModel(
    private val proof: Proof,
    private val userFirstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase
) : BaseViewModel() {

    private val _titleLiveData = MutableLiveData<Int>()
    val titleLiveDAta: LiveData<Int> = _titleLiveData

    private val _descriptionLiveData = MutableLiveData<Int>()
    val descriptionLiveDAta: LiveData<Int> = _descriptionLiveData

    private val _animationLiveData = SingleLiveEvent<String>()
    val animationLiveData: LiveData<String> = _animationLiveData

    private val _navigateToProofEvent = SingleLiveEvent<Proof>()
    val navigateToProofEvent: LiveData<Proof> = _navigateToProofEvent

    private val _navigateToNextStepEvent = SingleLiveEvent<Unit>()
    val navigateToNextStepEvent: LiveData<Unit> = _navigateToNextStepEvent

    /**
     * Marks the proof that ends the sequence; processNextStep calls next only for other entries.
     */
    private val lastStepProof = Proof.ORGASM

    fun start() {
        updateUserFirstTimeLaunchApp()
        when (proof) {
            Proof.SEX -> processData(Proof.SEX)
            Proof.ERECTION -> processData(Proof.ERECTION)
            Proof.ORGASM -> processData(Proof.ORGASM)
        }
    }

    fun processNextStep() {
        if (proof == lastStepProof) {
            _navigateToNextStepEvent.postValue(Unit)
            return
        }
        _navigateToProofEvent.postValue(
            next(
                Proof.entries.toTypedArray(),
                proof
            )
        )
    }

    private fun updateUserFirstTimeLaunchApp() {
        // The update runs in viewModelScope, so start does not wait for it, and it is cancelled if
        // the ViewModel is cleared.
        viewModelScope.launch {
            userFirstTimeLaunchStateUseCase.updateState()
        }
    }

    /**
     * Finds the entry declared right after value; for example, a value at index 0 gives the entry
     * at index 1.
     */
    private fun <T> next(array: Array<T>, value: T): T {
        val currentIndex = array.indexOf(value)
        val nextIndex = currentIndex + 1
        if (currentIndex >= array.size) {
            return array[currentIndex]
        }
        return array[nextIndex]
    }

    private fun processData(proofData: Proof) {
        _titleLiveData.postValue(proofData.titleId)
        _descriptionLiveData.postValue(proofData.description)
        _animationLiveData.postValue(proofData.animationResName)
    }
}

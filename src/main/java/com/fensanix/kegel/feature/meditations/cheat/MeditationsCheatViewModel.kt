/*
 * Runs the cheat screen's reset on the IO dispatcher within viewModelScope, keeping repository
 * work off the main thread and cancelling it when the view model is cleared.
 */
package com.fensanix.kegel.feature.meditations.cheat

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.meditations.howitworks.domain.MeditationsHowItWorksRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeditationsCheatViewModel(
    private val howItWorksRepository: MeditationsHowItWorksRepository
) : BaseViewModel() {

    fun clearHowItWorksProgress() {
        launchInIO {
            // Clearing is done by marking how-it-works as enabled; nothing is reported back.
            howItWorksRepository.setHowItWorksAsEnabled()
        }
    }

    private fun launchInIO(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }
}

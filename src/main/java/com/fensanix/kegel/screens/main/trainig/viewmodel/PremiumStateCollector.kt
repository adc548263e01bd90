/*
 * Maps a premium flag to the premium view state, posting null when true and a new PremiumData when
 * false.
 */
package com.fensanix.kegel.screens.main.trainig.viewmodel

import com.fensanix.kegel.screens.main.trainig.data.PremiumData
import kotlinx.coroutines.flow.FlowCollector

private class PremiumStateCollector(private val viewModel: KegelTrainingViewModel) :
  FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      viewModel.premiumViewStateLiveData.postValue(null)
    } else {
      viewModel.premiumViewStateLiveData.postValue(PremiumData())
    }
  }
}

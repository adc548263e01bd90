/*
 * Starts a purchase restore in the view model's coroutine scope.
 */
package com.fensanix.kegel.screens.onboarding

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import kotlinx.coroutines.launch

class FirstLaunchViewModel(
        private val userPurchaseRepository: UserPurchaseRepository
): BaseViewModel() {
    fun start() {
        // Returns without waiting for the restore, and each call launches another restore.
        scope.launch { userPurchaseRepository.restorePurchases() }
    }
}

/*
 * Fetches the user id on request and publishes it through a shared flow with no replay, so a value
 * emitted while nothing is collecting userIdFlow is lost.
 */
package com.fensanix.kegel.screens.contactsupport

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ContactSupportViewModel(
    private val userIdProvider: UserIdProvider
) : BaseViewModel() {
    private val _userIdFlow = MutableSharedFlow<String>()
    val userIdFlow: SharedFlow<String> = _userIdFlow

    fun getUserId() {
        // Running in viewModelScope cancels a pending fetch when the view model is cleared.
        viewModelScope.launch {
            _userIdFlow.emit(userIdProvider.getUserId())
        }
    }
}

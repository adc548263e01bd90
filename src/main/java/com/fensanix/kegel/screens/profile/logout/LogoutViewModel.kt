/*
 * Runs the logout use case in viewModelScope, then posts a one-shot event that the dialog uses to
 * leave.
 */
package com.fensanix.kegel.screens.profile.logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.domain.usecase.logout.LogoutUseCase

import kotlinx.coroutines.launch

class LogoutViewModel(
	private val logoutUseCase: LogoutUseCase,
) : BaseViewModel()
{
	private val _navigateToProfileEvent = SingleLiveEvent<Unit>()
	val navigateToProfileEvent: LiveData<Unit> = _navigateToProfileEvent

	fun logout()
	{
		viewModelScope.launch {
			logoutUseCase.invoke()
			// Posted only after invoke returns, so navigation follows logout; if invoke throws,
			// the event is never posted.
			_navigateToProfileEvent.postValue(Unit)
		}
	}
}

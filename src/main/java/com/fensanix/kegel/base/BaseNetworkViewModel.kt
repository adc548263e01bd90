/*
 * View model base exposing network errors and a progress flag as observable events that subclasses
 * drive. Progress is toggled through startProgress and stopProgress. The handleError extension
 * turns a failed Result into a progress stop followed by an error event.
 */
package com.fensanix.kegel.base

import androidx.lifecycle.LiveData
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.Result

open class BaseNetworkViewModel : BaseViewModel() {

    private val _networkErrorEvent = SingleLiveEvent<NetworkResponseException>()
    val networkErrorEvent: LiveData<NetworkResponseException> = _networkErrorEvent

    private val _progressEvent = SingleLiveEvent<Boolean>()
    val progressEvent: LiveData<Boolean> = _progressEvent

    /**
     * Success is ignored. Error posts progress false before the exception, so observers can hide
     * loading before showing the error.
     */
    protected fun <T> Result<T>.handleError() =
        when (this) {
            is Result.Success -> Unit
            is Result.Error -> {
                _progressEvent.postValue(false)
                _networkErrorEvent.postValue(exception)
            }
        }

    protected fun startProgress() = _progressEvent.postValue(true)

    protected fun stopProgress() = _progressEvent.postValue(false)
}

/*
 * Holds a billing-shown flag and a one-shot event; updateSendLogEvent sets the flag to true and
 * then fires the event.
 */
package com.fensanix.kegel.activities

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent

class ShowBillingViewModel : BaseViewModel() {

    var isBillingShowed = true

    private val _sendTrainingLogEvent = SingleLiveEvent<Unit>()
    val sendTrainingLogEvent: SingleLiveEvent<Unit> = _sendTrainingLogEvent

    fun updateSendLogEvent() {
        isBillingShowed = true
        _sendTrainingLogEvent.call()
    }
}

/*
 * Holds one pending value and its target flow, then emits the value once storage reports active
 * purchases. initPostAction must run before doPostAction, and the value is cleared after it is
 * handed to the flow.
 */
package com.fensanix.kegel.base

import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PostBillingActionVMDelegateIml<ActionData>(
    private val storage: Storage
) : PostBillingActionVMDelegate<ActionData> {

    private lateinit var stateFlow: MutableSharedFlow<ActionData>
    private var actionData: ActionData? = null

    override fun initPostAction(data: ActionData, flow: MutableSharedFlow<ActionData>) {
        actionData = data
        stateFlow = flow
    }

    override fun doPostAction() {
        // Without active purchases, nothing happens and the value stays stored for a later call.
        if (storage.hasActivePurchases) {
            val data: ActionData =
                actionData ?: throw IllegalStateException("Have to init 'actionData' variable before call 'doPostAction()'")

            supervisorScope.launch {
                stateFlow.emit(data)
            }
            actionData = null
        }
    }

}

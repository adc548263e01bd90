/*
 * Defines a suspendable unit of work, plus a factory that wraps a suspend lambda as one.
 */
package com.fensanix.kegel.base.action.data

interface PostBillingAction {

    suspend fun execute()

    companion object {
        fun with(block: suspend () -> Unit): PostBillingAction = object : PostBillingAction {
            override suspend fun execute() {
                block()
            }
        }
    }
}

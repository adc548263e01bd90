/*
 * Logging contract in which messages count as debug-only unless the caller passes false.
 */
package com.fensanix.kegel.common.logs

interface Logger {
    fun log(message: String, debugOnly: Boolean = true)
}

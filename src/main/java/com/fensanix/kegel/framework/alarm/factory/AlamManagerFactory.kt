/*
 * Supplies the AlamManagerDelegate that alarm code schedules through.
 */
package com.fensanix.kegel.framework.alarm.factory

import com.fensanix.kegel.framework.alarm.delegate.AlamManagerDelegate

internal interface AlamManagerFactory {
    fun get(): AlamManagerDelegate
}

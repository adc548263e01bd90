/*
 * Abstracts starting a recording and changing the user identifier attached to it.
 */
package com.fensanix.kegel.framework.service

interface SmartLookService {

    fun startRecording()

    fun updateId(id: String)
}

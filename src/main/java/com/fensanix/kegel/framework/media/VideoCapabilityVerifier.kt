/*
 * Contract for asking whether the device can decode 1920 by 1920 video.
 */
package com.fensanix.kegel.framework.media

interface VideoCapabilityVerifier {

    suspend fun isFhdSquareVideoSupported(): Boolean
}

/*
 * Answers whether any non-secure HEVC decoder reports support for a 1920x1920 frame, and runs the
 * decoder lookup on the IO dispatcher.
 */
package com.fensanix.kegel.framework.media

import android.media.MediaFormat
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Used for both width and height, so the size checked is square.
 */
internal const val FULL_HD_VIDEO_SIZE_PX = 1920

internal class VideoCapabilityVerifierImpl(
    private val mediaCodecUtilDelegate: MediaCodecUtilDelegate,
    private val dispatcherProvider: DispatcherProvider,
) : VideoCapabilityVerifier {

    override suspend fun isFhdSquareVideoSupported(): Boolean = withContext(dispatcherProvider.io) {
        try {
            val decoderInfos = mediaCodecUtilDelegate.getDecoderInfos(MediaFormat.MIMETYPE_VIDEO_HEVC)

            // An empty decoder list yields false, and so does a decoder whose capabilities or
            // video capabilities are null.
            decoderInfos.any { info ->
                info.capabilities?.videoCapabilities?.run {
                    isSizeSupported(FULL_HD_VIDEO_SIZE_PX, FULL_HD_VIDEO_SIZE_PX)
                } ?: false
            }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // ignore exception
            false
        }
    }
}

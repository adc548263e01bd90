/*
 * Delegates straight to Media3's MediaCodecUtil and asks only for non-secure decoders without
 * tunneling support.
 */
package com.fensanix.kegel.framework.media

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

internal class MediaCodecUtilDelegateImpl : MediaCodecUtilDelegate {

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override suspend fun getDecoderInfos(mimeType: String): List<MediaCodecInfo> {
        // Nothing here switches threads, so the caller chooses the dispatcher, and a
        // DecoderQueryException passes through to it.
        return MediaCodecUtil.getDecoderInfos(/* mimeType= */ mimeType,
            /* secure= */ false,
            /* requestedTunnelingSupport= */ false
        )
    }
}

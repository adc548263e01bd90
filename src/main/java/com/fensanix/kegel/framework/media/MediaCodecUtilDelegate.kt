/*
 * Wraps the Media3 decoder lookup for a MIME type behind a suspendable interface that callers can
 * replace.
 */
package com.fensanix.kegel.framework.media

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

interface MediaCodecUtilDelegate {

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    suspend fun getDecoderInfos(mimeType: String): List<MediaCodecInfo>
}

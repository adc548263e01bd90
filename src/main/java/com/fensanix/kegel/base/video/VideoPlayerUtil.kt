/*
 * Builds Media3 track-selector parameters that prefer English text tracks while also accepting
 * text tracks whose language is undetermined.
 */
package com.fensanix.kegel.base.video

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

@OptIn(UnstableApi::class)
fun buildLocalizedTrackSelectorParameters() = DefaultTrackSelector.Parameters.DEFAULT.buildUpon()
    .setPreferredTextLanguage("en")
    .setSelectUndeterminedTextLanguage(true)
    .build()

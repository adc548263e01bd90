/*
 * Two string constants naming video playing rules.
 */
package com.fensanix.kegel.framework.di.qualifier.info

object VideoInfoStoryPlayingRuleQualifier {

    const val DEFAULT_VIDEO_PLAYING_RULE = "DEFAULT_VIDEO_PLAYING_RULE"

    /**
     * The value omits TUTORIAL, so it differs from the constant's name.
     */
    const val STRETCHING_TUTORIAL_VIDEO_PLAYING_RULE = "STRETCHING_VIDEO_PLAYING_RULE"
}

package com.fensanix.kegel.feature.info.presentation.strategy

/**
 * Configures what happens when the story reaches its last slide.
 */
interface VideoInfoStoryEndBehavior {
    /** `true` if the last slide should loop. */
    val loopsLastSlide: Boolean
}

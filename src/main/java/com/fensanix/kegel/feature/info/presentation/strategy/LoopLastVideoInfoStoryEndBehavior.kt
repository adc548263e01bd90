package com.fensanix.kegel.feature.info.presentation.strategy

/**
 * End-of-story behaviour that loops the last slide.
 */
internal class LoopLastVideoInfoStoryEndBehavior : VideoInfoStoryEndBehavior {
    /**
     * The last slide keeps replaying instead of the story ending.
     */
    override val loopsLastSlide: Boolean = true
}

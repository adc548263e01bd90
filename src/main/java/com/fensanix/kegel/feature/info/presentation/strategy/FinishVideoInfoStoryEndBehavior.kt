package com.fensanix.kegel.feature.info.presentation.strategy

/**
 * End-of-story behaviour that does not loop the last slide.
 */
internal class FinishVideoInfoStoryEndBehavior : VideoInfoStoryEndBehavior {
    /**
     * Reaching the last slide ends the story rather than replaying it.
     */
    override val loopsLastSlide: Boolean = false
}

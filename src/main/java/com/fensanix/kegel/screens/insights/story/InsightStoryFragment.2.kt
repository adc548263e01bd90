package com.fensanix.kegel.screens.insights.story

private const val STORY_IMAGE_SHOW_DURATION = 10000L
/**
 * A fraction of the images: with 10 images, 0.6 means 6.
 */
private const val PERCENTAGE_OF_VIEWED_IMAGES_FOR_MARK_STORY_AS_VIEWED = 0.6

package com.fensanix.kegel.screens.insights.story

/**
 * Marks the absence of a story, so -1 cannot serve as a real ID.
 */
const val EMPTY_STORY_ID = -1

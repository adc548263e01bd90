/*
 * Row model for the discussion list; both subclasses keep the given text as string.
 */
package com.fensanix.kegel.screens.course.practice.step.keys_to_excitement

sealed class DiscussItem(val string: String) {
    class Title(stringId: String) : DiscussItem(stringId)
    class Content(stringId: String) : DiscussItem(stringId)
}

/*
 * Names the PF story and pop-up events and the values they carry: button answers and media types.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object Story {
    const val PF_STORY_STARTED = "PF Story Started"
    const val PF_STORY_FINISHED = "PF Story Finished"
    const val PF_STORY_CLOSED = "PF Story Closed"
    const val PF_POPUP_SHOWN = "PF pop up shown"
    const val PF_POPUP_BUTTON_TAPPED = "PF pup up button tapped"
    /**
     * Button texts reported with PF_POPUP_BUTTON_TAPPED, recorded exactly as written.
     */
    const val BUTTON_YES = "Yes, I did"
    const val BUTTON_NO = "No, I don't get it"
    const val TYPE_VIDEO = "video"
    const val TYPE_IMAGE = "image"
}

/*
 * Interactions from the FAQ screen; the only case carries the position of the tapped expandable
 * item.
 */
package com.fensanix.kegel.stretching.faq.presentation.model

sealed class StretchingFaqInteraction {

    data class ExpandableText(val itemPosition: Int) : StretchingFaqInteraction()
}

/*
 * One row of the FAQ list; isExpanded starts false and is toggled by the view model.
 */
package com.fensanix.kegel.stretching.faq.presentation.model

data class ExpandableTextItem(
    val title: Int,
    val contentText: Int,
    val isExpanded: Boolean = false,
)

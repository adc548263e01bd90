/*
 * UI model for one FAQ row: title and body Int IDs plus an expansion flag.
 */
package com.fensanix.kegel.feature.meditations.faq.presentation.model

data class ExpandableTextItem(
    val title: Int,
    val contentText: Int,
    val isExpanded: Boolean = false
)

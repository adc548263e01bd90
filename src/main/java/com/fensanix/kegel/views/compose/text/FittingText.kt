/*
 * Holds a text paired with the line limit it must fit within.
 */
package com.fensanix.kegel.views.compose.text

data class FittingText(
    val text: String,
    val maxLines: Int,
)

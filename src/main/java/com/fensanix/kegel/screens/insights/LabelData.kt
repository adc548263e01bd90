/*
 * Pairs a label text with a category id kept as a String.
 */
package com.fensanix.kegel.screens.insights

data class LabelData(
    val label: String,
    val categoryId: String,
)

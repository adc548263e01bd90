package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.ui.text.TextLayoutResult

/**
 * marker is nullable, so a scale can be laid out without a marker label.
 */
private data class ScaleLabelLayouts(
    val minusLimit: TextLayoutResult,
    val plusLimit: TextLayoutResult,
    val realAge: TextLayoutResult,
    val marker: TextLayoutResult?,
)

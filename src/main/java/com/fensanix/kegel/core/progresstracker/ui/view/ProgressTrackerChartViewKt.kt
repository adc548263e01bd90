/*
 * Shared chart settings: axis text and grid sizes, axis limits and label count, bar width as a
 * fraction of one x step, animation milliseconds.
 */
package com.fensanix.kegel.core.progresstracker.ui.view

internal const val AXIS_TEXT_SIZE = 14f
internal const val GRID_LINE_WIDTH = .5f

internal const val X_AXIS_GRANULARITY = 1f
internal const val X_AXIS_MIN_WIDTH = 56f

internal const val Y_AXIS_MIN = 0f
internal const val Y_AXIS_LABEL_COUNT = 4

internal const val BAR_WITH = .7f
internal const val ANIM_DURATION_MS = 800

internal const val CHART_BOTTOM_OFFSET = 8f
internal const val CHART_DEFAULT_OFFSET = 0f

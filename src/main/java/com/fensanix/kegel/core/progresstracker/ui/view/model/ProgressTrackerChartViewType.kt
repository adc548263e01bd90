/*
 * Maps the integer from the viewType XML attribute to one of two chart layout variants.
 */
package com.fensanix.kegel.core.progresstracker.ui.view.model

/**
 * Layout variant of the progress chart, read from the `viewType` XML attribute: Internal is the
 * tracker's own screen (period radio group), External is the card embedded in other screens (take
 * measurement button).
 */
enum class ProgressTrackerChartViewType(val type: Int) {
    /**
     * fromType matches on these numbers: 1 gives External, and any value other than 0 or 1, such
     * as 5, gives Internal.
     */
    Internal(0),
    External(1);

    companion object {
        /**
         * Unknown values fall back to Internal.
         */
        fun fromType(type: Int): ProgressTrackerChartViewType =
            entries.firstOrNull { it.type == type } ?: Internal
    }
}

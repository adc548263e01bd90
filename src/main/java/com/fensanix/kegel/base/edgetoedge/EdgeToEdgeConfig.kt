/*
 * Describes which window insets a root view should take as padding. None opts out, Default carries
 * three flags, and the companion offers four preset combinations. EdgeToEdgeController reads these
 * flags to decide the view's top and bottom padding.
 */
package com.fensanix.kegel.base.edgetoedge

sealed class EdgeToEdgeConfig {
    data object None : EdgeToEdgeConfig()
    /**
     * Because this is a data class, two configs with the same three flags compare equal.
     */
    data class Default(
        val areTopInsetsApplied: Boolean,
        val areBottomInsetsApplied: Boolean,
        val areImeInsetsApplied: Boolean,
    ) : EdgeToEdgeConfig()

    companion object {
        val all: EdgeToEdgeConfig = Default(
            areTopInsetsApplied = true,
            areBottomInsetsApplied = true,
            areImeInsetsApplied = true,
        )
        val Top: EdgeToEdgeConfig = Default(
            areTopInsetsApplied = true,
            areBottomInsetsApplied = false,
            areImeInsetsApplied = false,
        )
        val onlyIme: EdgeToEdgeConfig = Default(
            areTopInsetsApplied = false,
            areBottomInsetsApplied = false,
            areImeInsetsApplied = true,
        )
        val onlySystemBars: EdgeToEdgeConfig = Default(
            areTopInsetsApplied = true,
            areBottomInsetsApplied = true,
            areImeInsetsApplied = false,
        )
    }
}

package com.fensanix.kegel.screens.main.gift

/**
 * Bottom margin for the snack bar, kept as a plain Int constant.
 */
private const val SNACK_BAR_BOTTOM_MARGIN = 56

/*
 * The grid size and day count for CalendarView: 6 columns by 5 rows give exactly 30 cells.
 */
package com.fensanix.kegel.views

internal const val NUMBER_OF_COLUMNS = 6
internal const val NUMBER_OF_ROWS = 5
internal const val NUMBER_OF_DAYS = 30

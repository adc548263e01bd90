package com.fensanix.kegel.core.progresstracker.presentation.mapper

private const val DEFAULT_Y_AXIS_MAX = 90f

private const val Y_AXIS_DIVISIONS = 3

/**
 * Adding 6 days to a week's first day gives its last day, so each week spans 7 days.
 */
private const val END_OF_WEEK_INCREMENT = 6L

private const val ONE_DAY_INCREMENT = 1L
private const val EMPTY_PROGRESS = 0f

private const val FIRST_WEEK_INDEX = 0
private const val LAST_WEEK_INDEX = 3

private const val DAY_LABEL_FORMAT_PATTERN = "EE"
private const val WEEK_LABEL_FORMAT_PATTERN = "d MMM" //1 Jan

private const val WEEKLY_LABEL_LENGTH = 2
private const val YEARLY_LABEL_LENGTH = 1

private const val FIRST_DAY_OF_MONTH = 1

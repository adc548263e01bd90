/*
 * Holds a fixed, file-private list of WhiteListItem values and exposes it read-only through a
 * top-level getter.
 */
package com.fensanix.kegel.core.survey.data.source

import com.fensanix.kegel.core.survey.data.model.WhiteListItem

/**
 * The list has 24 entries with no duplicates. It is grouped as main screens, stretching, fitness
 * and kegel workout entries, then two popups.
 */
private val dataList = listOf(
    WhiteListItem.PLAN,
    WhiteListItem.STRETCHING_MAIN,
    WhiteListItem.KEGEL_MAIN,
    WhiteListItem.FITNESS_MAIN,
    WhiteListItem.MEDITATION_MAIN,
    WhiteListItem.PROFILE_MAIN,
    WhiteListItem.STRETCHING_RATE,
    WhiteListItem.STRETCHING_FEEDBACK,
    WhiteListItem.STRETCHING_RATE_DIFFICULTY,
    WhiteListItem.STRETCHING_COMMENT_DIFFICULTY,
    WhiteListItem.STRETCHING_MESSAGE_DIFFICULTY,
    WhiteListItem.FITNESS_RATE,
    WhiteListItem.FITNESS_FEEDBACK,
    WhiteListItem.FITNESS_RATE_DIFFICULTY,
    WhiteListItem.FITNESS_COMMENT_DIFFICULTY,
    WhiteListItem.FITNESS_MESSAGE_DIFFICULTY,
    WhiteListItem.KEGEL_WORKOUT_RATE_DIFFICULTY,
    WhiteListItem.KEGEL_WORKOUT_COMMENT_DIFFICULTY,
    WhiteListItem.KEGEL_WORKOUT_MESSAGE_DIFFICULTY,
    WhiteListItem.KEGEL_WORKOUT_COMPLETE_FIRST,
    WhiteListItem.KEGEL_WORKOUT_COMPLETE_SECOND,
    WhiteListItem.KEGEL_WORKOUT_COMPLETE_THIRD,
    WhiteListItem.FAIL_WORKOUT_PROGRESS_POPUP,
    WhiteListItem.REMINDERS_WERE_DISABLED_POPUP,
)

/**
 * Returns the same read-only list instance on every call. Callers cannot add or remove entries
 * through the List type.
 */
fun getDataList(): List<WhiteListItem> {
    return dataList
}

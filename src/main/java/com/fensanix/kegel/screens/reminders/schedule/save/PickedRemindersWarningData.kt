/*
 * Maps each picked-reminders warning case to a string resource and turns it into display text.
 * Every case is a singleton object holding one resource id; getTitleString resolves it against a
 * Context, and cases whose resource takes format arguments override it to pass fixed integers. A
 * null Context gives an empty string rather than text. Unlike SaveRemindersWarningData, this
 * hierarchy is not Serializable.
 */
package com.fensanix.kegel.screens.reminders.schedule.save

import android.content.Context

import com.fensanix.kegel.R

/**
 * errorText is a string resource id, not the message itself; several cases share one id and differ
 * only in the arguments they pass.
 */
sealed class PickedRemindersWarningData(
    val errorText: Int,
) {

    /**
     * Default path resolves errorText with no format arguments; PassedSession2, PassedSession3,
     * PassedAllSession and OnlyDisableSession2 use it, all pointing at R.string.do_nothing.
     */
    open fun getTitleString(ctx: Context?): String {
        return ctx?.getString(errorText) ?: ""
    }

    object PassedSession2 : PickedRemindersWarningData(
        errorText = R.string.do_nothing,
    )

    object PassedSession3 : PickedRemindersWarningData(
        errorText = R.string.do_nothing,
    )

    object PassedAllSession : PickedRemindersWarningData(
        errorText = R.string.do_nothing,
    )

    object TheSameTimeSession2 : PickedRemindersWarningData(
        errorText = R.string.reminders_warning5,
    ) {

        override fun getTitleString(ctx: Context?): String {
            // Fills the single format argument of reminders_warning5 with 1; TheSameTimeSession3
            // uses the same resource with 2.
            return ctx?.getString(
                errorText,
                1
            ) ?: ""
        }
    }

    object TheSameTimeSession3 : PickedRemindersWarningData(
        errorText = R.string.reminders_warning5,
    ) {

        override fun getTitleString(ctx: Context?): String {
            return ctx?.getString(
                errorText,
                2
            ) ?: ""
        }
    }

    object EarlierSession2 : PickedRemindersWarningData(
        errorText = R.string.reminders_warning6,
    ) {

        override fun getTitleString(ctx: Context?): String {
            // Two arguments in order, 2 then 1; EarlierSession3 shifts both up by one to 3 then 2.
            return ctx?.getString(
                errorText,
                2,
                1
            ) ?: ""
        }
    }

    object EarlierSession3 : PickedRemindersWarningData(
        errorText = R.string.reminders_warning6,
    ) {

        override fun getTitleString(ctx: Context?): String {
            return ctx?.getString(
                errorText,
                3,
                2
            ) ?: ""
        }
    }

    object SmallTimeBetweenSession2 : PickedRemindersWarningData(
        errorText = R.string.reminders_warning7,
    ) {

        override fun getTitleString(ctx: Context?): String {
            // Same argument pattern as EarlierSession2, but against reminders_warning7.
            return ctx?.getString(
                errorText,
                2,
                1
            ) ?: ""
        }
    }

    object SmallTimeBetweenSession3 : PickedRemindersWarningData(
        errorText = R.string.reminders_warning7,
    ) {

        override fun getTitleString(ctx: Context?): String {
            return ctx?.getString(
                errorText,
                3,
                2
            ) ?: ""
        }
    }

    object OnlyDisableSession2 : PickedRemindersWarningData(
        errorText = R.string.do_nothing,
    )

}

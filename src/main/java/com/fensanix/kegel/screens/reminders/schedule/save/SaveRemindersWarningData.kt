/*
 * Describes each warning that SavePopupDialog can show before reminders are saved. Every case
 * fixes a title resource, a body resource and the flags isNeedDisableSecond and
 * isNeedDisableThird, which the dialog passes to its save callback. getBodyString always resolves
 * the body without arguments, while getTitleString is overridden where the title resource takes a
 * format argument. The class is Serializable so a case can travel in the popup's fragment
 * arguments.
 */
package com.fensanix.kegel.screens.reminders.schedule.save

import android.content.Context

import com.fensanix.kegel.R

import java.io.Serializable

sealed class SaveRemindersWarningData(
    val title: Int,
    val body: Int,
    val isNeedDisableSecond: Boolean,
    val isNeedDisableThird: Boolean,
) : Serializable {

    /**
     * Default title path with no format arguments; only HaveNotSetSession2 relies on it.
     */
    open fun getTitleString(ctx: Context?): String {
        return ctx?.getString(title) ?: ""
    }

    fun getBodyString(ctx: Context?): String {
        return ctx?.getString(body) ?: ""
    }

    /**
     * Both flags true, and the title gets the integer 2 as its argument.
     */
    object DisabledSession2 : SaveRemindersWarningData(
        title = R.string.reminder_disabled_title,
        body = R.string.reminders_warning11,
        isNeedDisableSecond = true,
        isNeedDisableThird = true,
    ) {

        override fun getTitleString(ctx: Context?): String {
            return ctx?.getString(
                title,
                2,
            ) ?: ""
        }
    }

    /**
     * This case and the next two share the title with argument 3 and the flags false then true,
     * differing only in body resource.
     */
    object DisabledTheSameTimeSession3 : SaveRemindersWarningData(
        title = R.string.reminder_disabled_title,
        body = R.string.reminders_warning9,
        isNeedDisableSecond = false,
        isNeedDisableThird = true,
    ) {

        override fun getTitleString(ctx: Context?): String {
            return ctx?.getString(
                title,
                3,
            ) ?: ""
        }
    }

    object DisableEarlierSession3 : SaveRemindersWarningData(
        title = R.string.reminder_disabled_title,
        body = R.string.reminders_warning8,
        isNeedDisableSecond = false,
        isNeedDisableThird = true,
    ) {

        override fun getTitleString(ctx: Context?): String {
            return ctx?.getString(
                title,
                3,
            ) ?: ""
        }
    }

    object DisableSmallTimeBetweenSession3 : SaveRemindersWarningData(
        title = R.string.reminder_disabled_title,
        body = R.string.reminders_warning10,
        isNeedDisableSecond = false,
        isNeedDisableThird = true,
    ) {

        override fun getTitleString(ctx: Context?): String {
            return ctx?.getString(
                title,
                3,
            ) ?: ""
        }
    }

    /**
     * Same flags and body as DisabledSession2, but a different title resolved with no arguments.
     */
    object HaveNotSetSession2 : SaveRemindersWarningData(
        title = R.string.no_reminder_set,
        body = R.string.reminders_warning11,
        isNeedDisableSecond = true,
        isNeedDisableThird = true,
    )
}

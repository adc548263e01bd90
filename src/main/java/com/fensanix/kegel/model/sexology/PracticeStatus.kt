/*
 * Turns a course's server state, plus local timing and progress, into a display status that
 * carries an icon resource. It then renders that status as text. getStatus chooses the status, and
 * toStatusText, an extension declared in the companion, turns it into plain or partly coloured
 * text using a Context.
 */
package com.fensanix.kegel.model.sexology

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.getCurrentTime
import kotlin.math.ceil

sealed class PracticeStatus(@DrawableRes val drawableRes: Int = 0) {
    object ResponseNeeded : PracticeStatus(R.drawable.ic_attention)
    class DaysLeft(val daysLeft: Int) : PracticeStatus(R.drawable.ic_timer)
    class InProgress(val progress: Int, val maxProgress: Int) :
        PracticeStatus(R.drawable.ic_play_course)

    object Completed : PracticeStatus(R.drawable.ic_checkmark_green_small)
    object Default : PracticeStatus()


    companion object {
        fun getStatus(
            courseState: CourseState?,
            daysLeftTime: Long?,
            localProgress: Int?,
            localMaxProgress: Int?
        ): PracticeStatus {
            // A week is 604800000 ms and a day is 86400000 ms. If 2.5 days have passed since
            // daysLeftTime, 4.5 days remain and ceil gives DaysLeft(5). Exactly seven days elapsed
            // gives DaysLeft(0). Anything beyond that gives ResponseNeeded. A null daysLeftTime is
            // measured from 0.
            when (courseState) {
                // Timer runs for one week; remaining days are rounded up
                CourseState.Timer -> return if (getCurrentTime() - (daysLeftTime
                        ?: 0L) > 604800000L
                ) ResponseNeeded else DaysLeft(
                    ceil((604800000f - (getCurrentTime() - (daysLeftTime
                        ?: 0L))) / 86400000f).toInt()
                )

                // Missing local values show as 0 of 0 rather than failing.
                CourseState.InProgress -> {
                    return InProgress(
                        localProgress ?: 0,
                        localMaxProgress ?: 0
                    )
                }

                // Both server states lead to the same attention status and icon.
                CourseState.ResponseNeeded,
                CourseState.WaitingNextStage -> return ResponseNeeded

                // Null or any other state falls to Default, which has drawableRes 0.
                CourseState.Completed -> return Completed
                else -> return Default
            }
        }

        /**
         * Because it is declared inside the companion, callers outside it need it in scope, for
         * example by importing it from PracticeStatus.Companion.
         */
        fun PracticeStatus.toStatusText(ctx: Context): CharSequence {
            when (this) {
                ResponseNeeded -> return ctx.getString(R.string.Alarm_RESPONSE_NEEDED_en)
                is InProgress -> {
                    val string =
                        ctx.getString(
                            R.string.in_progress_2_args_en,
                            this.progress,
                            this.maxProgress
                        )
                    val spannable = SpannableString(string)
                    // Colouring starts at the length of the one-argument template filled with an
                    // empty argument, minus one, and runs to the end. For this to work, the two
                    // templates must share the same leading text.
                    spannable.setSpan(
                        ForegroundColorSpan(ctx.getColor(R.color.yellowish_orange)),
                        ctx.getString(R.string.in_progress_1_arg_en, "").length - 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    return spannable
                }

                is DaysLeft -> return "${daysLeft} ${
                    ctx.getQuantityStringSafety(
                        R.plurals.day_left_en,
                        R.string.day_left_single_en,
                        R.string.day_left_plural_en,
                        daysLeft,
                    )
                }"

                // Default, and anything else not listed, yields empty text.
                Completed -> return ctx.getString(R.string.completed_en)
                else -> return ""
            }
        }
    }
}

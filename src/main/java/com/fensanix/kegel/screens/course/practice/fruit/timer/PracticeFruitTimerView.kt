/*
 * A custom ConstraintLayout that shows a countdown as four items for days, hours, minutes and
 * seconds, each with a label and a number. updateTimer takes the remaining milliseconds, turns
 * them into label and number pairs through the Long extensions, and writes each pair into its item
 * with updateItem. A value at or below zero goes to setInitState instead, which shows zeros. Day
 * and hour labels are pluralised through getQuantityStringSafety, while minutes and seconds use
 * fixed strings.
 */
package com.fensanix.kegel.screens.course.practice.fruit.timer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ItemPracticeStepFruitTimerBinding
import com.fensanix.kegel.databinding.ViewPracticeStepFruitTimerBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety

class PracticeFruitTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Zero milliseconds: the threshold in updateTimer and the value setInitState displays.
         */
        private const val INITIAL_VALUE = 0L

        private const val MILLIS_IN_SECOND = 1_000L
        private const val MILLIS_IN_MINUTE = MILLIS_IN_SECOND * 60L
        private const val MILLIS_IN_HOUR = MILLIS_IN_MINUTE * 60L
        private const val MILLIS_IN_DAY = MILLIS_IN_HOUR * 24L
    }

    private val binding by inflateViewBinding<ViewPracticeStepFruitTimerBinding>()

    /**
     * Обновляет значения таймера
     */
    fun updateTimer(timeToEnd: Long) = with(binding) {
        // Zero or negative input is never split, so no component can show a negative number.
        if (timeToEnd <= INITIAL_VALUE) {
            setInitState()
            return@with
        }

        fruitTimerDays.updateItem(timeToEnd.getDays())
        fruitTimerHours.updateItem(timeToEnd.getHours())
        fruitTimerMinutes.updateItem(timeToEnd.getMinutes())
        fruitTimerSeconds.updateItem(timeToEnd.getSeconds())
    }

    /**
     * Устанавливает значения таймера в 0
     */
    fun setInitState() = with(binding) {
        val time = INITIAL_VALUE
        time.getDays()

        fruitTimerDays.updateItem(time.getDays())
        fruitTimerHours.updateItem(time.getHours())
        fruitTimerMinutes.updateItem(time.getMinutes())
        fruitTimerSeconds.updateItem(time.getSeconds())
    }

    private fun Long.getDays(): Pair<String, Int> {
        // Whole days, truncated: 90,061,000 ms gives 1.
        val days = (this / MILLIS_IN_DAY).toInt()
        return context.getQuantityStringSafety(
            id = R.plurals.day_en,
            singleStringId = R.string.day_single_en,
            pluralStringId = R.string.day_plura_en,
            quantity = days,
            formatArgs = *arrayOf(days)
        ) to days
    }

    private fun Long.getHours(): Pair<String, Int> {
        // Hours left after whole days: 90,061,000 ms is 25 total hours minus 1 day times 24, which
        // gives 1.
        val hours = (((this / MILLIS_IN_HOUR) - (this / MILLIS_IN_DAY * 24))).toInt()
        return context.getQuantityStringSafety(
            id = R.plurals.hour_en,
            singleStringId = R.string.hour_single_en,
            pluralStringId = R.string.hour_plural_en,
            quantity = hours,
            formatArgs = *arrayOf(hours)
        ) to hours
    }

    private fun Long.getMinutes(): Pair<String, Int> {
        // Minutes left after whole hours: 90,061,000 ms is 1,501 total minutes minus 25 hours
        // times 60, which gives 1.
        val minutes = (((this / MILLIS_IN_MINUTE) - (this / MILLIS_IN_HOUR * 60))).toInt()
        return resources.getString(R.string.min_en) to minutes
    }

    private fun Long.getSeconds(): Pair<String, Int> {
        // Seconds left after whole minutes: 90,061,000 ms is 90,061 total seconds minus 1,501
        // minutes times 60, which gives 1.
        val seconds = (((this / MILLIS_IN_SECOND) - (this / MILLIS_IN_MINUTE * 60))).toInt()
        return resources.getString(R.string.sec_en) to seconds
    }

    /**
     * Puts the label in name and the number, as text, in time.
     */
    private fun ItemPracticeStepFruitTimerBinding.updateItem(textToTime: Pair<String, Int>) {
        name.text = textToTime.first
        time.text = textToTime.second.toString()
    }
}

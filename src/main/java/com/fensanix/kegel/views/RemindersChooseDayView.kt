/*
 * Renders a row of seven weekday check boxes for choosing reminder days and translates between
 * slot positions (day1 to day7) and weekdays. The translation depends on isMondayFirstDayOfWeek:
 * clicks report a Day through the callback, and updateDayState uses the same mapping in reverse to
 * push external state back onto the slots. Labels are set only by setIsMondayFirstDayOfWeek, so
 * that setter should run before states are applied. Separately, startAnimation pulses
 * animationView's alpha and margins until cancelAnimation stops it.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.animation.ValueAnimator
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewChooseDaysBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setTextId
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The constructor only inflates the binding and wires the click handlers. Day labels, day states
 * and the callback all come later from the owner.
 */
class RemindersChooseDayView @JvmOverloads constructor(context: Context, attrSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrSet, defStyle) {

    private val binding by inflateViewBinding(ViewChooseDaysBinding::class.java)

    /**
     * Holds the running pulse so that cancelAnimation can stop it. It is null before the first
     * startAnimation and after each cancel.
     */
    private var animator: ValueAnimator? = null

    /**
     * While this is null, a click still toggles the box and hides its used marker, but nothing is
     * reported.
     */
    private var remindersChooseDayCallBack: RemindersChooseDayCallBack? = null

    /**
     * When true, day1 to day7 are Monday to Sunday. When false, everything shifts one slot: day1
     * is Sunday and day2 to day7 are Monday to Saturday.
     */
    private var isMondayFirstDayOfWeek = true

    init {
        initViews()
    }

    private fun initViews() {
        binding.apply {
            // Each slot's handler hides the used marker, because the user has now touched that
            // day. It then reports the weekday under the current mapping, together with the box's
            // isChecked value when the handler runs.
            day1.chooseDayName.onClick {
                day1.chooseDayUsedIV.visibility = View.GONE
                if (isMondayFirstDayOfWeek) {
                    // Monday-first case: slot 1 maps to Monday.
                    remindersChooseDayCallBack?.onDayClick(Day.Monday, day1.chooseDayName.isChecked)
                } else {
                    // Sunday-first case: slot 1 maps to Sunday, and each later slot is the
                    // previous weekday of the Monday-first layout.
                    remindersChooseDayCallBack?.onDayClick(Day.Sunday, day1.chooseDayName.isChecked)
                }
            }

            day2.chooseDayName.onClick {
                day2.chooseDayUsedIV.visibility = View.GONE
                if (isMondayFirstDayOfWeek) {
                    remindersChooseDayCallBack?.onDayClick(Day.Tuesday, day2.chooseDayName.isChecked)
                } else {
                    remindersChooseDayCallBack?.onDayClick(Day.Monday, day2.chooseDayName.isChecked)
                }
            }

            day3.chooseDayName.onClick {
                day3.chooseDayUsedIV.visibility = View.GONE
                if (isMondayFirstDayOfWeek) {
                    remindersChooseDayCallBack?.onDayClick(Day.Wednesday, day3.chooseDayName.isChecked)
                } else {
                    remindersChooseDayCallBack?.onDayClick(Day.Tuesday, day3.chooseDayName.isChecked)
                }
            }

            day4.chooseDayName.onClick {
                day4.chooseDayUsedIV.visibility = View.GONE
                if (isMondayFirstDayOfWeek) {
                    remindersChooseDayCallBack?.onDayClick(Day.Thursday, day4.chooseDayName.isChecked)
                } else {
                    remindersChooseDayCallBack?.onDayClick(Day.Wednesday, day4.chooseDayName.isChecked)
                }
            }

            day5.chooseDayName.onClick {
                day5.chooseDayUsedIV.visibility = View.GONE
                if (isMondayFirstDayOfWeek) {
                    remindersChooseDayCallBack?.onDayClick(Day.Friday, day5.chooseDayName.isChecked)
                } else {
                    remindersChooseDayCallBack?.onDayClick(Day.Thursday, day5.chooseDayName.isChecked)
                }
            }

            day6.chooseDayName.onClick {
                day6.chooseDayUsedIV.visibility = View.GONE
                if (isMondayFirstDayOfWeek) {
                    remindersChooseDayCallBack?.onDayClick(Day.Saturday, day6.chooseDayName.isChecked)
                } else {
                    remindersChooseDayCallBack?.onDayClick(Day.Friday, day6.chooseDayName.isChecked)
                }
            }

            day7.chooseDayName.onClick {
                day7.chooseDayUsedIV.visibility = View.GONE
                if (isMondayFirstDayOfWeek) {
                    remindersChooseDayCallBack?.onDayClick(Day.Sunday, day7.chooseDayName.isChecked)
                } else {
                    // Sunday-first case: the last slot is Saturday, so Sunday is reported only
                    // from day1.
                    remindersChooseDayCallBack?.onDayClick(Day.Saturday, day7.chooseDayName.isChecked)
                }
            }
        }
    }

    /**
     * Only relabels the slots. Check states and markers already shown stay on their slots, so
     * after switching, the owner has to call updateDayState again for them to line up with the new
     * weekdays.
     */
    fun setIsMondayFirstDayOfWeek(isMondayFirstDayOfWeek: Boolean) {
        this.isMondayFirstDayOfWeek = isMondayFirstDayOfWeek
        setupNames()
    }

    fun setRemindersChooseDayCallBack(callBack: RemindersChooseDayCallBack) {
        this.remindersChooseDayCallBack = callBack
    }

    /**
     * Only ENABLED checks the box. ALREADY_IN_USE and any other state leave it unchecked.
     */
    private fun CheckBox.updateDayNameState(dayState: DayState) {
        isChecked = DayState.ENABLED == dayState
    }

    /**
     * Inverse of the click mapping. For example, Day.Sunday goes to day7 when Monday is first and
     * to day1 otherwise. The used marker is shown only for ALREADY_IN_USE and hidden for every
     * other state, so each call fully overwrites that slot's look.
     */
    fun updateDayState(day: Day, state: DayState) {
        binding.apply {
            when (day) {

                Day.Monday -> {
                    if (isMondayFirstDayOfWeek) {
                        day1.chooseDayName.updateDayNameState(state)
                        day1.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    } else {
                        day2.chooseDayName.updateDayNameState(state)
                        day2.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    }
                }

                Day.Tuesday -> {
                    if (isMondayFirstDayOfWeek) {
                        day2.chooseDayName.updateDayNameState(state)
                        day2.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    } else {
                        day3.chooseDayName.updateDayNameState(state)
                        day3.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    }
                }

                Day.Wednesday -> {
                    if (isMondayFirstDayOfWeek) {
                        day3.chooseDayName.updateDayNameState(state)
                        day3.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    } else {
                        day4.chooseDayName.updateDayNameState(state)
                        day4.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    }
                }

                Day.Thursday -> {
                    if (isMondayFirstDayOfWeek) {
                        day4.chooseDayName.updateDayNameState(state)
                        day4.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    } else {
                        day5.chooseDayName.updateDayNameState(state)
                        day5.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    }
                }

                Day.Friday -> {
                    if (isMondayFirstDayOfWeek) {
                        day5.chooseDayName.updateDayNameState(state)
                        day5.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    } else {
                        day6.chooseDayName.updateDayNameState(state)
                        day6.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    }
                }

                Day.Saturday -> {
                    if (isMondayFirstDayOfWeek) {
                        day6.chooseDayName.updateDayNameState(state)
                        day6.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    } else {
                        day7.chooseDayName.updateDayNameState(state)
                        day7.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    }
                }

                Day.Sunday -> {
                    if (isMondayFirstDayOfWeek) {
                        day7.chooseDayName.updateDayNameState(state)
                        day7.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    } else {
                        day1.chooseDayName.updateDayNameState(state)
                        day1.chooseDayUsedIV.visibility = if (state == DayState.ALREADY_IN_USE) View.VISIBLE else View.GONE
                    }
                }
            }

        }
    }


    /**
     * Makes animationView visible and starts an endless pulse. Alpha runs from 0.4 to 1 and back,
     * spending 750 ms in each direction at constant speed, and the margins are scaled along with
     * it.
     */
    fun startAnimation() {
        binding.apply {
            animationView.visibility = View.VISIBLE

            val resultingAlpha = 1f
            val startingAlpha = .4f
            val time = 750L
            animator = KegelValueAnimator.get(startingAlpha, resultingAlpha, time)
            // REVERSE combined with INFINITE makes the animation ping-pong forever. It ends only
            // through cancelAnimation.
            animator!!.repeatMode = ValueAnimator.REVERSE
            animator!!.repeatCount = ValueAnimator.INFINITE
            animator!!.interpolator = LinearInterpolator()


            // To calc bigger imV
            val marginLp = animationView.layoutParams as? ViewGroup.MarginLayoutParams
            // Base margins are read once, before the first frame, from whatever the layout
            // currently holds. If the params carry no margins, both bases are 0 and only the alpha
            // changes.
            val baseMarginBottom = marginLp?.bottomMargin ?: 0
            val baseMarginEnd = marginLp?.marginStart ?: 0

            // Vertical margin is base times the square root of alpha. For a base of 20 px, alpha
            // 0.4 gives 20 × 0.632 = 12.6, rounded to 13 px, and alpha 1 gives back 20 px.
            fun calcMargin(alpha: Float): Int {
                return (baseMarginBottom * sqrt(alpha)).roundToInt()
            }

            // Horizontal margin is base times alpha squared, so it shrinks faster than the
            // vertical one. For a base of 20 px, alpha 0.4 gives 20 × 0.16 = 3.2, rounded to 3 px,
            // and alpha 1 gives back 20 px.
            fun calcEndMargin(alpha: Float): Int {
                return (baseMarginEnd * alpha * alpha).roundToInt()
            }

            animator!!.addUpdateListener { valueAnimator ->
                val alpha = valueAnimator.animatedValue as Float

                animationView.alpha = alpha

                // This is a hard cast, so animationView's parent must be a ConstraintLayout or the
                // first frame throws.
                val lP = animationView.layoutParams as ConstraintLayout.LayoutParams
                val margin = calcMargin(alpha)
                val endMargin = calcEndMargin(alpha)

                // Both top and bottom take the value derived from the bottom base, and left and
                // right both take the value derived from the start base.
                lP.topMargin = margin
                lP.bottomMargin = margin
                lP.leftMargin = endMargin
                lP.rightMargin = endMargin
                // Setting the params again is what makes the changed margins take effect on each
                // frame. Mutating lP alone would not request a new layout.
                animationView.layoutParams = lP
            }
            animator!!.start()


        }
    }

    /**
     * Hides the view and drops the animator. Margins keep whatever values the last frame set. When
     * no animation is running, only the visibility changes.
     */
    fun cancelAnimation() {
        binding.animationView.visibility = View.GONE
        animator?.cancel()
        animator = null
    }

    /**
     * Assigns single-letter weekday labels using the same slot mapping as the click handlers and
     * updateDayState, so label, click and state always refer to the same weekday.
     */
    private fun setupNames() {
        binding.apply {
            day1.chooseDayName.setTextId(if (isMondayFirstDayOfWeek) R.string.monday_one_letter else R.string.sunday_one_letter)
            day2.chooseDayName.setTextId(if (isMondayFirstDayOfWeek) R.string.tuesday_one_letter else R.string.monday_one_letter)
            day3.chooseDayName.setTextId(if (isMondayFirstDayOfWeek) R.string.wednesday_one_letter else R.string.tuesday_one_letter)
            day4.chooseDayName.setTextId(if (isMondayFirstDayOfWeek) R.string.thursday_one_letter else R.string.wednesday_one_letter)
            day5.chooseDayName.setTextId(if (isMondayFirstDayOfWeek) R.string.friday_one_letter else R.string.thursday_one_letter)
            day6.chooseDayName.setTextId(if (isMondayFirstDayOfWeek) R.string.saturday_one_letter else R.string.friday_one_letter)
            day7.chooseDayName.setTextId(if (isMondayFirstDayOfWeek) R.string.sunday_one_letter else R.string.saturday_one_letter)
        }
    }


    /**
     * Receives the weekday itself, never the slot index, so listeners are unaffected by the
     * first-day setting.
     */
    interface RemindersChooseDayCallBack {
        fun onDayClick(day: Day, isSelected: Boolean)
    }
}

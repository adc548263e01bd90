/*
 * Shows the title and subtitle of the step whose time matches the countdown's remaining
 * milliseconds, and reports the end of the countdown through a callback. prepareAndStart first
 * shows the step whose time equals startTime. It then has prepareAndStartTimer build a one-second
 * CountDownTimer into downTime, and starts that timer itself. Each tick passes the remaining time
 * back to prepareAndStart's lambda, which looks up the matching step. stopTimer cancels the stored
 * timer, and onFinished reaches whichever listener is set when the countdown ends.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewTimeProgressTextBinding
import com.fensanix.kegel.extensions.getString

/*
Display steps in field with time in millis. Will loop all of this and only switch to the next one.
For example: startTime = 10000, 1] time = 3000, 2] time 7000, 3] time = 10000
*/

class TimeProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding(ViewTimeProgressTextBinding::class.java)

    interface TimeProgressTextViewCallBack {
        fun onFinished()
    }

    private var callBack: TimeProgressTextViewCallBack? = null
    private var downTime: CountDownTimer? = null

    fun setTimeProgressTextListener(callBack: TimeProgressTextViewCallBack) {
        this.callBack = callBack
    }

    fun prepareAndStart(data: TimeProgressTextData) {
        // Any step whose time equals startTime qualifies, not only the first in the list; if none
        // does, error throws IllegalStateException before anything is shown.
        val firstStep = data.steps.firstOrNull { it.time == data.startTime } ?: error("startTime val should be the same as first step time")

        binding.timeProgressTextTitle.text = getString(firstStep.titleId)
        binding.timeProgressTextSubtitle.text = getString(firstStep.subtitleId)

        prepareAndStartTimer(data.startTime) { timeTicked: Long ->
            val step = data.steps.firstOrNull {
                // Ticks rarely land on whole seconds, so a ±350 ms window is used: remaining 6980
                // covers 6630..7330 and matches a step at 7000. A tick with no match leaves the
                // text unchanged.
                timeTicked - 350 <= it.time && it.time <= 350 + timeTicked
            } ?: return@prepareAndStartTimer

            binding.timeProgressTextTitle.text = getString(step.titleId)
            binding.timeProgressTextSubtitle.text = getString(step.subtitleId)
        }
        // prepareAndStartTimer only builds the timer, so it has to be started here.
        downTime?.start()
    }

    private fun prepareAndStartTimer(startTime: Long, timeTicked: (Long) -> Unit) {
        downTime = object : CountDownTimer(startTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeTicked.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                // Fires only when the countdown runs out, not after stopTimer cancels it.
                callBack?.onFinished()
            }
        }
    }

    fun stopTimer() {
        downTime?.cancel()
    }
}

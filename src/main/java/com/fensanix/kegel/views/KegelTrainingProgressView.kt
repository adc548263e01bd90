/*
 * Shows a daily training card with a circular progress view driven by
 * KegelTrainingProgressManager, a count label, month and day labels, and one of three panels
 * chosen by the KegelTrainingProgress stage. The init block inflates the layout and looks up every
 * view before binding the manager, so all lateinit fields are set before any public method runs.
 * Callers wire the start buttons once with setStartSessionClick and then call updateProcess on
 * each change; the manager is unbound when the view leaves the window.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.inflate
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.managers.KegelTrainingProgress
import com.fensanix.kegel.framework.managers.KegelTrainingProgressManager
import com.google.android.material.button.MaterialButton

class KegelTrainingProgressView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Owned by this view: bound to circleProgress in init, given each stage through
     * processProgress, and unbound in onDetachedFromWindow.
     */
    private val circleProgressManager = KegelTrainingProgressManager()

    private lateinit var circleProgress: CircleProgressView
    private lateinit var progressTV: AppCompatTextView
    private lateinit var completeTwoSessionBtn: MaterialButton
    private lateinit var startThirdSessionBtn: MaterialButton
    private lateinit var allSessionCompletedTimerBtn: MaterialButton
    private lateinit var progressTimeTV: AppCompatTextView
    private lateinit var timeTV: AppCompatTextView
    private lateinit var progressMonthTv: AppCompatTextView
    private lateinit var progressDayTv: AppCompatTextView
    private lateinit var completeSessionTv: AppCompatTextView

    private lateinit var completeTwoSessionsContainer: LinearLayout
    private lateinit var completeThirdSessionContainer: ConstraintLayout
    private lateinit var allSessionCompletedContainer: ConstraintLayout

    private lateinit var allSessionCompletedTimeHoursTV: AppCompatTextView
    private lateinit var allSessionCompletedTimeDotesTV: AppCompatTextView
    private lateinit var allSessionCompletedTimeMinutesTV: AppCompatTextView

    init {
        inflate(R.layout.view_kegel_traning_progress, this)
        initView()
        // Binding has to follow initView because circleProgress is only assigned there.
        circleProgressManager.bind(circleProgress)
    }

    private fun initView() {
        circleProgress = findViewById(R.id.circleProgressView)
        progressTV = findViewById(R.id.progressTV)
        completeTwoSessionBtn = findViewById(R.id.completeTwoSessionsStartSessionButton)
        startThirdSessionBtn = findViewById(R.id.startThirdSessionBtn)
        allSessionCompletedTimerBtn = findViewById(R.id.allSessionCompletedTimerBtn)
        progressTimeTV = findViewById(R.id.progressTimeTV)
        timeTV = findViewById(R.id.timeTV)
        progressMonthTv = findViewById(R.id.progressMonthTv)
        progressDayTv = findViewById(R.id.progressDayTv)
        completeSessionTv = findViewById(R.id.completeSessionTv)

        completeTwoSessionsContainer = findViewById(R.id.completeTwoSessionsContainer)
        completeThirdSessionContainer = findViewById(R.id.completeThirdSessionContainer)
        allSessionCompletedContainer = findViewById(R.id.allSessionCompletedContainer)

        allSessionCompletedTimeHoursTV = findViewById(R.id.allSessionCompletedTimeHoursTV)
        allSessionCompletedTimeDotesTV = findViewById(R.id.allSessionCompletedTimeDotesTV)
        allSessionCompletedTimeMinutesTV = findViewById(R.id.allSessionCompletedTimeMinutesTV)
    }

    /**
     * Both start buttons, the one in the two-session panel and the one in the third-session panel,
     * call the same callback, so the caller decides which session starts.
     */
    fun setStartSessionClick(callBack: () -> Unit) {
        completeTwoSessionBtn.setDebounceClick {
            callBack()
        }
        startThirdSessionBtn.setDebounceClick {
            callBack()
        }
    }

    /**
     * Refreshes the card for one stage in this order: circle and count text, month and day labels,
     * panel visibility, then the countdown. A null sessionTime or timeToNextDay skips its block,
     * so those labels keep whatever an earlier call wrote.
     */
    fun updateProcess(
        progress: KegelTrainingProgress,
        month: Int,
        day: Int,
        sessionTime: Int?,
        timeToNextDay: String?
    ) {
        circleProgressManager.processProgress(progress)
        updateProgressText(progress)

        progressMonthTv.text = "${getString(R.string.month)} ${month}"
        progressDayTv.text = "${context.getQuantityStringSafety(R.plurals.day,R.string.day_single,R.string.day_plura,1)} $day"

        // The same minutes text goes to both progressTimeTV and timeTV; the visibility set below
        // decides which one the user sees.
        sessionTime?.let { time ->
            progressTimeTV.text =
                "${time} ${getString(R.string.min)}"
            timeTV.text = "${time} ${getString(R.string.min)}"
        }

        // Each stage shows exactly one of the three containers: the two-session panel after zero
        // or one completed sessions, the third-session panel after two, and the completed panel
        // after three. completeSessionTv and progressTimeTV swap visibility from the second stage
        // on.
        when (progress) {
            KegelTrainingProgress.EMPTY_PROGRESS, KegelTrainingProgress.FIRS_COMPLETED -> {
                completeTwoSessionsContainer.isVisible = true
                completeThirdSessionContainer.isVisible = false
                allSessionCompletedContainer.isVisible = false
                completeSessionTv.isVisible = false
                progressTimeTV.isVisible = true
            }

            KegelTrainingProgress.SECOND_COMPLETED -> {
                completeTwoSessionsContainer.isVisible = false
                completeThirdSessionContainer.isVisible = true
                allSessionCompletedContainer.isVisible = false
                completeSessionTv.isVisible = true
                progressTimeTV.isVisible = false
            }

            KegelTrainingProgress.THIRD_COMPLETED -> {
                completeTwoSessionsContainer.isVisible = false
                completeThirdSessionContainer.isVisible = false
                allSessionCompletedContainer.isVisible = true
                completeSessionTv.isVisible = true
                progressTimeTV.isVisible = false
            }
        }

        // The string is split at the first colon and each half is zero-padded, so "7:5" gives 07
        // and 05 while "12:30" stays as it is. Without a colon, both substring calls return the
        // whole string.
        timeToNextDay?.let { time ->
            allSessionCompletedTimeHoursTV.text =
                toTimeFormat(time.substringBefore(':'))
            allSessionCompletedTimeMinutesTV.text =
                toTimeFormat(time.substringAfter(':'))

            // The separator fades from 0 to 1 over 750 ms and back again, repeating forever, so
            // one full blink takes 1.5 s.
            val animation: Animation =
                AlphaAnimation(0.0f, 1.0f)
            animation.duration = 750
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.REVERSE
            allSessionCompletedTimeDotesTV.startAnimation(animation)
        }
    }

    /**
     * Only single characters are padded: "5" becomes "05", while "" and longer strings pass
     * through unchanged.
     */
    private fun toTimeFormat(time: String): String {
        return if (time.length == 1) "0$time" else time
    }

    private fun updateProgressText(progress: KegelTrainingProgress) {
        // Because this when is used as an expression, it must cover every KegelTrainingProgress
        // constant, so a new constant will not compile until it gets a label here.
        progressTV.text = when (progress) {
            KegelTrainingProgress.EMPTY_PROGRESS -> "0/2"
            KegelTrainingProgress.FIRS_COMPLETED -> "1/2"
            KegelTrainingProgress.SECOND_COMPLETED -> "2/2"
            KegelTrainingProgress.THIRD_COMPLETED -> "3/2"
        }
    }

    /**
     * Counterpart to the bind call in init, run when the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        circleProgressManager.unbind()
    }

}

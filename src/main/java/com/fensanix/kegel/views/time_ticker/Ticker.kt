/*
 * Builds a time picker from two endlessly looping RecyclerViews, one for hours and one for
 * minutes, with AM and PM labels that are visible only in 12-hour mode. Attributes read at
 * construction set the minute step, the starting AM/PM choice and the hour format, and setting the
 * format rebuilds the views and lists. Each wheel records its snapped value when scrolling stops.
 * That value feeds an error check, which is reported to the onTimeChanged listener, and the
 * timestamp conversion behind getCurrentlySelectedHoursAndMinutes. setInitialSelectedTime seeds
 * the selection and scrolls both wheels to it.
 */
package com.fensanix.kegel.views.time_ticker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.LayoutTickerBinding
import com.fensanix.kegel.extensions.format
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

class Ticker @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutTickerBinding by inflateViewBinding()

    /**
     * These hold the pending delayed smooth scrolls; once set they are never cleared, so
     * scrollToCurrentTime acts only while both are still null.
     */
    private var hoursScrollRunnable: Runnable? = null
    private var minutesScrollRunnable: Runnable? = null

    private val hoursAdapter: TickerTimeAdapter by lazy { TickerTimeAdapter() }
    private val minutesAdapter: TickerTimeAdapter by lazy { TickerTimeAdapter() }

    private var wrongTimeListener: ((show: Boolean) -> Unit)? = null

    /**
     * The setter runs initialize, so the first assignment in initConfigurations is what builds the
     * views and lists, and any later change rebuilds them with the new hour range.
     */
    var shouldBeIn12HourFormat = true
        set(value) {
            field = value
            initialize()
        }

    private var isAmSelected = true
    /**
     * These hold the snapped wheel text as shown and stay empty until a wheel first settles or an
     * initial time is set.
     */
    private var currentlySelectedHour = ""
    private var currentlySelectedMinute = ""
    private var minutesInterval = 1

    /**
     * This block must stay below the fields above, because Kotlin runs initializers in declaration
     * order and initConfigurations writes those fields while the format setter reads them.
     */
    init {
        initConfigurations()
    }

    private fun initialize() {
        initViews()
        initHoursAndMinutesList()
    }

    private fun initConfigurations() {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.Ticker, defStyleAttr, 0
        ).apply {
            try {
                // minutesInterval and isAmSelected are assigned before shouldBeIn12HourFormat
                // because that assignment triggers initialize, which reads both of them.
                minutesInterval =
                    max(getInt(R.styleable.Ticker_minutesInterval, 1), 1) // should be minimum 1
                isAmSelected = getBoolean(R.styleable.Ticker_shouldAmSelected, true)
                shouldBeIn12HourFormat =
                    getInt(R.styleable.Ticker_hoursFormat, HOURS_12_FORMAT) == HOURS_12_FORMAT
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                recycle()
            }
        }
    }

    private fun initViews() = with(binding) {
        tickerTvAm.isVisible = shouldBeIn12HourFormat
        tickerTvPm.isVisible = shouldBeIn12HourFormat

        tickerTvAm.setOnClickListener {
            isAmSelected = true
            tickerTvAm.setTextColor(
                ResourcesCompat.getColor(
                    this@Ticker.resources, R.color.white, null
                )
            )
            tickerTvPm.setTextColor(
                ResourcesCompat.getColor(
                    this@Ticker.resources, R.color.dark_grey_blue, null
                )
            )
            handleWrongTimeErrorDisplaying()
        }
        tickerTvPm.setOnClickListener {
            isAmSelected = false
            tickerTvPm.setTextColor(
                ResourcesCompat.getColor(
                    this@Ticker.resources, R.color.white, null
                )
            )
            tickerTvAm.setTextColor(
                ResourcesCompat.getColor(
                    this@Ticker.resources, R.color.dark_grey_blue, null
                )
            )
            handleWrongTimeErrorDisplaying()
        }

        // Replays the stored choice through the click listener, so the labels get their colours
        // and the error check runs.
        if (isAmSelected) tickerTvAm.performClick() else tickerTvPm.performClick()
    }

    private fun initHoursAndMinutesList() {
        // For example, minutesInterval 15 gives 0, 15, 30, 45.
        val minutesList = (0 until 60 step minutesInterval).toList()
        val hoursList = if (shouldBeIn12HourFormat) (1..12).toList() else (0..23).toList()
        initTickerRecyclerViews(binding.tickerRvHours, hoursAdapter, hoursList, true)
        initTickerRecyclerViews(binding.tickerRvMinutes, minutesAdapter, minutesList, false)
        setupTopBottomPadding()
    }

    private fun initTickerRecyclerViews(
        rv: RecyclerView,
        adapter: TickerTimeAdapter,
        unitsList: List<Int>,
        isHours: Boolean
    ) = with(rv) {
        layoutManager = ZoomCenterItemLayoutManager(context)
        this.adapter = adapter
        setHasFixedSize(true)
        itemAnimator = null
        // LinearSnapHelper refuses to attach while a fling listener is set, so clearing it lets a
        // rebuild attach a fresh helper to the same RecyclerView.
        onFlingListener = null

        val linearSnapHelper = LinearSnapHelper().apply { attachToRecyclerView(rv) }

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state paints the snapped row white, records its text and reruns
                // the error check; while dragging or settling, the row turns grey and
                // updateCurrentlySelectedValues ignores it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateTextColorForSelectedTimeText(
                        recyclerView,
                        R.color.white,
                        isHours
                    )
                    handleWrongTimeErrorDisplaying()
                } else {
                    updateTextColorForSelectedTimeText(
                        recyclerView,
                        R.color.dark_grey_blue,
                        isHours
                    )
                }
            }

            private fun updateTextColorForSelectedTimeText(
                recyclerView: RecyclerView,
                textColorRes: Int,
                isHours: Boolean
            ) {
                // findSnapView can return null, for example when no children are laid out, and
                // then nothing changes.
                val snapView = linearSnapHelper.findSnapView(recyclerView.layoutManager)
                snapView?.let {
                    val selectedViewHolder = getChildViewHolder(it)
                    if (selectedViewHolder is TickerTimeAdapter.DefaultTickerViewHolder) {
                        selectedViewHolder.binding.tickerTimeTextView.setTextColor(
                            ResourcesCompat.getColor(
                                this@Ticker.resources, textColorRes, null
                            )
                        )
                        val timeText =
                            selectedViewHolder.binding.tickerTimeTextView.text.toString()
                        updateCurrentlySelectedValues(isHours, timeText, textColorRes)
                    }
                }
            }
        })
        adapter.submitList(unitsList)
    }

    private fun updateCurrentlySelectedValues(
        isHours: Boolean, timeString: String, appliedColorRes: Int
    ) {
        // The colour also signals that scrolling has stopped, so only white writes the value.
        if (appliedColorRes == R.color.white) {
            if (isHours) {
                currentlySelectedHour = timeString
            } else {
                currentlySelectedMinute = timeString
            }
        }
    }

    private fun setupTopBottomPadding() = with(binding) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs only on the first global layout. Half the Ticker's height minus 20 px is
                // applied at top and bottom so that edge rows can scroll toward the middle; for
                // example, a height of 400 gives 180.
                val padding = (height / 2) - 20
                tickerRvHours.setPadding(0, padding, 0, padding)
                tickerRvMinutes.setPadding(0, padding, 0, padding)
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun scrollToCurrentTime() {
        if (hoursScrollRunnable == null &&
            minutesScrollRunnable == null
        ) {
            // start near the middle of the looped list, aligned to the list size
            val positionOffset = if (shouldBeIn12HourFormat) 1073741820 else 1073741832
            // In 12-hour mode hour 3 gives 1073741820 + 2. Because 1073741820 is a multiple of 12,
            // the adapter maps that position to index 2, whose value is 3. In 24-hour mode, hour
            // 15 uses index 15 of 0..23.
            hoursScrollRunnable = currentlySelectedHour.toIntOrNull()?.let { hourInt ->
                val updatedHour = positionOffset + (
                    if (shouldBeIn12HourFormat)
                        hourInt - 1 else hourInt
                    )
                with(binding.tickerRvHours) {
                    // Jumps instantly to 30 rows before the target; the runnable posted 300 ms
                    // later then smooth-scrolls the rest of the way.
                    post { this.scrollToPosition(updatedHour - 30) }
                    return@with Runnable { smoothScrollToPosition(updatedHour) }
                }
            }
            minutesScrollRunnable = currentlySelectedMinute.toIntOrNull()?.let { minuteInt ->
                val minutesPositionOffset = 1073741820
                with(binding.tickerRvMinutes) {
                    // The minute position uses the value's index in the stepped list, so 45 with
                    // interval 15 gives index 3.
                    post { this.scrollToPosition(minutesPositionOffset + minuteInt / minutesInterval - 30) }
                    return@with Runnable { smoothScrollToPosition(minutesPositionOffset + minuteInt / minutesInterval) }
                }
            }

            hoursScrollRunnable?.let { binding.tickerRvHours.postDelayed(it, 300L) }
            minutesScrollRunnable?.let { binding.tickerRvMinutes.postDelayed(it, 300L) }
        }
    }

    private fun handleWrongTimeErrorDisplaying() {
        with(binding) {
            // Nothing is shown or reported until both wheels have a value.
            if (currentlySelectedHour.isEmpty() || currentlySelectedMinute.isEmpty()) return
            // Flags 23:30 and later. In 12-hour mode that means PM with hour 11 and minute 30 or
            // above; in 24-hour mode it means hour 23 with minute 30 or above.
            val shouldShowError = if (shouldBeIn12HourFormat) {
                (!isAmSelected && currentlySelectedHour.toInt() == 11 && currentlySelectedMinute.toInt() >= 30)
            } else {
                (currentlySelectedHour.toInt() == 23 && currentlySelectedMinute.toInt() >= 30)
            }
            errorIcon.isVisible = shouldShowError
            wrongTimeListener?.invoke(shouldShowError)
        }
    }

    private fun getCurrentlySelectedTimestamp(): Long {
        val format = if (shouldBeIn12HourFormat) "hh:mm aa" else "HH:mm"
        // Parses with English AM/PM markers, giving a time on the epoch day in the default time
        // zone; for example, "03:30 PM" becomes 15:30 of that day.
        return SimpleDateFormat(format, Locale.ENGLISH).parse(getCurrentlySelectedTime())?.time ?: 0
    }

    /**
     * Reads an hour from 0 to 23 back from that timestamp, so 12-hour picks come out as 24-hour
     * values; this relies on the calendar using the same time zone as the parser.
     */
    fun getCurrentlySelectedHoursAndMinutes(): Pair<Int, Int> {
        val cal = getCalendarInstanceByLocale()
        cal.timeInMillis = getCurrentlySelectedTimestamp()
        val hours = cal.get(Calendar.HOUR_OF_DAY)
        val minutes = cal.get(Calendar.MINUTE)
        return hours to minutes
    }

    private fun getCurrentlySelectedTime(format: String = "hh:mm FORMAT"): String {
        val amPmFormat = if (shouldBeIn12HourFormat) {
            if (isAmSelected) "AM" else "PM"
        } else {
            ""
        }

        // With hour "03", minute "30" and PM in 12-hour mode, this gives "03:30 PM". In 24-hour
        // mode the marker is empty, and trim turns "15:30 " into "15:30".
        return format
            .replace("hh", currentlySelectedHour)
            .replace("mm", currentlySelectedMinute)
            .replace("FORMAT", amPmFormat)
            .trim()
    }

    fun setInitialSelectedTime(time: Long) {
        // Formats with a 24-hour hour plus an AM/PM marker, such as "15:30 PM", which the string
        // overload then splits on the space and the colon.
        setInitialSelectedTime(Date(time).format("HH:mm aa"))
    }

    private fun setInitialSelectedTime(initialTime: String) {
        val initialTimeSplit = initialTime.split(" ")
        if (initialTimeSplit.size >= 2) {
            val timeSplit = initialTimeSplit[0].split(":")
            if (timeSplit.size >= 2) {
                val hourInt = timeSplit[0].toInt()
                // In 12-hour mode 15 becomes "3"; in 24-hour mode the text stays "15".
                currentlySelectedHour = if (shouldBeIn12HourFormat && hourInt > 12) {
                    (hourInt - 12).toString()
                } else {
                    timeSplit[0]
                }

                currentlySelectedMinute = timeSplit[1]
                // The marker is read from the string even in 24-hour mode, where no AM/PM label is
                // visible.
                isAmSelected = initialTimeSplit[1].equals("AM", ignoreCase = true)

                with(binding) {
                    // Clicking the label applies the colours and reruns the error check before the
                    // wheels scroll.
                    if (isAmSelected) tickerTvAm.performClick() else tickerTvPm.performClick()
                }
                scrollToCurrentTime()
            }
        }
    }

    /**
     * Only one listener is kept, so a new call replaces the previous one; it receives true
     * whenever the error icon is shown.
     */
    fun onTimeChanged(listener: (showError: Boolean) -> Unit) {
        wrongTimeListener = listener
    }

    companion object {
        private const val HOURS_12_FORMAT = 12
        private const val HOURS_24_FORMAT = 24
    }
}

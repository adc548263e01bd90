/*
 * A LinearLayout that shows a bar chart of progress results, with a period selector, a date range
 * and a top-result line. At construction it reads a styled attribute to pick between two looks.
 * Internal shows the period radio group and hides the measurement button. External does the
 * reverse. It then wires the radio group to a caller-set listener and configures the chart once.
 * Callers push states through handleViewState, which checks the period button, fills the range
 * texts and replaces the chart data. An Initial state changes nothing.
 */
package com.fensanix.kegel.core.progresstracker.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.core.progresstracker.presentation.model.ChartData
import com.fensanix.kegel.core.progresstracker.presentation.model.ChartMetadata
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerPeriod
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerProgressState
import com.fensanix.kegel.core.progresstracker.ui.view.model.ProgressTrackerChartViewType
import com.fensanix.kegel.core.progresstracker.ui.view.renderer.RoundedBarChartRenderer
import com.fensanix.kegel.databinding.ViewProgressTrackerMainChartBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter

class ProgressTrackerChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding<ViewProgressTrackerMainChartBinding>()

    /**
     * Colors, strings and paddings are resolved lazily on first use. Some are first read from
     * init, by setViewType and initializeChart.
     */
    private val activeBarColor by lazy { context.getColor(R.color.orange_red) }
    private val inactiveBarColor by lazy { context.getColor(R.color.dark_three) }
    private val axisTextColor by lazy { context.getColor(R.color.white_25) }
    private val axisGridColor by lazy { context.getColor(R.color.dark_two) }
    private val topResultString by lazy { resources.getString(R.string.top_result) }
    private val secString by lazy { resources.getString(R.string.sec) }
    private val chartContainerTopPadding by lazy { resources.getDimension(R.dimen.space16).toInt() }
    private val chartContainerHorizontalPadding by lazy { resources.getDimension(R.dimen.space12).toInt() }

    val chartTypeface: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.sf_pro_text_light) }
    /**
     * Right-axis labels drop the fraction and append the seconds string, so 12.8 becomes "12" plus
     * a space and that string.
     */
    private val yAxisValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String =
            value.toInt().toString() + " " + secString
    }

    /**
     * Set through setOnPeriodSelectedListener. While null, radio changes are ignored.
     */
    private var onPeriodSelected: ((ProgressTrackerPeriod) -> Unit)? = null

    init {
        // A missing viewType attribute falls back to Internal.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressTrackerChartView,
            0,
            0,
        ).apply {
            setViewType(
                ProgressTrackerChartViewType.fromType(
                    getInt(
                        R.styleable.ProgressTrackerChartView_viewType,
                        ProgressTrackerChartViewType.Internal.type,
                    ),
                ),
            )
            // Returns the TypedArray to the system. It must not be read after this.
            recycle()
        }

        bindRadioGroup()
        initializeChart()
    }

    val takeMeasurementButton: Button get() = binding.progressTrackerMainTakeMeasurementButton

    /**
     * The two branches put the background on opposite views. Internal clears the layout's
     * background and outlines the chart container. External gives the layout a background, clears
     * the container's and pads it.
     */
    private fun setViewType(type: ProgressTrackerChartViewType) {
        binding.apply {
            when (type) {
                ProgressTrackerChartViewType.Internal -> {
                    periodRadioGroup.isVisible = true
                    progressTrackerMainTakeMeasurementButton.isVisible = false
                    background = null
                    chartContainer.setBackgroundResource(R.drawable.bg_rounded_6_stroke_1_dark_two)
                }

                ProgressTrackerChartViewType.External -> {
                    periodRadioGroup.isVisible = false
                    progressTrackerMainTakeMeasurementButton.isVisible = true
                    setBackgroundResource(R.drawable.bg_rounded_16_dark_45)
                    chartContainer.background = null
                    // Only left, right and top change. The existing bottom padding is kept.
                    chartContainer.updatePadding(
                        left = chartContainerHorizontalPadding,
                        right = chartContainerHorizontalPadding,
                        top = chartContainerTopPadding,
                    )
                }
            }
        }
    }

    private fun bindRadioGroup() {
        // This fires for user taps and also when updatePeriod checks a different button in code.
        binding.periodRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val period = ProgressTrackerPeriod.getPeriodByCheckedId(checkedId)
            onPeriodSelected?.invoke(period)
        }
    }

    /**
     * Touch and scaling are off, so the chart is display-only.
     */
    private fun initializeChart() = with(binding.barChart) {
        setDrawGridBackground(false)
        setDrawBorders(false)
        setScaleEnabled(false)
        setTouchEnabled(false)
        legend.isEnabled = false
        description.isEnabled = false

        // Only the bottom gets extra room, 8 against 0 on the other sides.
        setExtraOffsets(
            CHART_DEFAULT_OFFSET,
            CHART_DEFAULT_OFFSET,
            CHART_DEFAULT_OFFSET,
            CHART_BOTTOM_OFFSET,
        )

        // The custom renderer is handed this chart's animator and viewport handler.
        renderer = RoundedBarChartRenderer(
            chart = this,
            animator = this.animator,
            viewPortHandler = this.viewPortHandler,
        )
        // Disabled but still ranged. The bar data set is plotted against the left axis by default,
        // so its min and max decide bar heights.
        axisLeft.apply {
            isEnabled = false
            axisMinimum = Y_AXIS_MIN
        }
        // The right axis draws the labels and grid lines, so its range must match the left one.
        axisRight.apply {
            isEnabled = true
            axisMinimum = Y_AXIS_MIN
            textColor = axisTextColor
            textSize = AXIS_TEXT_SIZE
            typeface = chartTypeface
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = axisGridColor
            gridLineWidth = GRID_LINE_WIDTH
            valueFormatter = yAxisValueFormatter
            minWidth = X_AXIS_MIN_WIDTH
        }

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // A step of 1 keeps x labels on whole indexes, which IndexAxisValueFormatter maps to
            // data.labels.
            setGranularity(X_AXIS_GRANULARITY)
            textColor = axisTextColor
            textSize = AXIS_TEXT_SIZE
            typeface = chartTypeface
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnPeriodSelectedListener(listener: ((ProgressTrackerPeriod) -> Unit)?) {
        onPeriodSelected = listener
    }

    fun handleViewState(
        state: ProgressTrackerProgressState,
        hasAnyProgress: Boolean,
    ) = when (state) {
        ProgressTrackerProgressState.Initial -> {
            // no-op
        }

        is ProgressTrackerProgressState.Progress -> {
            // This runs first. Checking a different period button here also invokes
            // onPeriodSelected.
            updatePeriod(state.period)
            setupRanges(state.data.metadata, hasAnyProgress)
            setupChart(state.data)
        }
    }

    private fun updatePeriod(period: ProgressTrackerPeriod) {
        binding.periodRadioGroup.check(period.id)
    }

    /**
     * When hasAnyProgress is false, the empty title replaces the range group. For example,
     * topResultSec 42 gives the top-result string, ": 42 " and the seconds string.
     */
    private fun setupRanges(metadata: ChartMetadata, hasAnyProgress: Boolean) = with(binding) {
        emptyStateTitle.isVisible = !hasAnyProgress
        chartRangeGroup.isVisible = hasAnyProgress
        chartDateRange.text = metadata.formattedRange
        chartTopResult.text = "$topResultString: ${metadata.topResultSec} $secString"
    }

    private fun setupChart(
        data: ChartData,
    ) = with(binding.barChart) {
        with(axisLeft) {
            // Kept equal to the right axis maximum so bar heights line up with the labelled grid.
            axisMaximum = data.yAxisParams.yAxisMax
        }
        with(axisRight) {
            axisMaximum = data.yAxisParams.yAxisMax
            granularity = data.yAxisParams.yAxisGranularity
            // Forced labels are evenly spaced from 0 to the maximum. A max of 30 gives 0, 10, 20
            // and 30.
            setLabelCount(Y_AXIS_LABEL_COUNT, true)
        }
        with(xAxis) {
            // One label per bar, not forced.
            setLabelCount(data.labels.size, false)
            valueFormatter = IndexAxisValueFormatter(data.labels)
        }

        // A bar is drawn active only when its y exactly equals maxProgress. Tied bars are all
        // active.
        val barColors = data.barDataList.map {
            when {
                it.y == data.yAxisParams.maxProgress -> activeBarColor
                else -> inactiveBarColor
            }
        }

        val list = data.barDataList.map { BarEntry(it.x, it.y) }
        val barDataSet = BarDataSet(list, "").apply {
            setDrawValues(false)
            colors = barColors
        }
        // This shadows the data parameter. Bars take 0.7 of each x step, leaving a 0.3 gap.
        val data = BarData(barDataSet).apply { barWidth = BAR_WITH }

        // Each new state replaces the data, refreshes and redraws. The bars then grow from zero
        // over ANIM_DURATION_MS.
        setData(data)
        notifyDataSetChanged()
        invalidate()
        animateY(ANIM_DURATION_MS, Easing.EaseInOutCubic)
    }
}

/*
 * Builds a fixed grid of day cells in init, each a CalendarLayout wrapping a CalendarTextView that
 * shows the day number from 1 to NUMBER_OF_DAYS. Setting currentDay marks every cell as before,
 * today or later, which drives their drawable states. A click on a cell passes its day text to the
 * registered lambda. The measured height is derived from the width, so the grid keeps a fixed
 * aspect ratio.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.fensanix.kegel.R

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleRes) {

    /**
     * The setter refreshes every cell. The initial value of 5 is stored directly in the field, and
     * init then applies it through setViewStates.
     */
    var currentDay: Int = 5
        set(value) {
            field = value
            setViewStates()
        }
    private val calendarPadding = context.resources.getDimension(R.dimen.calendar_view_padding).toInt()
    private val itemMargin = context.resources.getDimension(R.dimen.calendar_view_item_margin).toInt()

    private var actionClick: ((day: String) -> Unit)? = null


    init {
        setupGrid()
        fillGrid()
        setViewStates()
    }

    /**
     * This overload takes a lambda rather than a View listener. Calling it again replaces the
     * action and re-attaches a click listener to every cell.
     */
    fun setOnClickListener(action: (day: String) -> Unit) {
        actionClick = action
        enableOnItemClick()
    }

    private fun enableOnItemClick() {
        if (actionClick != null) {
            doForAllChildren { layout, _ ->
                layout.setOnClickListener {
                    actionClick?.invoke(layout.textView.text.toString())
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is computed with integer division: a width of 600 gives 600 / 6 × 5 = 500.
        setMeasuredDimension(measuredWidth, (measuredWidth / NUMBER_OF_COLUMNS) * NUMBER_OF_ROWS)
    }


    private fun setupGrid() {
        alignmentMode = ALIGN_BOUNDS
        columnCount = NUMBER_OF_COLUMNS
        rowCount = NUMBER_OF_ROWS
        setPadding(calendarPadding, calendarPadding, calendarPadding, calendarPadding)
    }

    private fun fillGrid() {
        repeat(NUMBER_OF_DAYS) { position ->
            addView(createItem(position))
        }
    }

    private fun createItem(position: Int) =
        CalendarLayout(context).apply {
            layoutParams = LayoutParams().apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(itemMargin, itemMargin, itemMargin, itemMargin)

                // A column weight of 1 with an undefined index spreads the cells evenly, filled in
                // order across each row.
                columnSpec =
                    spec(UNDEFINED, 1f)
                rowSpec =
                    spec(UNDEFINED, 1f)
            }
            background = ContextCompat.getDrawable(context, R.drawable.sl_calendar_item)
            foreground = ContextCompat.getDrawable(context, R.drawable.ripple_effect)

            addView(createTextView(position))
        }

    private fun createTextView(position: Int) =
        CalendarTextView(context, null, R.style.CalendarView_TextView).apply {
            text = "${position + 1}"
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

    private fun setViewStates() {
        doForAllChildren { layout, position ->
            // Days are numbered from 1
            val day = position + 1
            when {
                (day < currentDay) -> layout.refreshState(before = true)
                (day == currentDay) -> layout.refreshState(now = true)
                (day > currentDay) -> layout.refreshState(later = true)
            }
        }
    }

    /**
     * Every child is cast to CalendarLayout, so the grid must only ever contain cells that
     * createItem made.
     */
    private fun doForAllChildren(function: (layout: CalendarLayout, position: Int) -> Unit) {
        children.forEachIndexed { position, view ->
            function(view as CalendarLayout, position)
        }
    }
}

/*
 * Draws a row of seven day cells that shows progress through a week. At construction every cell
 * gets its default number from 1 to 7 and no done state. setDaysData then applies per-day values
 * from a list of at least seven entries. A done cell gets a green border, a full progress fill and
 * a checkmark. A cell that is both done and active also plays a two-stage animation: the fill and
 * the border colour change together, then the stroke pulses while the icon pops. The first and
 * last cells round only their outer corners.
 */
package com.fensanix.kegel.views

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ItemCompleteProgressDaysBinding
import com.fensanix.kegel.databinding.LinearLayoutCompleteProgressDaysBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.framework.managers.KegelTrainingProgressAnimationListener
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CompleteCurrentDayData
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import kotlin.LazyThreadSafetyMode
import kotlin.math.pow

class CompleteProgressDaysLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the seven day cells and a separate stroke image view for each one; every setup method
     * below reaches the cells through it.
     */
    private val binding: LinearLayoutCompleteProgressDaysBinding by inflateViewBinding()

    /**
     * Resolved once, on first use. NONE mode skips locking, so it should only be read from one
     * thread.
     */
    private val edgeViewRadius by lazy(mode = LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.radius8)
    }

    private val greenColor by lazy(mode = LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, R.color.green)
    }

    /**
     * Set through setKegelTrainingProgressAnimation. Its onAnimationEnd fires when a stroke pulse
     * ends, which is once for each cell that is both done and active.
     */
    private var kegelTrainingProgressAnimationListener: KegelTrainingProgressAnimationListener? =
        null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the binding delegate
     * declared above exists before this call uses it.
     */
    init {
        initViewsWithDefaultData()
    }

    /**
     * Every default day is neither done nor active, so this only lays out the corners and writes
     * the day text.
     */
    private fun initViewsWithDefaultData() = with(binding) {
        setupFirstDay(FIRST_DAY_NUMBER)
        setupProgressDayView(secondDay, secondDayStroke, SECOND_DAY_NUMBER)
        setupProgressDayView(thirdDay, thirdDayStroke, THIRD_DAY_NUMBER)
        setupProgressDayView(fourDay, fourDayStroke, FOURTH_DAY_NUMBER)
        setupProgressDayView(fiveDay, fiveDayStroke, FIFTH_DAY_NUMBER)
        setupProgressDayView(sixDay, sixDayStroke, SIXTH_DAY_NUMBER)
        setupSevenDay(SEVENTH_DAY_NUMBER)
    }

    /**
     * When isDone is false, the border, fill and icon are left as they already are; only the text
     * is rewritten.
     */
    private fun setupProgressDayView(
        dayBinding: ItemCompleteProgressDaysBinding,
        strokeImageView: ImageView,
        day: Int,
        isDone: Boolean = false,
        isActive: Boolean = false,
    ) {
        if (isDone) {
            dayBinding.apply {
                borderCardView.setStrokeColor(greenColor)
                dayImageView.setProgress(1f)
                iconImageView.setImageResource(R.drawable.ic_checkmark)
                // Only a cell that is both done and active animates. The fill set to 1f above is
                // then driven again from 0 by the background animator.
                if (isActive) {
                    animateCompleteDay(
                        dayMiddleIconIV = iconImageView,
                        dayStroke = strokeImageView,
                        borderCardView = borderCardView,
                        dayImageView = dayImageView,
                    )
                }
            }
        }
        setDayText(dayBinding.dayTextView, day, isActive)

    }

    private fun setupFirstDay(
        day: Int,
        isDone: Boolean = false,
        isActive: Boolean = false,
    ) {
        val binding = binding.firstDay
        // Matches the fill image's left side to the left-rounded card corners set below.
        binding.dayImageView.setRoundedSide(RoundedSide.Left)

        // Set rounded corners only for the left side of the borderCardView
        setRoundedCornersForFirstDay()

        setupProgressDayView(
            binding,
            this.binding.firstDayStroke,
            day,
            isDone,
            isActive
        )
    }

    /**
     * Starts from the card's current shape model, so settings other than the four corners carry
     * over. The two left corners get the radius8 dimension and the two right corners are set to
     * size 0.
     */
    private fun setRoundedCornersForFirstDay() {
        val borderCardView = binding.firstDay.borderCardView

        // Radius for the top-left and bottom-left corners
        val radius = edgeViewRadius

        // Update the radius of the top-left and bottom-left corners
        val shapeAppearanceModel = borderCardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            // Square off the top-right and bottom-right corners
            .setTopRightCornerSize(0f.toFloat())
            .setBottomRightCornerSize(0f.toFloat())
            .build()

        borderCardView.shapeAppearanceModel = shapeAppearanceModel
        // Clips the card's children to the rounded outline, so the fill cannot spill past the
        // outer corners.
        borderCardView.clipToOutline = true
    }

    /**
     * item is the day number that is shown, the same role as day in setupFirstDay.
     */
    private fun setupSevenDay(
        item: Int,
        isDone: Boolean = false,
        isActive: Boolean = false,
    ) {
        val binding = binding.sevenDay
        binding.dayImageView.setRoundedSide(RoundedSide.Right)

        // Set rounded corners only for the right side of the borderCardView
        setRoundedCornersForSevenDay()

        setupProgressDayView(
            binding,
            this.binding.sevenDayStroke,
            item,
            isDone,
            isActive
        )
    }

    private fun setRoundedCornersForSevenDay() {
        val borderCardView = binding.sevenDay.borderCardView

        // Radius for the top-right and bottom-right corners
        val radius = edgeViewRadius

        // Update the radius of the top-right and bottom-right corners
        val shapeAppearanceModel = borderCardView.shapeAppearanceModel
            .toBuilder()
            // Square off the top-left and bottom-left corners
            .setTopLeftCornerSize(0f.toFloat())
            .setBottomLeftCornerSize(0f.toFloat())
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .build()

        borderCardView.shapeAppearanceModel = shapeAppearanceModel
        borderCardView.clipToOutline = true
    }

    /**
     * The set plays the progress fill and the border colour change together, each for 500 ms. The
     * stroke and icon animators are built up front but start only from the set's end callback, so
     * the second stage follows the first.
     */
    private fun animateCompleteDay(
        dayMiddleIconIV: ImageView,
        dayStroke: ImageView,
        borderCardView: MaterialCardView,
        dayImageView: ProgressDaysImageView,
    ) {
        val animatorSet = AnimatorSet()
        getStrokeAnimator(dayStroke).let { stroke ->
            getIconAnimator(dayMiddleIconIV).let { icon ->
                getBackgroundAnimator(dayImageView).let { backgroundAnimator ->
                    backgroundAnimator.start()
                    getBorderStrokeAnimator(borderCardView).let { borderStrokeAnimator ->
                        animatorSet.play(backgroundAnimator).with(borderStrokeAnimator)
                        animatorSet.doOnEnd {
                            stroke.start()
                            icon.start()
                        }
                    }
                }
            }
        }
        animatorSet.start()
    }


    /**
     * Scales the stroke from 1 to 1.2 while fading it on a cubic curve, where alpha = 1 − ((v − 1)
     * / 0.2)³. At v = 1.1 the ratio is 0.5, which cubes to 0.125 and gives alpha 0.875. At v = 1.2
     * alpha reaches 0. The stroke stays mostly opaque early and then fades fast.
     */
    private fun getStrokeAnimator(dayStroke: ImageView) =
        ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Float
                val alphaValue =
                    1f - ((animatedValue - 1f) / 0.2f).coerceIn(0f, 1f).pow(3f)
                dayStroke.apply {
                    alpha = alphaValue


                    scaleX = animatedValue
                    scaleY = animatedValue
                }
            }
            // Shows the stroke at full alpha only for the duration of the pulse. The end callback
            // hides it again.
            doOnStart {
                dayStroke.apply {
                    alpha = 1f
                    isVisible = true
                }
            }
            doOnEnd {
                dayStroke.apply {
                    alpha = 0f
                    isVisible = false
                }
                // The icon animator also runs 500 ms and starts together with this one, so this
                // callback marks roughly the end of the whole completion sequence.
                kegelTrainingProgressAnimationListener?.onAnimationEnd()
            }
        }

    /**
     * Grows the icon from 1 to 1.15 over 500 ms. The end callback snaps the scale back to 1
     * instead of animating it down.
     */
    private fun getIconAnimator(dayMiddleIconIV: ImageView): ValueAnimator {
        return ValueAnimator.ofFloat(1f, 1.15f).apply {
            duration = 500
            addUpdateListener { animator ->
                dayMiddleIconIV.apply {
                    scaleX = animator.animatedValue as Float
                    scaleY = animator.animatedValue as Float
                }
            }
            doOnEnd {
                dayMiddleIconIV.apply {
                    scaleX = 1f
                    scaleY = 1f
                }
            }
        }
    }

    /**
     * Drives the fill from empty to full, passing each fraction from 0 to 1 to setProgress.
     */
    private fun getBackgroundAnimator(dayImageView: ProgressDaysImageView): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                dayImageView.setProgress(animation.animatedValue as Float)
            }
        }
    }

    /**
     * ArgbEvaluator blends each colour channel from slate_grey to green, so animatedValue is an
     * Int colour that is applied directly as the stroke colour.
     */
    private fun getBorderStrokeAnimator(borderCardView: MaterialCardView): ValueAnimator {
        return ValueAnimator.ofObject(
            ArgbEvaluator(),
            resources.getColor(R.color.slate_grey, null),
            resources.getColor(R.color.green, null)
        ).apply {
            duration = 500
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                borderCardView.strokeColor = animatedValue
            }
        }
    }

    /**
     * Writes the singular day label (quantity 1), a newline, then the number, for example the
     * label followed by "3" on the second line.
     */
    private fun setDayText(textView: TextView, day: Int, isActive: Boolean) {
        textView.text = buildString {
            append(
                textView.context.getQuantityStringSafety(
                    quantity = 1,
                    id = R.plurals.day,
                    singleStringId = R.string.day_single,
                    pluralStringId = R.string.day_plura
                )
            )
            append("\n")
            append(day)
        }
        // The last argument, 2, is TypedValue.COMPLEX_UNIT_SP, so the text auto-sizes between 8
        // and 24 sp in 2-sp steps. maxLines 2 matches the label line plus the number line.
        textView.setAutoSizeTextTypeUniformWithConfiguration(
            DAY_TEXT_AUTO_SIZE_MIN_TEXT_SIZE, DAY_TEXT_AUTO_SIZE_MAX_TEXT_SIZE, DAY_TEXT_AUTO_SIZE_STEP_GRANULARITY, 2
        )
        textView.maxLines = 2
        // Only an active cell sets its text colour; an inactive cell keeps whatever colour it
        // already has.
        if (isActive) {
            textView.setTextColor(textView.resources.getColor(R.color.white, null))
        }
    }

    /**
     * List position decides the cell, and each entry's day is only the number shown. A list of
     * fewer than 7 entries throws IllegalStateException, and entries after index 6 are ignored.
     * Each call replays the animation for every entry that is both done and active.
     */
    fun setDaysData(data: List<CompleteCurrentDayData>) = with(binding) {
        if (data.size < 7) throw IllegalStateException("Must be at least 7 elements")
        setupFirstDay(data[0].day, data[0].isDone, data[0].isActive)
        setupProgressDayView(secondDay, secondDayStroke, data[1].day, data[1].isDone, data[1].isActive)
        setupProgressDayView(thirdDay, thirdDayStroke, data[2].day, data[2].isDone, data[2].isActive)
        setupProgressDayView(fourDay, fourDayStroke, data[3].day, data[3].isDone, data[3].isActive)
        setupProgressDayView(fiveDay, fiveDayStroke, data[4].day, data[4].isDone, data[4].isActive)
        setupProgressDayView(sixDay, sixDayStroke, data[5].day, data[5].isDone, data[5].isActive)
        setupSevenDay(
            item = data[6].day,
            isDone = data[6].isDone,
            isActive = data[6].isActive,
        )
    }

    /**
     * Passing null stops further onAnimationEnd notifications.
     */
    fun setKegelTrainingProgressAnimation(kegelTrainingProgressAnimationListener: KegelTrainingProgressAnimationListener?) {
        this.kegelTrainingProgressAnimationListener = kegelTrainingProgressAnimationListener
    }

}

private const val ANIMATION_DURATION_MS = 500L
private const val DEFAULT_CARD_CORNER_RADIUS = 0f

/**
 * Default numbers, written into the cells by the init block before any data arrives.
 */
private const val FIRST_DAY_NUMBER = 1
private const val SECOND_DAY_NUMBER = 2
private const val THIRD_DAY_NUMBER = 3
private const val FOURTH_DAY_NUMBER = 4
private const val FIFTH_DAY_NUMBER = 5
private const val SIXTH_DAY_NUMBER = 6
private const val SEVENTH_DAY_NUMBER = 7

/**
 * Auto-size bounds and step used by setDayText, in sp.
 */
private const val DAY_TEXT_AUTO_SIZE_MAX_TEXT_SIZE = 24
private const val DAY_TEXT_AUTO_SIZE_MIN_TEXT_SIZE = 8
private const val DAY_TEXT_AUTO_SIZE_STEP_GRANULARITY = 2

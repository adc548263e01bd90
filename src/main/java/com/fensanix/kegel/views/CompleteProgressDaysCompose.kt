/*
 * Shows a row of day cells, each a bordered card that turns green with a checkmark when its day is
 * done, wrapped in a View so it can be used in XML layouts. The host view holds the day list in
 * Compose state, so setDaysData recomposes the row, and it forwards the end of the active day's
 * animation to an optional listener. Each cell chains its stages: the card fills from the bottom,
 * then the checkmark bounces while a green outline grows and fades. The listener is called when
 * that outline reaches full scale.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.fensanix.kegel.framework.managers.KegelTrainingProgressAnimationListener
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CompleteCurrentDayData
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.Dimens
import java.util.Locale

class CompleteProgressDaysCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * While this is null, the end-of-animation callback is dropped.
     */
    private var kegelTrainingProgressAnimationListener: KegelTrainingProgressAnimationListener? = null
    /**
     * Because this is Compose state, assigning a new list recomposes Content. The placeholder
     * holds seven entries numbered 1 to 7.
     */
    private var internalDaysData by mutableStateOf(List(7) { CompleteCurrentDayData(it + 1, false, false) })

    @Composable
    override fun Content() {
        // The lambda reads the listener field when it is called, so a listener set after
        // composition is still used.
        CompleteProgressDaysContent(internalDaysData) {
            kegelTrainingProgressAnimationListener?.onAnimationEnd()
        }
    }

    /**
     * Fewer than seven entries throw IllegalArgumentException and keep the current list. More than
     * seven are all drawn.
     */
    fun setDaysData(data: List<CompleteCurrentDayData>) {
        require(data.size >= 7) { "Must be at least 7 elements" }
        internalDaysData = data
    }

    fun setKegelTrainingProgressAnimation(listener: KegelTrainingProgressAnimationListener?) {
        this.kegelTrainingProgressAnimationListener = listener
    }
}

/**
 * The cell at index 0 rounds its left corners and the cell at index 6 its right corners. Every
 * other index, including any past 6, gets square corners.
 */
private const val FIRST_DAY_INDEX = 0
private const val LAST_DAY_INDEX = 6
private const val ANIMATION_DURATION_MS = 500
private const val ICON_MAX_SCALE_VALUE = 1.15f
private const val ICON_DEFAULT_SCALE_VALUE = 1f
private const val STROKE_MAX_SCALE_VALUE = 1.2f
private const val STROKE_DEFAULT_SCALE_VALUE = 1f
private const val STROKE_ALPHA_VALUE = 1f
private const val STROKE_ALPHA_DEFAULT_VALUE = 0f
private const val MIN_PROGRESS_VALUE = 0f
private const val MAX_PROGRESS_VALUE = 1f

@Composable
fun CompleteProgressDaysContent(
    daysData: List<CompleteCurrentDayData>,
    onAnimationEnd: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space8, vertical = Dimens.space8),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
        verticalAlignment = Alignment.Top
    ) {
        // Every cell has weight 1, so the row width is split evenly among all entries.
        daysData.forEachIndexed { index, dayData ->
            val roundedSide = when (index) {
                FIRST_DAY_INDEX -> RoundedSide.Left
                LAST_DAY_INDEX -> RoundedSide.Right
                else -> RoundedSide.None
            }
            ProgressDayItem(
                modifier = Modifier.weight(1f),
                dayData = dayData,
                roundedSide = roundedSide,
                onAnimationEnd = onAnimationEnd
            )
        }
    }
}

@Composable
private fun ProgressDayItem(
    modifier: Modifier = Modifier,
    dayData: CompleteCurrentDayData,
    roundedSide: RoundedSide,
    onAnimationEnd: () -> Unit
) {
    // Both flags are keyed on the day data, so a change to day, isActive or isDone resets them to
    // false and lets the sequence run again.
    var animValue by remember(dayData.day, dayData.isActive, dayData.isDone) {
        mutableStateOf(false)
    }

    var scaleAnimCompleted by remember(dayData.day, dayData.isActive, dayData.isDone) {
        mutableStateOf(false)
    }

    // animateFloatAsState starts at its first target and calls finishedListener only after
    // animating to a new one. The sequence therefore starts only when isDone turns true while the
    // cell is composed. The fill then runs from 0 to 1 over 500 ms, and on the active day reaching
    // 1 sets animValue, which starts the later stages.
    val animatedValue by animateFloatAsState(
        targetValue = if (dayData.isDone) MAX_PROGRESS_VALUE else MIN_PROGRESS_VALUE,
        animationSpec = tween(durationMillis = ANIMATION_DURATION_MS, easing = LinearEasing),
        finishedListener = {
            if (dayData.isActive && dayData.isDone && it >= MAX_PROGRESS_VALUE) {
                animValue = true
            }
        }
    )

    // On the active day the border tweens from slate grey to green while the fill runs. Once
    // animValue is set, and on every other day, color changes snap.
    val animatedBorderColor by animateColorAsState(
        targetValue = if (dayData.isDone) AppColors.green else AppColors.slateGrey,
        animationSpec = if (dayData.isActive && !animValue) {
            tween(durationMillis = ANIMATION_DURATION_MS, easing = LinearEasing)
        } else {
            snap()
        }
    )

    // Rises to 1.15 over 500 ms once animValue is set. Its finish sets scaleAnimCompleted, which
    // turns the target back to 1 with a snap, so the checkmark pops once and returns at once.
    val bounceScale by animateFloatAsState(
        targetValue = if (dayData.isActive && dayData.isDone && animValue && !scaleAnimCompleted) {
            ICON_MAX_SCALE_VALUE
        } else ICON_DEFAULT_SCALE_VALUE,
        animationSpec = if (dayData.isActive && dayData.isDone && animValue && !scaleAnimCompleted) {
            tween(durationMillis = ANIMATION_DURATION_MS, easing = LinearEasing)
        } else {
            snap()
        },
        finishedListener = {
            if (dayData.isActive && dayData.isDone) {
                scaleAnimCompleted = true
            }
        }
    )

    // While the fill runs on the active day the target is 1, and otherwise it is 1.2. After
    // animValue is set, the overlay grows from 1 to 1.2. Only a finish at 1.2 on an active, done
    // day calls onAnimationEnd, so the earlier move down to 1 does not.
    val strokeScale by animateFloatAsState(
        targetValue = if (dayData.isActive && dayData.isDone && !animValue) {
            STROKE_DEFAULT_SCALE_VALUE
        } else STROKE_MAX_SCALE_VALUE,
        animationSpec = tween(
            durationMillis = ANIMATION_DURATION_MS,
            easing = LinearEasing
        ),
        finishedListener = {
            if (dayData.isActive && dayData.isDone && it == STROKE_MAX_SCALE_VALUE) {
                onAnimationEnd()
            }
        }
    )

    // Fades the overlay from opaque to transparent over the same 500 ms as its growth, using
    // FastOutSlowIn timing instead of linear.
    val strokeAlpha by animateFloatAsState(
        targetValue = if (dayData.isActive && dayData.isDone && animValue) {
            STROKE_ALPHA_DEFAULT_VALUE
        } else STROKE_ALPHA_VALUE,
        animationSpec = tween(
            durationMillis = ANIMATION_DURATION_MS,
            easing = FastOutSlowInEasing
        )
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width fixes the height at 11/9 of itself; for example, 90 dp wide gives 110 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 11f),
            contentAlignment = Alignment.Center
        ) {
            // Declared first in the Box, so it sits beneath the card and checkmark. When scaled
            // up, its outline reaches beyond the card's border.
            if (dayData.isActive && dayData.isDone && animValue) {
                StrokeOverlay(
                    modifier = Modifier
                        .fillMaxSize()
                        .scale(strokeScale),
                    roundedSide = roundedSide,
                    alpha = strokeAlpha
                )
            }

            // These corners match the overlay path for the same roundedSide, so the border and the
            // outline line up at scale 1.
            val shape = when (roundedSide) {
                RoundedSide.Left -> RoundedCornerShape(
                    topStart = Dimens.space8,
                    bottomStart = Dimens.space8
                )

                RoundedSide.Right -> RoundedCornerShape(
                    topEnd = Dimens.space8,
                    bottomEnd = Dimens.space8
                )

                RoundedSide.None -> RoundedCornerShape(Dimens.size0)
            }
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = shape,
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                border = BorderStroke(
                    width = Dimens.size2,
                    color = animatedBorderColor
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = Dimens.size0)
            ) {
                if (dayData.isActive && dayData.isDone) {
                    // Keyed on animatedValue, so each animation frame yields a new draw lambda
                    // that holds the current value.
                    val drawScope: DrawScope.() -> Unit = remember(animatedValue) {
                        {
                            if (animatedValue > 0f) {
                                // The fill grows upward from the bottom edge; for example, a
                                // height of 110 px at value 0.5 gives a 55 px band starting at y
                                // 55.
                                val fillHeight = size.height * animatedValue
                                val startY = size.height - fillHeight

                                val path = Path().apply {
                                    addRect(
                                        Rect(
                                            offset = Offset(0f, startY),
                                            size = Size(size.width, fillHeight)
                                        )
                                    )
                                }

                                drawPath(
                                    path = path,
                                    color = AppColors.green,
                                    style = Fill
                                )
                            }
                        }
                    }
                    Canvas(
                        modifier = Modifier.fillMaxSize(),
                        onDraw = drawScope
                    )
                } else if (dayData.isDone) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColors.green)
                    )
                }
            }

            // The checkmark covers 40% of the cell. Only the active day's bounceScale ever moves
            // away from 1.
            if (dayData.isDone) {
                Image(
                    modifier = Modifier
                        .fillMaxSize(0.4f)
                        .scale(bounceScale),
                    painter = painterResource(R.drawable.ic_checkmark),
                    contentDescription = null
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.space6))

        // The label resource and the day number sit on two lines, uppercased with Locale.ROOT so
        // the casing does not depend on the device locale.
        val day =
            "${stringResource(R.string.day_single)}\n${dayData.day}".uppercase(Locale.ROOT)

        // Auto-sizing steps the font down from Dimens.sp10 toward Dimens.sp6 to fit the cell
        // width. Inactive days use slate grey text.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = day,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.sp12,
            fontSize = Dimens.sp10,
            autoSize = TextAutoSize.StepBased(
                minFontSize = Dimens.sp6,
                maxFontSize = Dimens.sp10
            ),
            color = if (dayData.isActive) Color.White else AppColors.slateGrey,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun StrokeOverlay(
    modifier: Modifier = Modifier,
    roundedSide: RoundedSide,
    alpha: Float
) {
    val density = LocalDensity.current
    // Converted with the current density so the overlay corners match the card's Dimens.space8
    // corners in pixels.
    val cornerRadiusPx = with(density) { Dimens.space8.toPx() }
    val color = AppColors.green.copy(alpha = alpha)

    // The lambda is rebuilt only when a key changes. The color changes on every frame of the alpha
    // fade, so it is rebuilt then as well.
    val drawScope: DrawScope.() -> Unit = remember(roundedSide, cornerRadiusPx, color, density) {
        {
            // The path follows the full canvas rect, and a stroke is centered on its path, so half
            // the stroke width lies outside the bounds.
            val strokeWidthPx = with(density) { Dimens.space2.toPx() }

            val path = Path().apply {
                val rect = Rect(Offset.Zero, Size(size.width, size.height))
                when (roundedSide) {
                    RoundedSide.Left -> addRoundRect(
                        rect = rect,
                        topLeft = CornerRadius(cornerRadiusPx),
                        topRight = CornerRadius(0f),
                        bottomRight = CornerRadius(0f),
                        bottomLeft = CornerRadius(cornerRadiusPx)
                    )
                    RoundedSide.Right -> addRoundRect(
                        rect = rect,
                        topLeft = CornerRadius(0f),
                        topRight = CornerRadius(cornerRadiusPx),
                        bottomRight = CornerRadius(cornerRadiusPx),
                        bottomLeft = CornerRadius(0f)
                    )
                    RoundedSide.None -> addRect(rect)
                }
            }

            drawPath(
                path = path,
                color = color,
                style = Stroke(width = strokeWidthPx)
            )
        }
    }

    Canvas(
        modifier = modifier,
        onDraw = drawScope
    )
}

// Builds a rounded rectangle outline with a separate radius for each corner.
private fun Path.addRoundRect(
    rect: Rect,
    topLeft: CornerRadius,
    topRight: CornerRadius,
    bottomRight: CornerRadius,
    bottomLeft: CornerRadius
) {
    // Traces clockwise from the end of the top-left corner. Each edge ends where the next corner's
    // arc begins, and each arc sweeps 90 degrees on an oval twice the radius in size.
    val left = rect.left
    val top = rect.top
    val right = rect.right
    val bottom = rect.bottom

    moveTo(left + topLeft.x, top)
    lineTo(right - topRight.x, top)

    // A corner with a zero x radius adds no arc, so the next lineTo meets it at a sharp point. For
    // example, topRight 16 on a rect 0..100 wide puts the oval at x 68..100, y 0..32.
    if (topRight.x > 0) {
        arcTo(
            rect = Rect(
                offset = Offset(right - topRight.x * 2, top),
                size = Size(topRight.x * 2, topRight.y * 2)
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
    }

    lineTo(right, bottom - bottomRight.y)

    if (bottomRight.x > 0) {
        arcTo(
            rect = Rect(
                offset = Offset(right - bottomRight.x * 2, bottom - bottomRight.y * 2),
                size = Size(bottomRight.x * 2, bottomRight.y * 2)
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
    }

    lineTo(left + bottomLeft.x, bottom)

    if (bottomLeft.x > 0) {
        arcTo(
            rect = Rect(
                offset = Offset(left, bottom - bottomLeft.y * 2),
                size = Size(bottomLeft.x * 2, bottomLeft.y * 2)
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
    }

    lineTo(left, top + topLeft.y)

    // This arc ends at (left + topLeft.x, top), which is the starting point, so close() only seals
    // the outline.
    if (topLeft.x > 0) {
        arcTo(
            rect = Rect(
                offset = Offset(left, top),
                size = Size(topLeft.x * 2, topLeft.y * 2)
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
    }

    close()
}

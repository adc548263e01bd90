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

class CompleteProgressDaysCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var kegelTrainingProgressAnimationListener: KegelTrainingProgressAnimationListener? = null
    /**
     * Held in Compose state, so assigning a new list recomposes the content. It defaults to days
     * 1..7 with both flags false.
     */
    private var internalDaysData by mutableStateOf(List(7) { CompleteCurrentDayData(it + 1, false, false) })

    @Composable
    override fun Content() {
        CompleteProgressDaysContent(internalDaysData) {
            // The listener may be null, in which case the end of the animation is ignored.
            kegelTrainingProgressAnimationListener?.onAnimationEnd()
        }
    }

    fun setDaysData(data: List<CompleteCurrentDayData>) {
        // Throws IllegalArgumentException for fewer than seven entries. Longer lists are accepted.
        require(data.size >= 7) { "Must be at least 7 elements" }
        internalDaysData = data
    }

    fun setKegelTrainingProgressAnimation(listener: KegelTrainingProgressAnimationListener?) {
        this.kegelTrainingProgressAnimationListener = listener
    }
}

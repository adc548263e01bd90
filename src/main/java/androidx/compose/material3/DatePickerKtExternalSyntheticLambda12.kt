/*
 * Supplies a size-change animation spec. The stored spec and the initial and target IntSize pairs
 * go to lambda12.
 */
package androidx.compose.material3

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

class DatePickerKtExternalSyntheticLambda12(val spec: FiniteAnimationSpec<IntSize>)
        : Function2<IntSize, IntSize, FiniteAnimationSpec<IntSize>> {
    /**
     * lambda12's FiniteAnimationSpec is returned without change.
     */
    override fun invoke(initial: IntSize, target: IntSize): FiniteAnimationSpec<IntSize> {
        return lambda12(spec, initial, target)
    }
}

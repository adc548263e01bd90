/*
 * Builds a ContentTransform for an animated content change by passing four captured animation
 * specs, an Int and the transition scope to lambda14.
 */
package androidx.compose.material3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec

class DatePickerKtExternalSyntheticLambda14(
    val firstSpec: FiniteAnimationSpec<*>,
    val secondSpec: FiniteAnimationSpec<*>,
    val thirdSpec: FiniteAnimationSpec<*>,
    val value: Int,
    val fourthSpec: FiniteAnimationSpec<*>
) : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    /**
     * value sits between the third and fourth spec. All four specs share one type, so reordering
     * them here compiles but changes which spec lambda14 receives.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return lambda14(
            firstSpec, secondSpec, thirdSpec, value, fourthSpec, scope)
    }
}

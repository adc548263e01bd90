/*
 * Bundles a modifier, a weight, a content function and two integer flags into a callable that
 * takes a Composer and an Int.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Forwards the captured arguments to the lambda body in SegmentedButtonKt.
class `SegmentedButtonKt$$ExternalSyntheticLambda0`(val modifier: Modifier, val weight: Float, val content: Function3<*, *, *, *>, val changed: Int, val default: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // The stored values go first and the composer and force go last, in the order the target
    // expects.
    return `$r8$lambda$6f49EbMF9LUdxDdcz2rrTmHpEhc`(modifier, weight, content, changed, default, composer, force)
  }
}

/*
 * Has the same shape as the Lambda0 holder, but it stores a border modifier along with the weight,
 * the content function and two integer flags.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Forwards the captured arguments to the lambda body in SegmentedButtonKt.
class `SegmentedButtonKt$$ExternalSyntheticLambda3`(val borderModifier: Modifier, val weight: Float, val content: Function3<*, *, *, *>, val changed: Int, val default: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // Each call passes the same stored values, and only the composer and force change between
    // calls.
    return `$r8$lambda$gCRjQY2VKw7GZK_6KUmTAmz_5j8`(borderModifier, weight, content, changed, default, composer, force)
  }
}

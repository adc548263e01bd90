/*
 * Function object with a Saver save-step shape that passes the SaverScope and ParagraphStyle
 * through and returns the result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class `SaversKt$$ExternalSyntheticLambda55`() : Function2<SaverScope, ParagraphStyle, Any?> {

  override operator fun invoke(a: SaverScope, b: ParagraphStyle): Any? =
      `$r8$lambda$vmfKDkO2LwQxwbdPpEp1squtAr4`(a, b)
}

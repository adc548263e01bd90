/*
 * Function object shaped like a Saver save step that hands the SaverScope and TextIndent to a
 * package-level function and returns its result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextIndent

class `SaversKt$$ExternalSyntheticLambda7`() : Function2<SaverScope, TextIndent, Any?> {

  override operator fun invoke(a: SaverScope, b: TextIndent): Any? =
      `$r8$lambda$6UOvp7lvejigbq5knKoP8A0vEiw`(a, b)
}

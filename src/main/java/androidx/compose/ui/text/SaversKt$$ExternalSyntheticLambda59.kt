/*
 * Function object with a Saver save-step shape that passes the SaverScope and SpanStyle through
 * and returns the result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class `SaversKt$$ExternalSyntheticLambda59`() : Function2<SaverScope, SpanStyle, Any?> {

  override operator fun invoke(a: SaverScope, b: SpanStyle): Any? =
      `$r8$lambda$97B_6Pg_2rSmZnc05L6A5yZDJRg`(a, b)
}

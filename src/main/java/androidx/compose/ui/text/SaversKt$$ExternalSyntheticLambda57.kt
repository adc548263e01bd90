/*
 * Forwards its single argument to a package-level function and returns whatever that function
 * gives back.
 */
package androidx.compose.ui.text

class `SaversKt$$ExternalSyntheticLambda57`() : Function1<Any, Any?> {

  override operator fun invoke(it: Any): Any? = `$r8$lambda$MIXJNQk31iTH3EUA989p04P9Wo8`(it)
}

/*
 * Hands its one argument to a package-level function and returns that result unchanged.
 */
package androidx.compose.ui.text

class `SaversKt$$ExternalSyntheticLambda60`() : Function1<Any, Any?> {

  override operator fun invoke(it: Any): Any? = `$r8$lambda$l8xCa__l9GxweJoXP4OJ7CgbYjs`(it)
}

/*
 * Forwards its single argument to a package-level function and returns whatever that function
 * gives back.
 */
package androidx.compose.ui.text

class `SaversKt$$ExternalSyntheticLambda8`() : Function1<Any, Any?> {

  override operator fun invoke(it: Any): Any? {
    return `$r8$lambda$QfUiXtMpXU224_baYaZElvG94B0`(it)
  }
}

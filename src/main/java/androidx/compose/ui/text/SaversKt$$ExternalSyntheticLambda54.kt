/*
 * Forwards its single argument to a package-level function and returns whatever that function
 * gives back.
 */
package androidx.compose.ui.text

class `SaversKt$$ExternalSyntheticLambda54`() : Function1<Any, Any?> {

  override operator fun invoke(it: Any): Any? = `$r8$lambda$0tFk_XN0c4UQsJxVxyejUo1BomY`(it)
}

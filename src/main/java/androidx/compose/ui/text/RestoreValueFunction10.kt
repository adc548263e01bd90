/*
 * Passes its nullable argument to restoreValue10 and returns that call's result.
 */
package androidx.compose.ui.text

class RestoreValueFunction10 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue10(p1)
}

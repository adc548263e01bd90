/*
 * Wraps restoreValue4 as a one-argument function object that forwards its input.
 */
package androidx.compose.ui.text

class RestoreValueFunction4 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue4(p1)
}

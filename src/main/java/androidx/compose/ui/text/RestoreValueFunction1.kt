/*
 * Wraps restoreValue1 as a one-argument function object and returns its result unchanged.
 */
package androidx.compose.ui.text

class RestoreValueFunction1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue1(p1)
}

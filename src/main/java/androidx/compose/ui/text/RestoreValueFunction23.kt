/*
 * Exposes restoreValue23 as a one-argument function object that forwards its input.
 */
package androidx.compose.ui.text

class RestoreValueFunction23 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue23(p1)
}

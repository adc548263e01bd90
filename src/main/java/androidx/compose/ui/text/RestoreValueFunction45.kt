/*
 * Exposes restoreValue45 as a one-argument function object that forwards its argument.
 */
package androidx.compose.ui.text

class RestoreValueFunction45 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue45(p1)
}

/*
 * Exposes restoreValue35 as a Function1 instance that takes a nullable input.
 */
package androidx.compose.ui.text

class RestoreValueFunction35 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue35(p1)
}

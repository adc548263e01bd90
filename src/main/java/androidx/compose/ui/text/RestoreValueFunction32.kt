/*
 * Passes its single argument through to restoreValue32 and returns the result.
 */
package androidx.compose.ui.text

class RestoreValueFunction32 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue32(p1)
}

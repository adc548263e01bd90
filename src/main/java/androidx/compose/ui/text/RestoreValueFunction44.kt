/*
 * Passes the nullable input straight to restoreValue44 and returns its result.
 */
package androidx.compose.ui.text

class RestoreValueFunction44 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue44(p1)
}

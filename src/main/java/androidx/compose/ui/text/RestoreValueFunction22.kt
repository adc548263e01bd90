/*
 * Passes the nullable input straight to restoreValue22 and returns its result.
 */
package androidx.compose.ui.text

class RestoreValueFunction22 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue22(p1)
}

/*
 * Forwards its argument to restoreValue40 and returns the result typed as Any?.
 */
package androidx.compose.ui.text

class RestoreValueFunction40 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue40(p1)
}

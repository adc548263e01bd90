/*
 * Forwards its argument to restoreValue2 and returns the result typed as Any?.
 */
package androidx.compose.ui.text

class RestoreValueFunction2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue2(p1)
}

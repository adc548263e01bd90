/*
 * Hands its argument to restoreValue25 and returns that call's result unchanged.
 */
package androidx.compose.ui.text

class RestoreValueFunction25 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue25(p1)
}

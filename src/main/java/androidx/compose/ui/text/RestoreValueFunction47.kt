/*
 * Hands its argument to restoreValue47 and returns that call's result unchanged.
 */
package androidx.compose.ui.text

class RestoreValueFunction47 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue47(p1)
}

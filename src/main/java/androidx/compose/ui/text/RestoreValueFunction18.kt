/*
 * Wraps restoreValue18 so it can be passed around as a Function1 instance.
 */
package androidx.compose.ui.text

class RestoreValueFunction18 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue18(p1)
}

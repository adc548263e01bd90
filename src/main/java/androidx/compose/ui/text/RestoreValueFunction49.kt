/*
 * Wraps restoreValue49 in a Function1 class that takes and returns Any?.
 */
package androidx.compose.ui.text

class RestoreValueFunction49 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue49(p1)
}

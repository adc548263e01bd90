/*
 * Wraps restoreValue26 in a Function1 class that takes and returns Any?.
 */
package androidx.compose.ui.text

class RestoreValueFunction26 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue26(p1)
}

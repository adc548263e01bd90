/*
 * Hands the nullable argument to restoreValue37 and returns that call's result.
 */
package androidx.compose.ui.text

class RestoreValueFunction37 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue37(p1)
}

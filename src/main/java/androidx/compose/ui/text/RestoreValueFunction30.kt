/*
 * Makes restoreValue30 usable as a Function1 object that forwards its argument.
 */
package androidx.compose.ui.text

class RestoreValueFunction30 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue30(p1)
}

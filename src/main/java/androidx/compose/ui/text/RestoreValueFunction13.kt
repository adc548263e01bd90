/*
 * Exposes restoreValue13 as a Function1 object that forwards any nullable value.
 */
package androidx.compose.ui.text

class RestoreValueFunction13 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue13(p1)
}

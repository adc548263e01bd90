/*
 * Hands the single nullable argument to restoreValue16 and returns what it gives.
 */
package androidx.compose.ui.text

class RestoreValueFunction16 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue16(p1)
}

/*
 * Forwards a nullable value to restoreValue50 and returns whatever it yields.
 */
package androidx.compose.ui.text

class RestoreValueFunction50 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue50(p1)
}

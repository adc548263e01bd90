/*
 * Forwards a nullable value to restoreValue28 and returns whatever it yields.
 */
package androidx.compose.ui.text

class RestoreValueFunction28 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue28(p1)
}

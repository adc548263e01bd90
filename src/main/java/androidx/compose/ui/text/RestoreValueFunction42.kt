/*
 * Makes restoreValue42 callable as a Function1 object that takes a nullable value.
 */
package androidx.compose.ui.text

class RestoreValueFunction42 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = restoreValue42(p1)
}

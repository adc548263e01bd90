/*
 * Holds a SelectionManager and a one-argument function. Each call casts its argument to Selection
 * and forwards all three to a static SelectionManager method.
 */
package androidx.compose.foundation.text.selection

class `SelectionManager$$ExternalSyntheticLambda5`(
    manager: SelectionManager,
    function: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    /**
     * The stored function is only handed on to the static method, and this class never calls it
     * itself.
     */
    @JvmField
    val `f$1`: Function1<Any?, Any?> = function

    override fun invoke(selection: Any?): Any? {
        return SelectionManager.`$r8$lambda$1hh5QF9_hq8yJ1kyk18_ajp60Ek`(`f$0`, `f$1`, selection as Selection)
    }
}

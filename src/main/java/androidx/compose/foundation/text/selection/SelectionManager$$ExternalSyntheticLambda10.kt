/*
 * Wraps a SelectionManager as a one-argument function that casts its argument to Selection and
 * forwards it, with the manager, to a static SelectionManager method.
 */
package androidx.compose.foundation.text.selection

class `SelectionManager$$ExternalSyntheticLambda10`(manager: SelectionManager) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(selection: Any?): Any? {
        return SelectionManager.`$r8$lambda$xOG9ZguvC1lBDLekxob3bgsgLac`(`f$0`, selection as Selection)
    }
}

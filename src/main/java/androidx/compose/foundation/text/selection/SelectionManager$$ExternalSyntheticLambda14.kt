/*
 * Wraps a SelectionManager as a two-argument function. It casts a Boolean and a Long and forwards
 * both, with the manager, to a static SelectionManager method.
 */
package androidx.compose.foundation.text.selection

class `SelectionManager$$ExternalSyntheticLambda14`(manager: SelectionManager) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(flag: Any?, value: Any?): Any? {
        return SelectionManager.`$r8$lambda$a8wsMTgWHRSHwyUY5v51_TfiVMU`(`f$0`, flag as Boolean, value as Long)
    }
}

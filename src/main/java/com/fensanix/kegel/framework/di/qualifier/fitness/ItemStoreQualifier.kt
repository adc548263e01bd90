/*
 * Pairs one empty marker subtype with three string constants in a companion, so both kinds are
 * reached through the outer interface's name.
 */
package com.fensanix.kegel.framework.di.qualifier.fitness

interface ItemStoreQualifier {
    interface FitnessProgressNeedResetFlag : ItemStoreQualifier

    companion object {
        const val FITNESS_PROGRAM_DATA = "FITNESS_PROGRAM_DATA"
        const val FITNESS_CURRENT_PROGRAM_ID = "FITNESS_CURRENT_PROGRAM_ID"
        const val FITNESS_AUTO_SKIP_TUTORIAL = "FITNESS_AUTO_SKIP_TUTORIAL"
    }
}

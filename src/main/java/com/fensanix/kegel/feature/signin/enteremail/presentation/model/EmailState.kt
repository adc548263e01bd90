/*
 * Holds the email text and whether it came from a prefilled argument (Prefilled) or elsewhere
 * (Init); toSameState swaps the text but keeps the variant.
 */
package com.fensanix.kegel.feature.signin.enteremail.presentation.model

sealed class EmailState {

    abstract val email: String

    data class Init(override val email: String) : EmailState()
    data class Prefilled(override val email: String) : EmailState()

    fun toSameState(email: String): EmailState {
        return when (this) {
            is Init -> Init(email)
            is Prefilled -> Prefilled(email)
        }
    }

    val isEmailEmpty: Boolean get() = email.isEmpty()
}

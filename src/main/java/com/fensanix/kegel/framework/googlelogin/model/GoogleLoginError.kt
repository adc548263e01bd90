/*
 * Models each way a Google sign-in can fail as a sealed hierarchy, so a when over it must cover
 * every case; two cases carry nothing, one only a message, the rest a type and message via two
 * sub-interfaces.
 */
package com.fensanix.kegel.framework.googlelogin.model

sealed interface GoogleLoginError {

    data object InvalidCredentialType : GoogleLoginError

    data object PlayServicesIsNotAvailable : GoogleLoginError

    /**
     * The only case whose type may be null; every other type-carrying case narrows type to a
     * non-null String.
     */
    data class Unknown(
        override val type: String?,
        override val message: CharSequence?,
    ) : GoogleLoginTypeError

    data class Custom(
        override val type: String,
        override val message: CharSequence?
    ) : GoogleLoginTypeError

    data class NoCredential(
        override val type: String,
        override val message: CharSequence?
    ) : GoogleLoginTypeError

    /**
     * Has no type, so it implements the message-only subtype instead.
     */
    data class InvalidCredentialData(
        override val message: CharSequence?
    ) : GoogleLoginMessageError

    data class ProviderConfigurationError(
        override val type: String,
        override val message: CharSequence?
    ) : GoogleLoginTypeError

    data class Canceled(
        override val type: String,
        override val message: CharSequence?
    ) : GoogleLoginTypeError

    data class Interrupted(
        override val type: String,
        override val message: CharSequence?
    ) : GoogleLoginTypeError

    data class Unsupported(
        override val type: String,
        override val message: CharSequence?
    ) : GoogleLoginTypeError
}

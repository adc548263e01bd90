/*
 * Declares the contract for turning a Credential Manager credential into a Google ID token
 * credential, so parsing can be swapped or faked.
 */
package com.fensanix.kegel.framework.googlelogin.parser

import androidx.credentials.Credential
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

internal interface GoogleIdTokenCredentialParser {

    @Throws(GoogleIdTokenParsingException::class)
    fun parse(credential: Credential): GoogleIdTokenCredential
}

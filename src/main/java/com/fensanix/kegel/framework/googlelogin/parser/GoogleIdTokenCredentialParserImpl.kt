/*
 * Implements the parser by handing the credential's data bundle straight to the Google identity
 * library.
 */
package com.fensanix.kegel.framework.googlelogin.parser

import androidx.credentials.Credential
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

internal class GoogleIdTokenCredentialParserImpl : GoogleIdTokenCredentialParser {

    @Throws(GoogleIdTokenParsingException::class)
    override fun parse(credential: Credential): GoogleIdTokenCredential {
        // No type check happens here, and failures surface from createFrom as the
        // GoogleIdTokenParsingException the annotation declares.
        return GoogleIdTokenCredential.createFrom(credential.data)
    }

}

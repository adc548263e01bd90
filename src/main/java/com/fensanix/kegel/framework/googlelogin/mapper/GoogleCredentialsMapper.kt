/*
 * Turns a parsed Google ID token credential into the app's credentials. The credential id becomes
 * the email and idToken becomes the token, both wrapped without any checks.
 */
package com.fensanix.kegel.framework.googlelogin.mapper

import com.fensanix.kegel.framework.googlelogin.model.GoogleCredEmail
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredToken
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

fun GoogleIdTokenCredential.mapGoogleCredentials(): GoogleCredentials =
    GoogleCredentials(
        email = GoogleCredEmail.of(this.id),
        token = GoogleCredToken.of(this.idToken),
    )

/*
 * Builds a Google Sign-In client that asks for an ID token and the email, then uses it for
 * sign-out and for the sign-in Intent. initialize must run before startSign, which throws
 * otherwise; signOut silently does nothing until then.
 */
package com.fensanix.kegel.framework.service

import android.content.Context
import android.content.Intent
import com.fensanix.kegel.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleLoginServiceImpl : GoogleLoginService {

    /**
     * Null until initialize runs; each initialize call replaces it with a new client.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    override fun initialize(context: Context) {
        // The ID token is requested for the client id held in the default_web_client_id string
        // resource, on top of the default sign-in scopes.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun signOut() {
        // The safe call makes this a no-op when initialize has not run yet.
        googleSignInClient?.signOut()
    }

    override fun startSign(): Intent {
        // Fails fast with IllegalStateException instead of returning a null Intent when no client
        // exists.
        return googleSignInClient?.signInIntent
            ?: throw IllegalStateException("Call GoogleLoginService.initialize(context: Context) before start sigIn")
    }

}

// Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth, not served): a
// provider's sign-in token.
package com.google.firebase.auth;

/**
 * Concrete here; Firebase's AuthCredential is abstract.
 */
public class AuthCredential {

    private final String mProvider;
    private final String mToken;

    AuthCredential(String provider, String token) {
        mProvider = provider;
        mToken = token;
    }

    public String getProvider() {
        return mProvider;
    }

    String getToken() {
        return mToken;
    }
}

// Stand-in for Firebase Authentication's FacebookAuthProvider (com.google.firebase:firebase-auth, not served):
// wraps a Facebook access token as a credential.
package com.google.firebase.auth;

public final class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}

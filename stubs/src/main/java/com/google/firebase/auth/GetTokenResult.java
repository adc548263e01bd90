// Stand-in for Firebase Authentication's GetTokenResult (com.google.firebase:firebase-auth, not served).
package com.google.firebase.auth;

public class GetTokenResult {

    private final String mToken;

    public GetTokenResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}

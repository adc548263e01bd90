// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth, not served).
package com.google.firebase.auth;

/**
 * Firebase's AuthResult is an interface; here it is a class built with its user.
 */
public class AuthResult {

    private final FirebaseUser mUser;

    public AuthResult(FirebaseUser user) {
        mUser = user;
    }

    public FirebaseUser getUser() {
        return mUser;
    }
}

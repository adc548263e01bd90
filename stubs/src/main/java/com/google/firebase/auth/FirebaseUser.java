// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth, not served): the
// signed-in user's email and ID token. The stand-in FirebaseAuth never signs anyone in, so the app never
// receives one.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String mEmail;
    private final String mIdToken;

    public FirebaseUser(String email, String idToken) {
        mEmail = email;
        mIdToken = idToken;
    }

    public String getEmail() {
        return mEmail;
    }

    /**
     * Ignores forceRefresh and returns the stored token at once, where Firebase may fetch a new
     * one.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(mIdToken));
    }
}

// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, not served). This
// build has no Firebase project to check a credential with, so a sign-in fails (the task completes with a
// FirebaseAuthException) and nobody is signed in. Nothing leaves the machine.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    /**
     * Returns the one shared instance with no check, where Firebase throws IllegalStateException
     * when its default app is not initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Firebase Authentication is not available in this build (" + credential.getProvider() + ")"));
    }

    /** Nobody is ever signed in, so there is nothing to end. */
    public void signOut() {
    }
}

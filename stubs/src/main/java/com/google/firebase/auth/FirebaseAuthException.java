// Stand-in for Firebase Authentication's FirebaseAuthException (com.google.firebase:firebase-auth, not served).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String mErrorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        mErrorCode = errorCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}

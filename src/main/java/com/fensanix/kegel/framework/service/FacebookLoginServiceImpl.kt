/*
 * Signs a user in with Facebook and exchanges the resulting access token for a Firebase user.
 * initialize must run before any other method, since it sets the lateinit login manager, callback
 * manager and auth. startSign registers a callback on the shared callback manager and launches the
 * Facebook login, and the host must pass its activity results to registerActivityResult so that
 * callback fires. Every outcome reaches resultCallBack: a Firebase user on success, and null on
 * cancel, on error, on a failed Firebase sign-in or when the activity has been cleared.
 */
package com.fensanix.kegel.framework.service

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class FacebookLoginServiceImpl : FacebookLoginService {
    private lateinit var fblLoginManager: LoginManager
    private lateinit var fbCallbackManager: CallbackManager
    private var activity: FragmentActivity? = null
    private lateinit var auth: FirebaseAuth

    override fun initialize(activity: FragmentActivity) {
        this.activity = activity
        auth = FirebaseAuth.getInstance()
        fblLoginManager = LoginManager.getInstance()
        fbCallbackManager = CallbackManager.Factory.create()
    }

    override fun registerActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun startSign(fragment: Fragment, resultCallBack: (user: FirebaseUser?) -> Unit) {
        fblLoginManager.registerCallback(
            fbCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                    // After clear() the activity is null, so the Firebase step is skipped and null
                    // is reported instead.
                    if (activity != null) {
                        FirebaseAuth.getInstance()
                            .signInWithCredential(credential)
                            .addOnCompleteListener(activity!!) { task ->
                                if (task.isSuccessful) {
                                    resultCallBack.invoke(task.result.user)
                                } else {
                                    resultCallBack.invoke(null)
                                }
                            }
                    } else {
                        resultCallBack.invoke(null)
                    }
                }

                override fun onCancel() {
                    resultCallBack.invoke(null)
                }

                override fun onError(exception: FacebookException) {
                    resultCallBack.invoke(null)
                }
            },
        )

        // Only the email and public_profile read permissions are requested, and the outcome
        // arrives later through the callback registered above.
        fblLoginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
    }

    override fun signOut() {
        auth.signOut()
    }

    /**
     * Only the activity reference is dropped, and signOut does not use the activity.
     */
    override fun clear() {
        this.activity = null
    }
}

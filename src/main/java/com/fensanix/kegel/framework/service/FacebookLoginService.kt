/*
 * Contract for Facebook sign-in via Firebase: call initialize first, forward activity results,
 * then start sign-in, whose callback receives the signed-in user or null.
 */
package com.fensanix.kegel.framework.service

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseUser

interface FacebookLoginService {
    fun initialize(activity: FragmentActivity)
    fun registerActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun startSign(fragment: Fragment, resultCallBack: (user: FirebaseUser?) -> Unit)
    fun signOut()
    fun clear()
}

/*
 * Contract for Google sign-in: set up, sign out and get the sign-in Intent.
 */
package com.fensanix.kegel.framework.service

import android.content.Context
import android.content.Intent

interface GoogleLoginService {
    fun initialize(context: Context)
    fun signOut()
    fun startSign(): Intent
}

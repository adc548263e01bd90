/*
 * Exposes the single navigation action from the check-email screen to the no-email dialog, as
 * argument-free NavDirections reachable only through the companion.
 */
package com.fensanix.kegel.screens.signin.check_email

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class CheckEmailFragmentDirections private constructor() {
    companion object {
        fun actionCheckEmailFragmentToNoEmailDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_checkEmailFragment_to_noEmailDialog)
    }
}

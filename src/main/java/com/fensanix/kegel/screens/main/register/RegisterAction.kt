/*
 * The two destinations CloseRegisterVM can choose after registration closes.
 */
package com.fensanix.kegel.screens.main.register

sealed class RegisterAction {
    object OpenMainScreen : RegisterAction()
    object OpenRateDifficulty : RegisterAction()
}

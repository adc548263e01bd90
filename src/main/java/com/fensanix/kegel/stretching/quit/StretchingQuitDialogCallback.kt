/*
 * Lets the host react to the quit dialog's two choices: quit or keep training.
 */
package com.fensanix.kegel.stretching.quit

interface StretchingQuitDialogCallback {
    fun onCloseClick()
    fun onContinueClick()
}

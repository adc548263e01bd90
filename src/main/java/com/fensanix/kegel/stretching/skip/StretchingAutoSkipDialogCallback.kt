/*
 * The three outcomes the autoskip dialog reports to its host.
 */
package com.fensanix.kegel.stretching.skip

interface StretchingAutoSkipDialogCallback {

    fun onSkipThisTutorialClick()

    fun onDisableAllTutorialsClick()

    fun onDismissed()

}

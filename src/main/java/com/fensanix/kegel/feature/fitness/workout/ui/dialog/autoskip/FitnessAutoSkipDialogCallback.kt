package com.fensanix.kegel.feature.fitness.workout.ui.dialog.autoskip

interface FitnessAutoSkipDialogCallback {

    /**
     * method will be called if user presses the secondary (no) button.
     * */

    fun onSkipThisTutorialClick()

    /**
     * method will be called if user presses the main (yes) button.
     * */

    fun onDisableAllTutorialsClick()

    /**
     * Called when the dialog is cancelled without pressing either button.
     */
    fun onDismissed()

}

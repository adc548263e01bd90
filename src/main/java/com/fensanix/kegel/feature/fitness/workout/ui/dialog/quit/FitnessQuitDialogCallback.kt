package com.fensanix.kegel.feature.fitness.workout.ui.dialog.quit

interface FitnessQuitDialogCallback {

    /**
     * method will be called if user presses the continue button.
     * */

    fun onContinueClick()

    /**
     * method will be called if user presses the close button.
     * */

    fun onCloseClick()

}

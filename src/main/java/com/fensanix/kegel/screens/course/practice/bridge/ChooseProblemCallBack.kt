/*
 * Listener contract for an info click and a button click carrying a Problem.
 */
package com.fensanix.kegel.screens.course.practice.bridge

interface ChooseProblemCallBack {
    fun onInfoPupUpClicked()
    fun onButtonClick(problem: Problem)
}

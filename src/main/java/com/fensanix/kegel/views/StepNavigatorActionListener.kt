/*
 * Callbacks for clicks on the navigator's three buttons.
 */
package com.fensanix.kegel.views

interface StepNavigatorActionListener {
    fun onRightButtonClick()
    fun onLeftButtonClick()
    fun onCenterButtonClick()
}

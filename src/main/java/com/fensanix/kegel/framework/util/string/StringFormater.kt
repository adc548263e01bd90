/*
 * Contract for joining two resource-id texts into one NativeText.
 */
package com.fensanix.kegel.framework.util.string

import com.fensanix.kegel.common.text.NativeText

interface StringFormater {

    fun concatenateAndAddMiddleSeparation(firstId: Int, secondId: Int): NativeText
}

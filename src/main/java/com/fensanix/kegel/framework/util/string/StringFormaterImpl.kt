/*
 * Builds a NativeText.Composite that puts a newline between the texts of two resource ids.
 */
package com.fensanix.kegel.framework.util.string

import com.fensanix.kegel.common.text.NativeText

class StringFormaterImpl : StringFormater {

    override fun concatenateAndAddMiddleSeparation(firstId: Int, secondId: Int): NativeText {
        // The firstId text comes first, then one newline, then the secondId text.
        return NativeText.Composite(
            listOf(
                NativeText.Resource(firstId),
                NativeText.Simple("\n"),
                NativeText.Resource(secondId)
            )
        )
    }
}

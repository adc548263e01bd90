/*
 * Builds a step title from the localized step label, a space and the step number, using the
 * project's plus extension.
 */
package com.fensanix.kegel.screens.course.extensions

import androidx.fragment.app.Fragment
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.plus

fun Fragment.getStepTitle(stepNumber: Int): String {
    return getString(R.string.step).plus(" ", stepNumber.toString())
}

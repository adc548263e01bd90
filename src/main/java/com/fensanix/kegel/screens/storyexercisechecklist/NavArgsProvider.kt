/*
 * Supplies the fragment's argument bundle on demand and throws IllegalStateException when no
 * arguments were set, so the result is never null.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

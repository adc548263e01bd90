/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.fragment.app.Fragment

class StoryExerciseChecklistFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}

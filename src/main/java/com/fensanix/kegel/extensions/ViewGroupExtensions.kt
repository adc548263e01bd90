/*
 * Inflation helpers for a ViewGroup. They inflate a layout, build exercise view holders from
 * either a layout id or a ViewBinding inflate function, and inflate a binding into this group.
 */
package com.fensanix.kegel.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.screens.main.allexercises.AllExercisesAdapter

/**
 * With root null the inflated view is not attached to any parent.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, root: ViewGroup? = null) {
    LayoutInflater.from(context).inflate(layoutId, root)
}

fun <T : AllExercisesAdapter.ExerciseViewHolder<*>> ViewGroup.create(
    inflater: LayoutInflater,
    createHolder: (View) -> T,
    res: Int,
): T {
    // attachToRoot false applies this group's layout params without adding the view to it.
    return createHolder(inflater.inflate(res, this, false))
}

fun <T : AllExercisesAdapter.ExerciseViewHolder<*>, VB : ViewBinding> ViewGroup.create(
    inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    createHolder: (VB) -> T
): T {
    return createHolder(inflater.invoke(LayoutInflater.from(context), this, false))
}

fun <T : ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) -> T,
    attachToParent: Boolean = true,
): T {
    // By default the inflated root is attached to this group, unlike the create helpers, which
    // pass false.
    return bindingInflater.invoke(LayoutInflater.from(context), this, attachToParent)
}

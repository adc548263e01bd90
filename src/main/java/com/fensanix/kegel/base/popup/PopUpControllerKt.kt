package com.fensanix.kegel.base.popup

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Zero is never a valid Android resource id, so it means no animation.
 */
private const val EMPTY_ANIM_RES_ID = 0

/**
 * Shows fragments as full-screen pop-ups over a screen: initialize() adds a container on top of the
 * screen's root view, open() adds a fragment into it (on the back stack of the given fragment
 * manager, usually the screen's childFragmentManager), close() takes the last one away.
 */
class PopUpController(
    private val fragmentManager: FragmentManager
) {

    private var container: ViewGroup? = null

    /**
     * Call from onViewCreated. The container is found again by its tag when it is already there, and
     * it is dropped together with the view.
     */
    fun initialize(
        lifecycleOwner: LifecycleOwner,
        viewLifecycle: Lifecycle,
        rootView: View,
        containerTag: String
    ) {
        val root = rootView as ViewGroup
        container = root.findViewWithTag(containerTag) ?: FrameLayout(root.context).apply {
            id = View.generateViewId()
            tag = containerTag
            root.addView(
                this,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                container = null
            }
        })
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                container = null
            }
        })
    }

    /**
     * The show animations play when the pop-up opens, the hide ones when it is closed again. Does
     * nothing before initialize() or once the state is saved.
     */
    fun open(
        fragment: Fragment,
        tag: String,
        @AnimRes showEnterAnim: Int = EMPTY_ANIM_RES_ID,
        @AnimRes showExitAnim: Int = EMPTY_ANIM_RES_ID,
        @AnimRes hideEnterAnim: Int = EMPTY_ANIM_RES_ID,
        @AnimRes hideExitAnim: Int = EMPTY_ANIM_RES_ID
    ) {
        val containerView = container ?: return
        if (fragmentManager.isStateSaved) return
        containerView.bringToFront()
        fragmentManager.beginTransaction()
            .setCustomAnimations(showEnterAnim, showExitAnim, hideEnterAnim, hideExitAnim)
            .add(containerView.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Closes the pop-up opened last, if any.
     */
    fun close() {
        if (fragmentManager.backStackEntryCount > 0 && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStack()
        }
    }
}

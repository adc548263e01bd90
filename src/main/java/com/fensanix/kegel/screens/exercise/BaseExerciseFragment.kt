/*
 * Plays a single exercise animation in the pulse view, with an action button and a try-again
 * button. setupView binds an AnimationManager from Koin's root scope to the pulse view, attaches a
 * listener that hides the try button while the animation runs and shows it when it ends, and loads
 * the exercise named by the navigation args. Subclasses choose the action button's text, colour
 * and extra click callbacks. The animation is paused in onPause, resumed on each onResume after
 * the first, stopped in onStop and cleared when the binding is cleaned up.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.exercise

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentExerciseBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.views.animation.AnimationManager
import com.fensanix.kegel.views.animation.AnimationManagerActionListener
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi

/**
 * Base Fragment to show exercise with standard behaviour of callbacks
 */
abstract class BaseExerciseFragment :
    BaseFragment<FragmentExerciseBinding>(FragmentExerciseBinding::class.java) {

    protected val actionButton: MaterialButton
            by lazy { binding.actionBtn }

    protected val tryButton: MaterialButton
            by lazy { binding.tryAgainBtn }

    /**
     * The setter writes straight to the button, so it reads binding and must only be set once the
     * view exists; null clears the text.
     */
    protected var actionButtonTextId: Int? = null
        set(value) {
            field = value
            actionButton.text = value?.let { getString(it) }
        }

    /**
     * A colour resource id for the button tint; null leaves the tint as it is, and nothing changes
     * while the fragment has no context.
     */
    @ColorRes
    protected var actionButtonColor: Int? = null
        set(value) {
            field = value
            value?.let {
                context?.let { actionButton.backgroundTintList = ContextCompat.getColorStateList(it, value) }
            }
        }

    private var actionButtonClick: (() -> Unit)? = null
    private var tryButtonClick: (() -> Unit)? = null
    protected val args by navArgs<ExerciseFragmentArgs>()

    /**
     * Resolved when the fragment is constructed; doOnTry swaps it for another instance from the
     * root scope.
     */
    private var animationManager: AnimationManager = getKoin().scopeRegistry.rootScope.get()

    private val exerciseManager: ExerciseManager by inject()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()

    /**
     * False until the first onResume, so that call only arms the flag and skips resumeAnimation;
     * every later onResume resumes what onPause paused.
     */
    private var ifNeedAnimationResume = false

    private val animationListener = object : AnimationManagerActionListener {
        override fun onAnimationStart() {
            doOnAnimationStart()
        }

        override fun onStepChanged() {
        }

        override fun onAnimationEnd() {
            doOnAnimationEnd()
        }

        override fun onTotalTimeChanged(totalTime: Long) {
            super.onTotalTimeChanged(totalTime)
        }
    }

    protected fun getActionButtonClick(): (() -> Unit)? = actionButtonClick
    protected fun setActionButtonClick(actionButtonClick: (() -> Unit)?) {
        this.actionButtonClick = actionButtonClick
    }

    protected fun getTryButtonClick(): (() -> Unit)? = tryButtonClick
    protected fun setTryButtonClick(tryButtonClick: (() -> Unit)?) {
        this.tryButtonClick = tryButtonClick
    }

    protected open fun doOnAnimationStart() {
        tryButton.visibility = View.INVISIBLE
    }

    protected open fun doOnAnimationEnd() {
        tryButton.visibility = View.VISIBLE
    }

    protected open fun doOnPause() {
        animationManager.pause()
    }

    protected open fun doOnResume() {
        animationManager.resumeAnimation()
    }

    override fun setupView() {
        super.setupView()
        setupAnimationManager()
        // Stops the animation before asking the router to go back to args.screenId, and only then
        // runs the subclass callback.
        actionButton.onClick {
            animationManager.stopAnimation()
            externalRouter.returnToPreviousScreenById(args.screenId)
            actionButtonClick?.invoke()
        }
        tryButton.onClick {
            doOnTry()
        }
    }

    /**
     * Fetches another AnimationManager and repeats binding, listener and exercise loading on it
     * before the subclass callback runs.
     */
    protected open fun doOnTry() {
        animationManager = getKoin().scopeRegistry.rootScope.get()
        setupAnimationManager()
        tryButtonClick?.invoke()
    }

    private fun setupAnimationManager() {
        animationManager.bind(binding.pulseView)
        animationManager.setListener(animationListener)
        // When no exercise matches the name, no animation value is set.
        exerciseManager.getExerciseWithDefaultLevel(getString(args.exerciseNameId))?.apply {
            animationManager.setAnimationValue(arrayOf(this), true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume is skipped; see ifNeedAnimationResume.
        if (ifNeedAnimationResume) doOnResume() else ifNeedAnimationResume = true
    }

    override fun onPause() {
        super.onPause()
        doOnPause()
    }

    override fun onStop() {
        super.onStop()
        animationManager.stopAnimation()
    }

    /**
     * Releases the animation manager together with the view binding.
     */
    override fun onBindingCleanedUp(binding: FragmentExerciseBinding) {
        super.onBindingCleanedUp(binding)
        animationManager.clear()
    }

    /**
     * Left empty, so this fragment adds no back-press behaviour of its own.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        //override not available
    }
}

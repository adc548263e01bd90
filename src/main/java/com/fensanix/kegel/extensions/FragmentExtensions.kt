/*
 * Extensions that tie coroutine work and flow collection to a Fragment's view lifecycle, show or
 * hide the soft keyboard for the focused view, read a one-shot Boolean from the current back stack
 * entry's saved state, switch between two views with animations, and lazily resolve a Koin
 * dependency built with the fragment's NavController. Most helpers read viewLifecycleOwner, so
 * they must be called while the fragment's view exists. subscribeOnBillingFragmentResult relies on
 * launchWhenLifecycleAtLeast to register its observer once.
 */
@file:OptIn(KoinInternalApi::class)
package com.fensanix.kegel.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

fun <T> Fragment.collectWhenCreated(
    flow: Flow<T>,
    action: suspend T.() -> Unit
): Job {
    val lifecycleOwner = viewLifecycleOwner
    return lifecycleOwner.lifecycleScope.launch {
        // Collection runs while the view lifecycle is at least CREATED and ends when the view is
        // destroyed.
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .collect { action(it) }
    }
}

fun <T> Fragment.collectWhenStarted(
    flow: Flow<T>,
    action: suspend (T) -> Unit
): Job {
    val lifecycleOwner = viewLifecycleOwner
    return lifecycleOwner.lifecycleScope.launch {
        // Collection stops on each stop and restarts the upstream flow on the next start, so a
        // cold flow re-emits from its beginning.
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { action(it) }
    }
}

fun Fragment.launchInViewLifecycle(action: suspend CoroutineScope.() -> Unit) =
    viewLifecycleOwner.lifecycleScope.launch(block = action)

fun Fragment.showKeyboard() {
    activity?.currentFocus?.apply {
        // Nothing happens when no view in the activity has focus.
        activity?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
            ?.showSoftInput(this, 0)
    }
}

fun Fragment.hideKeyboard() {
    activity?.currentFocus?.apply {
        activity?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
            ?.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

fun Fragment.subscribeOnBillingFragmentResult(
    isNeedCallWhenNegative: Boolean = false,
    resultCallBack: (isSuccess: Boolean) -> Unit
) {
    launchWhenLifecycleAtLeast {
        val navController = findNavController()

        // A value set before this observer registers is still delivered, because LiveData replays
        // its current value.
        navController.currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<Boolean>("billing_result_key").observe(viewLifecycleOwner) { result ->
                if (isNeedCallWhenNegative || result) {
                    resultCallBack(result)
                }
                // Removing the key and the observers makes the result one-shot, so a later
                // subscription does not see a stale value.
                it.remove<Boolean>("billing_result_key")
                it.getLiveData<Boolean>("billing_result_key").removeObservers(viewLifecycleOwner)
            }
        }
    }
}

fun Fragment.dispatchBackPressed() {
    activity?.dispatchBackPressed()
}

fun Fragment.launchWhenLifecycleAtLeast(
    state: Lifecycle.State = Lifecycle.State.CREATED,
    block: suspend CoroutineScope.() -> Unit
) {
    val lifecycleOwner = viewLifecycleOwner
    lifecycleOwner.lifecycleScope.launch {
        // If the lifecycle drops below the state before the block finishes, the block is cancelled
        // and started again on re-entry.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            block()
            // Run the block only once: stop repeating after the first completion
            this@launch.cancel()
        }
    }
}

fun Fragment.switchViewsAnimated(
    fromView: View,
    toView: View,
    fromExitAnim: Int,
    toEnterAnim: Int,
) {
    val context = requireContext()
    val exitFromAnim = AnimationUtils.loadAnimation(context, fromExitAnim).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}

            // fromView stays visible during its exit animation and is hidden only when that
            // animation ends.
            override fun onAnimationEnd(animation: Animation) {
                fromView.isVisible = false
            }
        })
    }
    val enterToAnim = AnimationUtils.loadAnimation(context, toEnterAnim)

    fromView.startAnimation(exitFromAnim)
    toView.isVisible = true
    toView.startAnimation(enterToAnim)
}

/**
 * The dependency is resolved once, on first access, which must happen after the fragment is inside
 * a navigation host.
 */
inline fun <reified T : Any> Fragment.injectRouterWithNavController() = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get<T> {
        parametersOf(findNavController())
    }
}

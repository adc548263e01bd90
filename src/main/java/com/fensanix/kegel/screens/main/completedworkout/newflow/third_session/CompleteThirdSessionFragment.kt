/*
 * Shows the screen after the third session: it animates the progress view to the third-completed
 * state, blinks a separator and shows a countdown to the next midnight. The ViewModel decides
 * whether the countdown runs or reads 00:00, and the fragment checks it on resume and on each day
 * change. The continue button asks the ViewModel for the next step, and the observed event picks
 * the route. The progress manager is bound in setupView and unbound when the binding is cleaned
 * up.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.third_session

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCompleteThirdSessionBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.KegelTrainingProgress
import com.fensanix.kegel.framework.managers.KegelTrainingProgressAnimationListener
import com.fensanix.kegel.framework.managers.KegelTrainingProgressManager
import com.fensanix.kegel.screens.main.completedworkout.model.NavigationEvent
import com.fensanix.kegel.screens.main.completedworkout.newflow.NewExerciseUnlockedViewModel
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import com.fensanix.kegel.utils.dateNow
import java.time.Duration
import java.time.LocalDateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val ZERO_TIME = "00"

class CompleteThirdSessionFragment :
    BaseFragment<FragmentCompleteThirdSessionBinding>(FragmentCompleteThirdSessionBinding::class.java),
    KegelTrainingProgressAnimationListener {

    private val viewModel: NewExerciseUnlockedViewModel by viewModel()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()
    /**
     * Built lazily with both routers passed in this order, so both are resolved through the nav
     * controller first.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController: KegelTrainingFinishVibroTrainingNavigationController by inject {
        parametersOf(
            externalRouter,
            internalRouter
        )
    }

    // region ProgressBar
    private val progressViewManager = KegelTrainingProgressManager()
    // endregion ProgressBar

    override fun setupView() {
        super.setupView()
        progressViewManager.bind(binding.completeThirdSessionProgress)
        // The listener is set before the animation starts, so onAnimationStart and onAnimationEnd
        // reach this fragment.
        progressViewManager.kegelTrainingProgressAnimationListener = this
        progressViewManager.processProgressWithAnimation(KegelTrainingProgress.THIRD_COMPLETED)

        binding.completeThirdSessionContinueBtn.onClick {
            viewModel.processToNextScreen()
        }

        // Alpha goes 0 to 1 in 750 ms, then reverses, without end, so one full blink cycle takes
        // 1.5 s.
        val blinkAnim = AlphaAnimation(0.0f, 1.0f).also {
            it.duration = 750 // Время одного блика в мс
            it.interpolator = LinearInterpolator()
            it.repeatCount = Animation.INFINITE
            it.repeatMode = Animation.REVERSE
        }

        binding.allSessionCompletedTimeDotesTV.startAnimation(blinkAnim)
    }

    override fun onResume() {
        super.onResume()

        // The same check runs from the day-change observer, so the timer is correct whether the
        // screen returns from background or the date rolls over while it is shown.
        if (viewModel.isNeedUpdate()) {
            setupTime()
        } else {
            invalidateTime()
        }
    }

    private fun setupTime() {
        val startDateTime = LocalDateTime.now()
        // Target is 00:00 on the day after dateNow. At 21:05 the duration is 2 h 55 min, giving
        // "2:55", which shows as "02" and "55".
        val finishTime = dateNow.plusDays(1).atTime(0, 0)
        val duration = Duration.between(startDateTime, finishTime)

        // toMinutes is the total minutes, so the modulo keeps only the part left after whole
        // hours.
        val time = duration.run { "${toHours()}:${toMinutes() % 60}" }
        binding.allSessionCompletedTimeHoursTV.text = time.substringBefore(':').toTimeFormat()
        binding.allSessionCompletedTimeMinutesTV.text = time.substringAfter(':').toTimeFormat()
    }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.navigateToNextStepEvent) {
            // Any event other than RateDifficultyScreen ends the whole training flow through the
            // controller.
            if (it is NavigationEvent.RateDifficultyScreen) {
                internalRouter.navigate(KegelDestination.RateDifficultyScreenFromCompleteThirdSession)
            } else {
                kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
            }
        }
        observe(viewModel.dayChangedLiveData) {
            if (viewModel.isNeedUpdate()) {
                setupTime()
            } else {
                invalidateTime()
            }
        }
    }

    override fun onAnimationStart() {
        binding.completeThirdSessionProgressTV.text = "3/2"
    }

    override fun onAnimationEnd() {
        super.onAnimationEnd()
        // The ViewModel is told when the progress animation finishes, after the base listener
        // handling.
        viewModel.onAnimationEnd()
    }

    /**
     * Pads one-digit values with a leading zero, so "7" becomes "07". Longer strings are left as
     * they are.
     */
    private fun String.toTimeFormat(): String = if (length == 1) "0$this" else this

    private fun invalidateTime() {
        binding.allSessionCompletedTimeHoursTV.text = ZERO_TIME
        binding.allSessionCompletedTimeMinutesTV.text = ZERO_TIME
    }

    override fun onBindingCleanedUp(binding: FragmentCompleteThirdSessionBinding) {
        super.onBindingCleanedUp(binding)
        // Releases the progress view bound in setupView, so the manager keeps no view after the
        // binding is gone.
        progressViewManager.unbind()
    }

    // region BackPress
    override var isCanBackPress: Boolean
        get() = false
        set(value) {}
    // endregion BackPress
}

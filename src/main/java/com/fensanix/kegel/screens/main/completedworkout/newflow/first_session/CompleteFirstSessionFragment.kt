/*
 * Starts the progress animation and shows the stars only when the args ask for a rating. The
 * continue tap is handed to CompletedWorkoutViewModel together with the star value. The view model
 * picks the next step and emits it on navigateToNextStepEvent, which this fragment maps to
 * internal routes, external features or the end of the training flow. When the view model asks for
 * the in-app rating prompt, the result goes straight back to it. The progress manager is bound in
 * setupView and unbound when the binding is cleaned up.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.first_session

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCompleteFirstSessionBinding
import com.fensanix.kegel.extensions.collectWithLifecycle
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.inappreview.controller.InAppReviewController
import com.fensanix.kegel.framework.managers.KegelTrainingProgress
import com.fensanix.kegel.framework.managers.KegelTrainingProgressAnimationListener
import com.fensanix.kegel.framework.managers.KegelTrainingProgressManager
import com.fensanix.kegel.screens.main.completedworkout.CompletedWorkoutViewModel
import com.fensanix.kegel.screens.main.completedworkout.model.NavigationEvent
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shown after the first session of a day. When the session is to be rated, the stars are shown and
 * the rate decides the next screen (comment below 5, Play review at 5).
 */
class CompleteFirstSessionFragment :
    BaseFragment<FragmentCompleteFirstSessionBinding>(FragmentCompleteFirstSessionBinding::class.java),
    KegelTrainingProgressAnimationListener {

    private val args by navArgs<CompleteFirstSessionFragmentArgs>()
    private val viewModel: CompletedWorkoutViewModel by viewModel()
    private val inAppReviewController: InAppReviewController by inject()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()
    private val kegelTrainingFinishVibroTrainingNavigationController: KegelTrainingFinishVibroTrainingNavigationController by inject {
        parametersOf(externalRouter, internalRouter)
    }

    /**
     * Created with the fragment, but holds views only between bind in setupView and unbind in
     * onBindingCleanedUp.
     */
    private val progressViewManager = KegelTrainingProgressManager()

    override fun setupView() {
        super.setupView()
        // With currentSessionNumber 0 the label reads 1/2.
        binding.completeFirstSessionProgressTV.text = "${args.currentSessionNumber + 1}/2"
        binding.completeFirstSessionRateView.isVisible = args.isNeedRateSession
        progressViewManager.bind(binding.completeFirstSessionProgress)
        // Set before the animation starts, so the end callback that notifies the view model is not
        // missed.
        progressViewManager.kegelTrainingProgressAnimationListener = this
        progressViewManager.processProgressWithAnimation(KegelTrainingProgress.FIRS_COMPLETED)
        binding.completeFirstSessionContinueBtn.onClick {
            // The rating is passed even when the stars are hidden, together with
            // isNeedRateSession, so the view model knows whether they were shown.
            viewModel.continueSession(binding.completeFirstSessionRatingBar.rating, args.isNeedRateSession)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.navigateToNextStepEvent) { event ->
            when (event) {
                // The rate is read from the rating bar when the event arrives and truncated by
                // toInt, so 3.5 stars becomes 3.
                NavigationEvent.CompleteSessionCommentScreen -> internalRouter.navigate(
                    KegelDestination.CompleteSessionCommentScreen(
                        sessionNumber = args.currentSessionNumber,
                        rate = binding.completeFirstSessionRatingBar.rating.toInt()
                    )
                )
                NavigationEvent.SignupScreen -> externalRouter.openSignUp()
                NavigationEvent.RateDifficultyScreen -> internalRouter.navigate(KegelDestination.RateDifficultyScreen)
                NavigationEvent.Reminders -> externalRouter.openWorkoutRemindersAfterSession()
                NavigationEvent.VibroTrainingsScreen ->
                    kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
            }
        }
        // Collected with the view lifecycle. The prompt needs the host activity, and its result is
        // handed back so that the view model can continue the flow.
        viewModel.launchPlayReviewEvent.collectWithLifecycle(viewLifecycleOwner) {
            viewModel.handlePlayReviewResultAndContinueFlow(inAppReviewController.showReviewRate(requireActivity()))
        }
    }

    override fun onAnimationEnd() {
        viewModel.onAnimationEnd()
    }

    /**
     * Unbinding here drops the manager's hold on the progress views together with the binding.
     */
    override fun onBindingCleanedUp(binding: FragmentCompleteFirstSessionBinding) {
        super.onBindingCleanedUp(binding)
        progressViewManager.unbind()
    }
}

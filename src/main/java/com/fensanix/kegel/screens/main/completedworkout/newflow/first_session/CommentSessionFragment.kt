/*
 * Logs the feedback screen as shown, then logs either the sent comment or a skip. Each log is
 * tagged with the month and day from CompletedWorkoutViewModel and with the rate from the
 * navigation arguments. All three exits lead to the same difficulty-rating destination inside the
 * training graph.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.first_session

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCommentSessionBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.main.completedworkout.CompletedWorkoutViewModel
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks for a comment after a session rated below 5. Sending or skipping both go on to the
 * difficulty rating.
 */
class CommentSessionFragment :
    BaseFragment<FragmentCommentSessionBinding>(FragmentCommentSessionBinding::class.java) {

    private val args by navArgs<CommentSessionFragmentArgs>()
    /**
     * Obtained with viewModel(), so it is scoped to this fragment and is a separate instance from
     * the previous screen's. Here it only supplies currentMonth and currentDay.
     */
    private val viewModel: CompletedWorkoutViewModel by viewModel()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        log(AnalyticsData.ChallengeSessionFeedbackShown(viewModel.currentMonth, viewModel.currentDay, args.rate))
        binding.commentSessionSubmitButton.onClick {
            // An empty or null text field is logged as an empty comment, and sending is allowed
            // either way.
            log(
                AnalyticsData.ChallengeSessionFeedbackSent(
                    viewModel.currentMonth,
                    viewModel.currentDay,
                    args.rate,
                    binding.commentSessionEditText.text?.toString().orEmpty()
                )
            )
            internalRouter.navigate(KegelDestination.RateDifficultyScreenFromCompleteSessionComment)
        }
        // Shared by the text skip button and the arrow button, so both log the same skip event
        // before navigating.
        val skip = {
            log(AnalyticsData.ChallengeSessionFeedbackSkipped(viewModel.currentMonth, viewModel.currentDay, args.rate))
            internalRouter.navigate(KegelDestination.RateDifficultyScreenFromCompleteSessionComment)
        }
        binding.commentSessionSkipBtn.onClick { skip() }
        binding.commentSessionSkipArrowBtn.onClick { skip() }
    }
}

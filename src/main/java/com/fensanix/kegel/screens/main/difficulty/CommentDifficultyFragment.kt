/*
 * Collects an optional free-text comment after the user rates a training's difficulty, then routes
 * to the next screen. The title depends on whether the difficulty was raised. Submitting passes
 * the text, the previous difficulty level and the feedback argument to CommentDifficultyViewModel.
 * Its navigation event, like the toolbar skip button, asks RateDifficultyViewModel for the next
 * destination. That view model's event either opens workout reminders or finishes the training
 * flow.
 */
package com.fensanix.kegel.screens.main.difficulty

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentCommentDifficultyBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommentDifficultyFragment :
    BaseDifficultyFragment<FragmentCommentDifficultyBinding>(FragmentCommentDifficultyBinding::class.java) {

    private val viewModel by viewModel<CommentDifficultyViewModel>()
    /**
     * Decides where to go next, and is shared by the skip path and the path after a submitted
     * report, so both end in the same routing.
     */
    private val rateDifficultyViewModel by viewModel<RateDifficultyViewModel>()

    private val args by navArgs<CommentDifficultyFragmentArgs>()

    private val externalRouter by injectRouterWithNavController<KegelTrainingExternalFeatureRouter>()
    private val internalRouter by injectRouterWithNavController<KegelTrainingInternalRouter>()

    /**
     * Resolved lazily with both routers as parameters, so it gets the same router instances this
     * fragment uses for the reminders branch.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController by inject<KegelTrainingFinishVibroTrainingNavigationController> {
        parametersOf(externalRouter, internalRouter)
    }
    private val insetsSubscriber by inject<InsetsSubscriber>()

    override fun getButton(): MaterialButton = binding.commentDifficultySubmitButton

    override fun setupView() {
        super.setupView()

        subscribeInsets()
        setupEditText()

        with(binding) {
            commentDifficultyToolbar.backButton.setOnClickListener {
                dispatchBackPressed()
            }
            // Skips the comment entirely: no report is sent before asking for the next
            // destination.
            commentDifficultyToolbar.rightContainer.onClick {
                rateDifficultyViewModel.handleNextDestination()
            }

            // A true isIncreased selects the highest-level title; false selects the lowest-level
            // one.
            commentDifficultyTitleTV.text = if (args.isIncreased) {
                getString(R.string.difficultyRate_inputHighestTitle)
            } else {
                getString(R.string.difficultyRate_inputLowestTitle)
            }

            // The text is read at click time, so it holds whatever the field contains when the
            // button is pressed.
            commentDifficultySubmitButton.setOnClickListener {
                viewModel.sendReport(binding.commentDifficultyEditText.text.toString(),
                    args.previousDifficultyLevel,
                    args.feedback
                )
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        with(viewModel) {
            // Submission does not navigate directly; it hands off to the rating view model so
            // routing lives in one place.
            observe(navigateToNextStepEvent) {
                rateDifficultyViewModel.handleNextDestination()
            }
            // The event payload is cast to AnalyticsData before logging.
            observe(logCommentEvent) { log(it as AnalyticsData) }
        }

        observe(rateDifficultyViewModel.navigateToNextStepEvent) {
            // Only the Reminders value opens reminders; any other value finishes the training
            // flow.
            if (it == RateDifficultyViewModel.NavigateEvent.Reminders) {
                externalRouter.openWorkoutRemindersAfterSession()
            } else {
                kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
            }
        }
    }

    private fun setupEditText() {
        with(binding.commentDifficultyEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence counts as length 0, so clearing the field passes false and
                    // typing one character such as "a" passes true.
                    triggerButton((s?.length ?: 0) > 0)
                }

            })
            // Keep the parent from stealing touches while the text field is being scrolled
            setOnTouchListener { v, event ->
                v.performClick()
                // Set on every touch event, not just on down, so the parent cannot start
                // intercepting partway through a gesture.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking strips the pointer-index bits, so the check matches ACTION_UP however
                // the action value is encoded.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false leaves the event unconsumed, so the EditText still handles
                // cursor placement and scrolling itself.
                return@setOnTouchListener false
            }
        }
    }

    // Scrolls to the bottom whenever the keyboard is shown
    private fun subscribeInsets(): Job =
        binding.commentDifficultyNestedSV.let { commentDifficultySV ->
            val lifecycleOwner = viewLifecycleOwner
            // The job runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed. flowWithLifecycle stops collecting below STARTED and restarts when the
            // view returns to STARTED.
            lifecycleOwner.lifecycleScope.launch {
                insetsSubscriber.insets.flowWithLifecycle(lifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                ).collect {
                    if (it.ime.isVisible)
                        // Posting queues the scroll on the view's message queue, so it runs after
                        // the current pass, not inside the collector call.
                        commentDifficultySV.post {
                            commentDifficultySV.fullScroll(View.FOCUS_DOWN)
                        }
                }
            }
        }
}

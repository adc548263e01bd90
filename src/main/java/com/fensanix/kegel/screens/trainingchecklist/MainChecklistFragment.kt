/*
 * Shows a training checklist screen with a sectioned progress bar, a list of checklist items and
 * an optional bottom banner that MotionLayout slides in. The view model's checklistFlow drives the
 * progress, the list, the banner and the close button, offerTimerState fills the banner countdown,
 * and billingNavigationState opens billing screens. System bar insets are written into the
 * MotionLayout constraint sets rather than into the views, so the margins hold after any
 * transition. Finishing a banner transition starts or cancels the view model timer, and the
 * fragment's pause and resume callbacks pause and resume it.
 */
package com.fensanix.kegel.screens.trainingchecklist

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentTrainingChecklistBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.VerticalMarginDecorator
import com.fensanix.kegel.model.GiftBannerType
import com.fensanix.kegel.screens.trainingchecklist.adapter.getChecklistActiveItemDelegate
import com.fensanix.kegel.screens.trainingchecklist.adapter.getChecklistCompletedItemDelegate
import com.fensanix.kegel.screens.trainingchecklist.adapter.getChecklistInActiveItemDelegate
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistMainDebugInitializer
import com.fensanix.kegel.views.animation.ProgressColor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainChecklistFragment : BaseFragment<FragmentTrainingChecklistBinding>(FragmentTrainingChecklistBinding::class.java) {

    // ** Variables Related To Progress Animation **
    private var animationListener: ValueAnimator.AnimatorUpdateListener? = null
    /**
     * Holds the animator from the latest animated progress update so onBindingCleanedUp can detach
     * its listener and cancel it.
     */
    private var progressAnimator: ValueAnimator? = null

    override var isCanBackPress: Boolean = false

    private val router: ChecklistInternalRouter by injectRouterWithNavController()
    internal val externalRouter: ChecklistExternalFeatureRouter by injectRouterWithNavController()
    private val viewModel: MainChecklistViewModel by viewModel()
    private val insetsSubscriber: InsetsSubscriber by inject()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    /**
     * These base margins come from dimension resources and are read lazily, once the fragment is
     * attached. Each inset emission adds the bar height to these fixed values, so repeated
     * emissions replace the margin instead of piling up.
     */
    private val initialCloseIVMargin by lazy(LazyThreadSafetyMode.NONE) { resources.getDimension(R.dimen.space8).toInt() }
    private val initialProgressTVMargin by lazy(LazyThreadSafetyMode.NONE) { resources.getDimension(R.dimen.space32).toInt() }
    private val initialBannerMarginBottom by lazy(LazyThreadSafetyMode.NONE) { resources.getDimension(R.dimen.space24).toInt() }


    /**
     * Routes a tapped item by its type. KEGEL_EXERCISES opens the exercise story, SALES opens the
     * free-user story and THIRTY_DAYS_BILLING opens schema billing that asks for a subscription
     * result. Every other type opens the generic story with both the type and the media category.
     */
    private val onChecklistItemClickCallback = { type: ChecklistType, mediaCategory: ChecklistMediaCategory ->
        when (type) {
            ChecklistType.KEGEL_EXERCISES -> navigateStoryExercise(mediaCategory)
            ChecklistType.SALES -> navigateStoryFreeUser()
            ChecklistType.THIRTY_DAYS_BILLING -> navigateSchemaChecklistBilling(true)
            else -> navigateStoryChecklist(type, mediaCategory)
        }
    }
    internal val adapter by lazy {
        // Only the active and completed delegates get the click callback, so taps on inactive
        // items never reach navigation.
        DelegatesAdapter(
            getChecklistActiveItemDelegate(onChecklistItemClickCallback),
            getChecklistInActiveItemDelegate(),
            getChecklistCompletedItemDelegate(onChecklistItemClickCallback)
        )
    }

    override fun setupView() {
        super.setupView()
        subscribeInsets()
        initTrainingProgress()
        setTrainingsAdapter()
        setupCheat()

        binding.closeIV.onClick {
            // Asks the view model to load app data, if needed, before leaving the screen.
            viewModel.loadAppDataIfNeeded()
            findNavController().navigateUp()
        }

        // All three banners share one handler, so a tap asks the view model to update the billing
        // type no matter which banner is showing.
        getBannersViews().forEach { view -> view.root.onClick { viewModel.updateCurrentBannerBillingType() } }

        binding.checklistContainerML.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Only the end states matter here. Reaching the time banner's end starts the
                // countdown, and reaching the gift or thirty-days end cancels it.
                when (motionLayout?.currentState) {
                    R.id.endTimeBanner -> viewModel.startTimer()
                    R.id.endGiftBanner, R.id.endThirtyDaysBanner -> viewModel.cancelTimer()
                }
            }
        })
    }

    private fun openCheatOnClick(fragment: MainChecklistFragment, view: View) {
        with(fragment) { externalRouter.openCheat() }
    }

    /**
     * Collects insets while the view lifecycle is at least CREATED. The list's bottom padding
     * equals the navigation bar height so the last item can scroll clear of it.
     */
    private fun subscribeInsets() = insetsSubscriber.insets
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
        .onEach { insets ->
            binding.trainingRV.updatePadding(bottom = insets.navigationBar.height)

            updateCommonViewsInsets(insets.statusBar.height)
            updateBannersInsets(insets.navigationBar.height)
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /** Start – Updates View while statusBarSize is changing **/
    internal fun updateCommonViewsInsets(statusBarHeight: Int) {
        // Both the start and end set of every banner transition are patched, so the offset holds
        // whichever transition is active. For example, a base margin of 8 px with a 63 px status
        // bar puts closeIV 71 px from the top.
        listOf(
            R.id.startTimeBanner,
            R.id.endTimeBanner,
            R.id.startGiftBanner,
            R.id.endGiftBanner,
            R.id.startThirtyDaysBanner,
            R.id.endThirtyDaysBanner
        ).forEach { stateId ->
            binding.root.getConstraintSet(stateId)?.run {
                setMargin(R.id.closeIV, ConstraintSet.TOP, initialCloseIVMargin + statusBarHeight)
                // A gone margin applies only when the view's top anchor is GONE.
                setGoneMargin(R.id.checklistProgressTV, ConstraintSet.TOP, initialProgressTVMargin + statusBarHeight)

                // MotionLayout keeps its own copy of each state, so the edited set must be handed
                // back through updateState before it takes effect. A state with no constraint set
                // is skipped.
                binding.root.updateState(stateId, this)
            }
        }
    }

    internal fun updateBannersInsets(navBarHeight: Int) {
        // Only the end states carry the banner's bottom margin, because the banner is on screen
        // only in those states.
        listOf(
            R.id.endTimeBanner to R.id.subscriptionBanner,
            R.id.endGiftBanner to R.id.giftBanner,
            R.id.endThirtyDaysBanner to R.id.thirtyDaysBanner
        ).forEach { (stateId, bannerId) ->
            binding.root.getConstraintSet(stateId)?.run {
                setMargin(bannerId, ConstraintSet.BOTTOM, initialBannerMarginBottom + navBarHeight)

                binding.root.updateState(stateId, this)
            }
        }
    }
    /** End – Updates View while statusBarSize is changing **/

    override fun setupObservers() {
        super.setupObservers()

        // Each emission refreshes the progress, replaces the list, applies the banner and then
        // sets the close button's visibility.
        viewModel.checklistFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                updateTrainingProgress(state.checklistProgress, state.shouldAnimateProgress)
                adapter.submitList(state.checklistData)
                // The close-visibility flag is passed as the subscription argument, so whenever
                // the close button is visible no banner transition runs.
                setUserSubscriptionBanner(state.isCloseVisible, state.giftBannerType, state.isShouldShow)
                setCloseVisibility(state.isCloseVisible)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.offerTimerState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->

                binding.subscriptionBanner.apply {
                    // When the offer time has run out, the title replaces the countdown. Otherwise
                    // the first part of offerTime fills the minutes and the second part fills the
                    // seconds.
                    offerTitleTV.isVisible = state.offerTimeFinished
                    timerContainerCL.isVisible = state.offerTimeFinished.not()

                    minutesTV.text = state.offerTime.first
                    secondsTV.text = state.offerTime.second
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.billingNavigationState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                when (state) {
                    is MainChecklistViewModel.BillingNavigationState.TrialBilling -> externalRouter.openGiftBilling(state.giftMediaType)
                    is MainChecklistViewModel.BillingNavigationState.TrialSchemaBilling -> navigateSchemaChecklistBilling(false)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time a new view is created, including when the screen is returned to from the
        // back stack.
        viewModel.onScreenShown()
    }

    override fun onPause() {
        viewModel.pauseTimer()
        super.onPause()
    }

    override fun onResume() {
        viewModel.resumeTimer()
        super.onResume()
    }

    override fun onDestroyView() {
        viewModel.resumeTimer()
        super.onDestroyView()
    }

    override fun onBindingCleanedUp(binding: FragmentTrainingChecklistBinding) {
        super.onBindingCleanedUp(binding)

        // Update listeners are removed before cancelling so that no further frame writes to a
        // binding that has already been cleaned up.
        progressAnimator?.removeAllUpdateListeners()
        animationListener = null

        progressAnimator?.cancel()
        progressAnimator = null
    }

    private fun getBannersViews(): List<ViewBinding> = listOf(
        binding.subscriptionBanner,
        binding.giftBanner,
        binding.thirtyDaysBanner
    )

    /**
     * Splits the bar into three sections, which are addressed by index in updateTrainingProgress.
     */
    private fun initTrainingProgress() = binding.trainingProgressView
        .prepare(PROGRESS_SECTION_NUMBER, ProgressColor.TRAINING_CHECKLIST_PROGRESS)

    /**
     * position is 1-based. For example, position 2 fills section index 1: it animates from 0 to
     * 1000 over one second, or jumps straight to 1000 when no animation is requested. The label
     * always shows position itself.
     */
    internal fun updateTrainingProgress(position: Int, isProgressAnimated: Boolean) {
        val progressIndex = position - 1
        if (isProgressAnimated) {
            animationListener = createAnimatorUpdateListener(progressIndex)
            progressAnimator = prepareAnimator()
        } else {
            binding.trainingProgressView.updateProgressIndexed(progressIndex, PROGRESS_MAX_VALUE.toInt())
        }

        binding.checklistProgressTV.text = getString(R.string.checklist_progress, position)
    }

    private fun setTrainingsAdapter() {
        binding.trainingRV.adapter = adapter
        // With no item animator, submitList swaps rows without any change animation.
        binding.trainingRV.itemAnimator = null
    }

    internal fun setCloseVisibility(isVisible: Boolean) { binding.closeIV.isVisible = isVisible }

    internal fun setUserSubscriptionBanner(hasActiveSubscription: Boolean, bannerType: GiftBannerType, isShouldShow: Boolean) {
        // An early return also skips adding the item decoration, so the list keeps its default
        // spacing when no banner is shown.
        if (hasActiveSubscription || !isShouldShow) return

        binding.trainingRV.apply {
            // Add one item decoration
            if (itemDecorationCount == 0) {
                val spaceHeight = resources.getDimension(R.dimen.checklist_item_space).toInt()
                addItemDecoration(VerticalMarginDecorator(spaceHeight))
            }
        }

        when (bannerType) {
            GiftBannerType.SEVEN_DAYS -> binding.checklistContainerML.setTransition(R.id.bannerTimerTransition)
            GiftBannerType.SPECIAL_GIFT -> binding.checklistContainerML.setTransition(R.id.bannerGiftTransition)
            // Both thirty-day banner types share one transition and therefore one end state, whose
            // completion cancels the timer.
            GiftBannerType.THIRTY_DAYS, GiftBannerType.THIRTY_DAYS_SCHEMA ->
                binding.checklistContainerML.setTransition(R.id.bannerThirtyDaysTransition)
        }

        // Animating to the end state fires onTransitionCompleted, which then starts or cancels the
        // timer.
        binding.checklistContainerML.transitionToEnd()
    }

    private fun navigateStoryExercise(mediaCategory: ChecklistMediaCategory) {
        router.navigate(ChecklistDestination.StoryExerciseCheckList(mediaCategory))
    }

    private fun navigateStoryChecklist(type: ChecklistType, mediaCategory: ChecklistMediaCategory) {
        router.navigate(ChecklistDestination.StoryCheckList(type, mediaCategory))
    }

    private fun navigateStoryFreeUser() {
        router.navigate(ChecklistDestination.ChecklistStoryFreeUser)
    }

    internal fun navigateSchemaChecklistBilling(isNeedSubscriptionResult: Boolean) {
        // The listener is registered before billing opens so that a result sent under
        // "TrialReminderKey" opens the pelvic floor muscles story. Registering again under the
        // same key replaces the previous listener.
        setTrialReminderResultListener()
        externalRouter.openChecklistGiftSchemaBilling(isNeedSubscriptionResult)
    }

    private fun setTrialReminderResultListener() {
        setFragmentResultListener("TrialReminderKey") { _, _ ->
            navigateStoryChecklist(ChecklistType.PF_MUSCLES, ChecklistMediaCategory.FIND_MUSCLES_PART_ONE)
        }
    }

    /** Animation **/
    private fun createAnimatorUpdateListener(progressIndex: Int) = ValueAnimator.AnimatorUpdateListener { animator ->
        if (isVisible) {
            // Fragment.isVisible is false once the view is detached or hidden, so late frames are
            // dropped. The float value from 0 to 1000 is truncated to an Int.
            binding.trainingProgressView.updateProgressIndexed(progressIndex, (animator.animatedValue as Float).toInt())
        }
    }

    /**
     * The linear interpolator makes the fill rise evenly over the duration. The animator starts at
     * once and is returned so the caller can keep it for cleanup.
     */
    private fun prepareAnimator(): ValueAnimator {
        val animator = KegelValueAnimator
            .get(
                fromValue = 0F,
                toValue = PROGRESS_MAX_VALUE,
                duration = PROGRESS_ANIMATION_DURATION
            )
            .apply {
                interpolator = LinearInterpolator()
                addUpdateListener(animationListener)
            }
        animator.start()
        return animator
    }
    /** Cheats **/
    @OptIn(KoinInternalApi::class)
    private fun setupCheat() {
        // The debug initializer is taken from Koin's root scope and bound to the view lifecycle
        // owner.
        getKoin()
            .scopeRegistry
            .rootScope
            .get<ChecklistMainDebugInitializer>()
            .initialize(requireContext(), viewLifecycleOwner)
    }

    companion object {
        private const val PROGRESS_SECTION_NUMBER = 3
        private const val PROGRESS_ANIMATION_DURATION = 1_000L
        /**
         * The maximum equals the duration in milliseconds as a float, 1000f, so with linear timing
         * the animated value tracks the elapsed milliseconds. The non-animated path uses 1000 as
         * the full section value.
         */
        private const val PROGRESS_MAX_VALUE = PROGRESS_ANIMATION_DURATION.toFloat()
    }
}

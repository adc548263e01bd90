/*
 * Runs the opening onboarding screen, which plays a looping video with timed text animations and
 * then shows a welcome layout with Get Started and Sign In buttons, plus full-screen panels for
 * the auto sign-in outcome. The fragment only renders what OnboardingStartViewModel emits. Each
 * animation state starts view animations and registers a callback at a video position; that
 * callback calls continueAnimation, and the view model then emits the next state. Login states
 * swap loading, failure, no-WiFi and no-subscription panels with slide transitions, and the source
 * panel is picked by whichever one is visible. One-off events open the notification permission
 * request, the sign-in pop-up, support email, billing or onboarding navigation. The player is
 * created in setupView and released when the animation finishes or the view is destroyed.
 */
package com.fensanix.kegel.screens.onboarding.main.ui

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.popup.PopUpController
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.PlayerInitParams
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.databinding.FragmentOnboardingMainBinding
import com.fensanix.kegel.extensions.checkAnimationDurationScale
import com.fensanix.kegel.extensions.collectWithLifecycle
import com.fensanix.kegel.extensions.getColorInt
import com.fensanix.kegel.extensions.gone
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.extensions.margin
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.extensions.show
import com.fensanix.kegel.extensions.switchViewsAnimated
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.onboarding.common.navigation.model.OnboardingDestination
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import com.fensanix.kegel.feature.onboarding.common.navigation.router.internal.OnboardingInternalRouter
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.nowifi.view.controller.initNoWiFiAnalytics
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import com.fensanix.kegel.screens.main.register.SignInOnboardingFragment
import com.fensanix.kegel.screens.onboarding.FirstLaunchViewModel
import com.fensanix.kegel.screens.onboarding.debug.OnboardingDebugInitializerImpl
import com.fensanix.kegel.screens.onboarding.main.presentation.OnboardingStartViewModel
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartEvent
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartScreenState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.animation.OnboardingStartAnimationState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.animation.OnboardingStartVideoState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.login.OnboardingStartLoginFailState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.login.OnboardingStartLoginState
import com.fensanix.kegel.screens.onboarding.main.ui.animation.controller.OnboardingStartAnimationController
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingMainFragment :
    BaseFragment<FragmentOnboardingMainBinding>(FragmentOnboardingMainBinding::class.java) {

    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the fragment is started; launching it later from handleEvent depends on this.
     */
    private lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>

    private val onboardingViewModel by activityViewModel<OnboardingViewModel>()
    private val firstLaunchViewModel by viewModel<FirstLaunchViewModel>()
    private val startViewModel: OnboardingStartViewModel by viewModel()
    private val args: OnboardingMainFragmentArgs by navArgs()
    private val notificationManager: KegelNotificationManager by inject()

    private val onboardingStartAnimationController: OnboardingStartAnimationController by inject()

    /**
     * Null before initPlayer and after clearPlayer. Every use goes through a safe call, so player
     * work after release is skipped.
     */
    private var videoPlayer: VideoPlayer? = null

    private val internalRouter by injectRouterWithNavController<OnboardingInternalRouter>()
    private val externalRouter by injectRouterWithNavController<OnboardingExternalFeatureRouter>()

    /**
     * Lazy, so one sign-in fragment instance is reused each time goToSignInFragment opens the
     * pop-up.
     */
    private val signInFragment: SignInOnboardingFragment by lazy {
        SignInOnboardingFragment.newInstance(
            signInDestination = SignInDestination.SignIn,
            successSignAction = SuccessSignAction.ONBOARDING,
        )
    }

    private val insetsSubscriber by inject<InsetsSubscriber>()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    /**
     * Built with the child fragment manager, so the sign-in fragment is hosted inside this
     * fragment rather than in the activity's back stack.
     */
    private val signInPopUpController: PopUpController by inject {
        parametersOf(childFragmentManager)
    }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called on every fragment creation, including recreation after configuration change,
        // before any view exists.
        firstLaunchViewModel.start()
        notificationsPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
        // When the screen is reached again after sign-in, the pop-up is closed and the onboarding
        // flow starts immediately, without replaying the intro.
        if (args.isAfterSignIn) {
            signInPopUpController.close()
            startViewModel.startOnboardingFlow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before goToSignInFragment can open the pop-up. TAG_SIGN_IN_ONBOARDING is the
        // same tag passed to open, so the controller finds the container it initialized.
        signInPopUpController.initialize(
            lifecycleOwner = this,
            viewLifecycle = viewLifecycleOwner.lifecycle,
            rootView = binding.root,
            containerTag = TAG_SIGN_IN_ONBOARDING
        )
    }

    override fun setupView() {
        // The screen is reported as shown only when not returning after sign-in
        if (!args.isAfterSignIn) startViewModel.onScreenShown()

        super.setupView()
        context?.checkAnimationDurationScale()
        subscribeInsets()
        initPlayer()
        setPlayerListeners()
        setupTextStyles()
        setupFail()
        setupNoWiFi()
        setupNoSubscription()

        // Stays disabled through the intro animation and is only enabled in setFinishedState.
        binding.onboardingMainButton.isEnabled = false
        binding.onboardingMainButton.onClick { startViewModel.onGetStarted() }
        binding.signInButton.onClick { startViewModel.startSignIn() }
        setupCheat()
    }

    private fun subscribeInsets(): Job = with(binding) {
        // Collected while at least CREATED, so margins are applied even before the view is started
        // and visible.
        insetsSubscriber.insets.collectWithLifecycle(
            lifecycleOwner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.CREATED,
        ) { insets ->
            val topMargin = insets.statusBar.height + signInButtonMargin
            // The view state is read at the moment insets are emitted, not observed. A later state
            // change alone does not recompute these margins.
            val viewState = startViewModel.viewState.value
            val startViewState = viewState as? OnboardingStartScreenState.AnimationState
            val hasSignInButton = startViewState?.animationState == OnboardingStartAnimationState.NotificationRequest

            // The Sign In button gets the offset only during NotificationRequest. Otherwise null
            // is passed as its top margin.
            signInButton.margin(topMargin = topMargin.takeIf { hasSignInButton })
            fullscreenLoadingView.root.margin(topMargin = topMargin)
            noSubscriptionsView.root.margin(topMargin = topMargin)
            noWiFiView.margin(topMargin = topMargin)
        }
    }

    private fun initPlayer() {
        videoPlayer = KegelVideoPlayer()
        // playWhenReady is false, so nothing plays until handleUriState receives an Initial video
        // state and calls play. REPEAT_MODE_ONE loops the single clip, so position callbacks can
        // keep firing.
        videoPlayer?.initPlayerIfNeededAndAttachToView(
            binding.onboardingPlayerView,
            PlayerInitParams(
                repeatMode = Player.REPEAT_MODE_ONE,
                playWhenReady = false
            )
        )
    }

    private fun setPlayerListeners() {
        videoPlayer?.setListener(object : VideoListener {
            // The static placeholder image covers the player until real video frames exist, which
            // avoids a blank frame at startup.
            override fun onRenderedFirstFrame() {
                startViewModel.firstFrameRendered()
                binding.onboardingBackgroundPlaceholder.isVisible = false
            }

            override fun onIsPlayingStatusChanged(isPlaying: Boolean) {
                // Only the transition to not playing is reported. Changes to playing are ignored.
                if (!isPlaying) {
                    startViewModel.onPlayerFinish()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                startViewModel.onPlaybackError(error = error)
            }
        })
    }

    /**
     * Both buttons of the failure panel go through the view model. Retry re-enters the login
     * states, and support leads to an OpenEmail event.
     */
    private fun setupFail() = with(binding.signInFailedView) {
        errorTryAgainButton.onClick { startViewModel.retrySignIn() }
        errorSupportButton.onClick { startViewModel.contactSupport() }
    }

    private fun setupNoWiFi() = with(binding.noWiFiView) {
        // Called with the fragment as receiver because inside this with block `this` is the
        // no-WiFi view.
        this@OnboardingMainFragment.initNoWiFiAnalytics(
            view = this,
            source = NoWiFi.Source.AutoSignIn,
        )
        // The no-WiFi retry uses the same retrySignIn path as the failure panel, so either panel
        // returns to loading.
        setOnRetryLister { startViewModel.retrySignIn() }
    }

    private fun setupNoSubscription() {
        // From the no-subscription panel, the user can only complete onboarding.
        binding.noSubscriptionsView.getSubscriptionButton.onClick { startViewModel.completeOnboarding() }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Both flows are tied to the view lifecycle, so states and events arriving after
        // onDestroyView are not delivered to a dead binding.
        startViewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { state -> handleViewState(state) }
        startViewModel.event.collectWithLifecycle(viewLifecycleOwner) { event -> handleEvent(event) }
    }
    //endregion

    // region Logic
    internal fun handleViewState(state: OnboardingStartScreenState) {
        when (state) {
            is OnboardingStartScreenState.AnimationState -> {
                handleUriState(state.videoState)
                handleAnimationScreenState(state.animationState)
            }

            is OnboardingStartScreenState.LoginState -> {
                handleLoginScreenState(state.loginState)
            }
        }
    }

    private fun handleLoginScreenState(state: OnboardingStartLoginState) {
        // Back press is disabled while any login panel is shown and re-enabled in
        // handleAnimationScreenState.
        isCanBackPress = false
        when (state) {
            // NotInitialized and Success change no views here. Navigation after success arrives
            // separately as ShowAutoSignInSuccess.
            OnboardingStartLoginState.NotInitialized -> Unit
            is OnboardingStartLoginState.Success -> Unit
            is OnboardingStartLoginState.Loading -> showLoadingView()
            is OnboardingStartLoginState.NoSubscription -> showNoSubscriptionView(state.userId)
            is OnboardingStartLoginState.Failed -> showFailedView(
                state = state.state,
                userId = state.userId,
            )
            is OnboardingStartLoginState.NoWiFi -> showNoWiFiView(state.state)
        }
    }

    private fun showNoWiFiView(state: NoWiFiViewState) {
        // The state is pushed before the visibility check, so a repeated emission still refreshes
        // the panel's content when it is already on screen.
        binding.noWiFiView.updateViewState(state)
        if (binding.noWiFiView.isVisible) return

        // No-WiFi can only be entered from loading or from the failure panel. If loading is not
        // visible, the failure panel is assumed to be the one on screen.
        val currentLayout: ConstraintLayout =
            if (binding.fullscreenLoadingView.root.isVisible) binding.fullscreenLoadingView.root
            else binding.signInFailedView.root

        switchViewsAnimated(
            fromView = currentLayout,
            toView = binding.noWiFiView,
            fromExitAnim = R.anim.fragment_exit_to_left,
            toEnterAnim = R.anim.fragment_enter_from_right,
        )
        // The state is applied again after the transition has started.
        binding.noWiFiView.updateViewState(state)
    }

    private fun showFailedView(
        state: OnboardingStartLoginFailState,
        userId: String
    ) {
        with(binding) {
            // An early return on repeated emissions means the message and user id are not updated
            // while the panel stays visible.
            if (signInFailedView.root.isVisible) return

            // The message depends on the failure kind: a generic server error body, or a body for
            // a user that was not found.
            signInFailedView.errorDescription.text = when (state) {
                OnboardingStartLoginFailState.Error -> getString(R.string.server_error_body)
                OnboardingStartLoginFailState.UserNotFound -> getString(R.string.user_notfound_body)
            }
            signInFailedView.errorUserIdTV.setUserId(userId)

            // Failure is entered either from no-WiFi after a retry, or otherwise from loading.
            val currentLayout: ConstraintLayout =
                if (noWiFiView.isVisible) noWiFiView
                else fullscreenLoadingView.root

            switchViewsAnimated(
                fromView = currentLayout,
                toView = signInFailedView.root,
                fromExitAnim = R.anim.fragment_exit_to_left,
                toEnterAnim = R.anim.fragment_enter_from_right,
            )
        }
    }

    private fun showNoSubscriptionView(userId: String) {
        // Guards against replaying the transition on a repeated emission. The source view is the
        // no-WiFi view after a retry from it, otherwise loading.
        if (binding.noSubscriptionsView.root.isVisible) return
        binding.noSubscriptionsView.noWiFiUserIdView.setUserId(userId)
        switchViewsAnimated(
            fromView = if (binding.noWiFiView.isVisible) binding.noWiFiView else binding.fullscreenLoadingView.root,
            toView = binding.noSubscriptionsView.root,
            fromExitAnim = R.anim.fragment_exit_to_left,
            toEnterAnim = R.anim.fragment_enter_from_right,
        )
    }

    private fun showLoadingView() {
        // The loading panel can be re-entered from the failure panel or no-WiFi on retry. On first
        // sign-in it slides in over the animation container.
        if (binding.fullscreenLoadingView.root.isVisible) return

        // Source priority is the failure panel, then no-WiFi, then the animation container.
        val currentLayout =
            if (binding.signInFailedView.root.isVisible) {
                binding.signInFailedView.root
            } else if (binding.noWiFiView.isVisible) {
                binding.noWiFiView
            } else {
                binding.onboardingAnimationContainer
            }

        switchViewsAnimated(
            fromView = currentLayout,
            toView = binding.fullscreenLoadingView.root,
            fromExitAnim = R.anim.fragment_exit_to_left,
            toEnterAnim = R.anim.fragment_enter_from_right,
        )
    }

    private fun handleUriState(state: OnboardingStartVideoState) {
        when (state) {
            is OnboardingStartVideoState.Initial -> {
                // Initial both loads the URI and starts playback. NoChanges leaves the current
                // playback alone, so re-emitting the same screen state does not restart the video.
                videoPlayer?.setVideoUris(state.videoUri)
                videoPlayer?.play()
            }

            OnboardingStartVideoState.NoChanges -> Unit
        }
    }

    private fun handleAnimationScreenState(state: OnboardingStartAnimationState) {
        // Back press is allowed during the intro animation. Login states turn it off again.
        isCanBackPress = true
        when (state) {
            OnboardingStartAnimationState.Finished -> setFinishedState()
            OnboardingStartAnimationState.Initial -> Unit
            OnboardingStartAnimationState.NoChanges -> Unit
            // NotificationRequest starts no animation here. It only affects the Sign In margin in
            // subscribeInsets.
            OnboardingStartAnimationState.NotificationRequest -> Unit

            OnboardingStartAnimationState.StartWelcome -> {
                // Each animating state passes only the views that this step animates to the shared
                // controller. Views from earlier steps keep whatever state the controller left
                // them in.
                onboardingStartAnimationController.startWelcomeAnimation(
                    views = arrayOf(binding.welcomeTitle)
                )
            }

            OnboardingStartAnimationState.StartWelcomeDescription -> {
                onboardingStartAnimationController.startWelcomeDescriptionAnimation(
                    views = arrayOf(binding.welcomeSubtitle)
                )
            }

            OnboardingStartAnimationState.EndWelcome -> {
                onboardingStartAnimationController.endWelcomeAnimation(
                    views = arrayOf(
                        binding.welcomeTitle,
                        binding.welcomeSubtitle
                    )
                )
            }

            OnboardingStartAnimationState.StartRate -> {
                onboardingStartAnimationController.startRateAnimation(
                    views = arrayOf(
                        binding.starsImage,
                        binding.leafLeftImage,
                        binding.leafRightImage,
                        binding.millionsText,
                        binding.choiceText,
                        binding.ratingTV,
                        binding.reviewTV
                    )
                )
            }

            OnboardingStartAnimationState.StartRateDescription -> {
                onboardingStartAnimationController.startRateDescriptionAnimation(
                    views = arrayOf(
                        binding.onboardingDescriptionTV1,
                        binding.onboardingDescriptionTV2,
                        binding.onboardingDescriptionTV3
                    )
                )
            }

            OnboardingStartAnimationState.StartInteractionElements -> {
                onboardingStartAnimationController.startInteractionElementsAnimation(
                    views = arrayOf(
                        binding.onboardingMainButton,
                        binding.signInButton
                    )
                )
            }
        }
        // This chains the sequence. For example, if the current state's next callback time were
        // 3000, the player calls continueAnimation when playback reaches 3000 ms. The view model
        // then emits the next state, which schedules its own callback. A null time ends the chain
        // for that state.
        val nextTime = state.nextCallbackTimeOrNull
        if (nextTime != null) setPlayerCallbackByTime(nextTime)
    }

    internal fun handleEvent(event: OnboardingStartEvent) = when (event) {
        OnboardingStartEvent.ShowNotificationsPermissionDialog -> {
            // Two things happen together: the runtime POST_NOTIFICATIONS request, and a
            // notification shown by the notification manager.
            notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            notificationManager.showRequestNotification(context = requireContext())
        }

        OnboardingStartEvent.StartOnboardingFlow -> {
            internalRouter.navigate(OnboardingDestination.StartOnboardingVideo)
        }

        // The sign-in screen opens as a pop-up over this fragment instead of a navigation
        // destination.
        OnboardingStartEvent.StartSignInFlow -> goToSignInFragment()

        OnboardingStartEvent.ShowAutoSignInSuccess -> {
            internalRouter.navigate(OnboardingDestination.AutologinSuccess)
        }

        is OnboardingStartEvent.OpenEmail -> openEmail(event.userId)
        OnboardingStartEvent.OpenNonCloseBilling -> {
            externalRouter.openNonCloseBilling()
        }

        OnboardingStartEvent.OpenNonCloseDarkBilling -> {
            externalRouter.openAutoSignInNonCloseDarkBilling()
        }

        OnboardingStartEvent.OpenNonCloseHybridDarkBilling -> {
            externalRouter.openAutoSignInNonCloseHybridDarkBilling()
        }
    }

    /**
     * The support email includes the user id formatted into the body string, so support can match
     * it to the account. The subject is the connection error string.
     */
    private fun openEmail(userId: String) = requireContext().sendContactSupportEmail(
        emailAddress = getString(R.string.contact_email),
        subject = getString(R.string.connection_error),
        text = getString(R.string.user_id_restore_auto_sign_in_arg, userId)
    )
    //endregion

    //region private
    private fun setPlayerCallbackByTime(callbackTime: Long) {
        // The callback is invoked by the player at the target position. It does nothing once the
        // player has been cleared, because of the safe call.
        videoPlayer?.setCallbackByTargetPosition(
            targetPositionMs = callbackTime,
            callback = { startViewModel.continueAnimation() }
        )
    }

    private fun setFinishedState() {
        // Releasing the controller first stops running animations before the final values are
        // forced below.
        onboardingStartAnimationController.release()
        with(binding) {
            onboardingBackgroundPlaceholder.show()
            onboardingBackgroundPlaceholder.loadDrawable(R.drawable.img_start_background)
            welcomeTitle.gone()
            welcomeSubtitle.gone()
            // Every animated view is set straight to full opacity and its final enabled state.
            // This gives the same end layout however far the timed animations progressed, for
            // example when the video fails early.
            signInButton.isEnabled = true
            signInButton.alpha = 1f
            starsImage.alpha = 1f
            leafLeftImage.alpha = 1f
            leafRightImage.alpha = 1f
            millionsText.alpha = 1f
            choiceText.alpha = 1f
            ratingTV.alpha = 1f
            reviewTV.alpha = 1f
            onboardingDescriptionTV1.alpha = 1f
            onboardingDescriptionTV2.alpha = 1f
            onboardingDescriptionTV3.alpha = 1f
            onboardingMainButton.isEnabled = true
            onboardingMainButton.alpha = 1f
        }
        // The video is no longer needed once the static background is shown. A later clearPlayer
        // in onDestroyView then only clears the view's player.
        clearPlayer()
    }

    override fun onPause() {
        super.onPause()
        startViewModel.onScreenPaused()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        onboardingViewModel.resetFirstTimeLaunch()
    }

    private fun setupTextStyles() {
        val accentColor = getColorInt(R.color.white)
        val secondaryColor = getColorInt(R.color.white_70)
        val sbReviews = SpannableStringBuilder().apply {
            var startIndex = length

            // Only the first three characters of the reviews string are bold and in the accent
            // color. The rest is in the secondary color. A string shorter than three characters is
            // fully accented, and the second span is then empty.
            append(getString(R.string.reviews).take(3))
            setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(accentColor), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            startIndex = length

            append(getString(R.string.reviews).drop(3))
            setSpan(ForegroundColorSpan(secondaryColor), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.reviewTV.text = sbReviews.toSpanned()

        // The rating line is rebuilt from out_of by taking the text between the current amount and
        // the maximum amount. This assumes out_of starts with the current string and ends with the
        // maximum string. For example, if out_of were "4.8 of 5" with "4.8" and "5", then start is
        // 3 and end is 8 − 1 = 7, giving " of ". If end is below start, subSequence throws.
        val outOf = getString(R.string.out_of)
        val currentString = getString(R.string.onboarding_main_rating_current_amount)
        val maximumString = getString(R.string.onboarding_main_rating_amount)
        // The start and end indices are positions in out_of, not in the builder being filled.
        val start = currentString.length
        val end = outOf.length - maximumString.length
        val sbRating = SpannableStringBuilder().apply {
            var startIndex = 0
            append(currentString)
            setSpan(ForegroundColorSpan(accentColor), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            startIndex = length
            append(outOf.subSequence(start, end))
            setSpan(ForegroundColorSpan(secondaryColor), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            startIndex = length
            append(maximumString)
            setSpan(ForegroundColorSpan(accentColor), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.ratingTV.text = sbRating.toSpanned()
    }

    private fun goToSignInFragment() {
        signInPopUpController.open(
            fragment = signInFragment,
            tag = TAG_SIGN_IN_ONBOARDING,
            showEnterAnim = R.anim.fragment_enter_from_bottom_500,
            hideExitAnim = R.anim.fragment_exit_to_bottom_500
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Order matters: the player is released and the animation controller stopped before the
        // view model reset. This leaves no player callback or animation to call continueAnimation
        // afterwards.
        clearPlayer()
        onboardingStartAnimationController.release()
        startViewModel.reset()
    }

    private fun clearPlayer() {
        // The view is detached and the listener removed before release, so no frame or state
        // callback reaches a view model or binding after this point. Nulling the field turns later
        // calls into no-ops.
        binding.onboardingPlayerView.player = null
        videoPlayer?.setListener(null)
        videoPlayer?.release()
        videoPlayer = null
    }

    private fun setupCheat() {
        // A new debug initializer is created each time the view is set up and bound to the cheat
        // view.
        val debugInitializer = OnboardingDebugInitializerImpl()
        debugInitializer.initialize(binding.cheatOnboarding)
    }
    //endregion

    companion object {
        /**
         * Used both to initialize the pop-up controller and to open the sign-in fragment. The two
         * must match.
         */
        private const val TAG_SIGN_IN_ONBOARDING = "SignInOnboardingFragment"
    }

    /**
     * Uses unsynchronized lazy because it is only read from the main thread while collecting
     * insets. It needs attached resources, and getDimension's pixel value is truncated to an int.
     */
    internal val signInButtonMargin by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.space16).toInt()
    }
}

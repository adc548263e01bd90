/*
 * Hosts the app's navigation graph, the bottom navigation bar and a persistent "sexology in
 * progress" bar, and forwards lifecycle, focus and intent events to MainViewModel. On create, the
 * back stack is forced onto launchSyncInfoFragment, and the next-screen events are only collected
 * from that point. The result that screen stores in its saved state triggers
 * mainViewModel.start(). View-state, navbar-visibility and progress events from the view models
 * drive the bottom menu items, the navbar and the progress bar. A fragment-lifecycle callback on
 * the nav host re-evaluates the progress bar and hint dialog whenever a child fragment's view is
 * created.
 */
package com.fensanix.kegel.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.model.MainEvent
import com.fensanix.kegel.activities.model.MainMenuState
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.insets.InsetsPublisher
import com.fensanix.kegel.base.navbar.NavbarViewModel
import com.fensanix.kegel.core.navigation.framework.controller.AppNavigationController
import com.fensanix.kegel.core.survey.framework.controller.SurveyWhiteListController
import com.fensanix.kegel.databinding.ActivityMainBinding
import com.fensanix.kegel.extensions.enableEdgeToEdge
import com.fensanix.kegel.extensions.withSanitizedConfiguration
import com.fensanix.kegel.extensions.androidScope
import com.fensanix.kegel.feature.meditations.main.presentation.MeditationMainViewModel
import com.fensanix.kegel.feature.plan.presentation.PlanViewModel
import com.fensanix.kegel.framework.di.scope.main.MainScope
import com.fensanix.kegel.screens.course.tab.MainSexologyViewModel
import com.fensanix.kegel.screens.in_progress.hint.SexologyInProgressHintDialogFragment
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressFragmentComponent
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressMarker
import com.fensanix.kegel.screens.main.trainig.viewmodel.KegelTrainingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class MainActivity : AppCompatActivity(), AndroidScopeComponent {
    /**
     * Koin scope with the fixed id "MainScopeId" and the MainScope qualifier; the two
     * `scope.inject` delegates below resolve from it.
     */
    override val scope: Scope by androidScope("MainScopeId", MainScope.name)

    internal lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by viewModel()
    private val navbarViewModel: NavbarViewModel by viewModel()
    private val billingViewModel: BaseBillingViewModel by viewModel()
    private val kegelTrainingViewModel: KegelTrainingViewModel by viewModel()
    private val insetsPublisher: InsetsPublisher by inject()

    /**
     * Publishes every inset dispatch, then returns the result of the default handling, so the
     * decor view's own inset processing still runs.
     */
    private val insetsListener = OnApplyWindowInsetsListener { view, insets ->
        insetsPublisher.publishInsets(insets)
        ViewCompat.onApplyWindowInsets(view, insets)
    }

    internal lateinit var navHostFragment: NavHostFragment
    internal lateinit var navController: NavController
    private var subscribeOnLaunchScreenAttachedJob: Job? = null
    private var isLaunchIntentHandled = false

    /**
     * While the current destination is one of these, onboarding notifications are enabled (see
     * destinationChangedListener).
     */
    private val onBoardNotificationDestinations = listOf(
        R.id.onboardingVideoFragment,
        R.id.billingFragment,
        R.id.agreementsFragment,
        R.id.darkBillingFragment,
        R.id.hybridDarkBillingFragment,
    )

    /**
     * Onboarding entry screens; being on one makes onStop pass false to mainViewModel.stop.
     */
    private val startOnboardingDestinationIds = listOf(
        R.id.onboardingMainFragment,
        R.id.enterEmailFragment,
        R.id.signInNoSubscriptionFragment,
        R.id.signInCongratsFragment,
        R.id.signInFailedFragment
    )

    /**
     * Ignores the callback arguments and re-reads the controller's current destination; an id
     * outside the list, or no destination, sets the flag to false.
     */
    private val destinationChangedListener = OnDestinationChangedListener { _, _, _ ->
        val isOnBoardScreen = currentDestinationId in onBoardNotificationDestinations
        mainViewModel.shouldShowOnBoardNotifications = isOnBoardScreen
    }

    /**
     * Lazy: the parameters are captured on first access, so navController must already be
     * assigned. setupNavController runs before any event can reach navigateToNextScreen.
     */
    private val appNavigationController: AppNavigationController by scope.inject {
        parametersOf(navController, lifecycleScope)
    }

    /**
     * Same lazy rule; first touched by initialize() at the end of onCreate, after navController is
     * set.
     */
    private val surveyWhiteListController: SurveyWhiteListController by scope.inject {
        parametersOf(navController, lifecycleScope)
    }

    private val sexologyInProgressViewCreatedLifecycleCallback = object : FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // True only when the nav host's primary fragment implements the marker and the view
            // model allows progress. For example, a marker screen with isCanShowProgress false
            // hides the bar and tells the fragment false.
            val isSexologyProgressState = navHostFragment.childFragmentManager.primaryNavigationFragment is SexologyInProgressMarker && mainViewModel.isCanShowProgress
            (navHostFragment.childFragmentManager.primaryNavigationFragment as? SexologyInProgressMarker)?.toggleProgressViewState(isSexologyProgressState)
            // The second argument is true whenever the navbar is GONE or INVISIBLE, not just GONE.
            binding.bottomFragmentContainer.toggle(isSexologyProgressState, binding.navigation.visibility != View.VISIBLE)
            showSexologyInProgressHintIfNeeded()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is swapped for withSanitizedConfiguration's result before anything
        // reads resources.
        super.attachBaseContext(newBase?.withSanitizedConfiguration())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to everything inflated afterwards.
        setTheme(R.style.Theme_Kegel)
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so the launch intent counts as
        // already handled and onResume won't replay it.
        isLaunchIntentHandled = savedInstanceState != null
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        kegelTrainingViewModel.resume()
        setupNavController()
        setupBottomNavigation()
        setupBottomNavigationVisibility()
        kegelTrainingViewModel.items.observe(this) {} // empty observer keeps the items source active
        prepareSexologyInProgress()
        addLifecycleCallbackForSexologyInProgress()
        observeToShowSexologyProgressEvent()
        subscribeViewState()
        // These three calls create the view models in the activity's store now; the returned
        // instances are discarded.
        getViewModel<MainSexologyViewModel>()
        getViewModel<MeditationMainViewModel>()
        getViewModel<PlanViewModel>()
        // Runs last, when navController exists for the lazily injected controller's parameters.
        surveyWhiteListController.initialize()
    }

    /**
     * Null when the controller has no current destination.
     */
    private val currentDestinationId: Int? get() = navController.currentDestination?.id

    private fun isStartOnBoardDestination(): Boolean {
        return startOnboardingDestinationIds.contains(currentDestinationId)
    }

    private fun setupNavController() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController

        // Subscribed before the navigate call below, so the flow sees the launchSyncInfoFragment
        // entry when it appears.
        subscribeOnLaunchScreenAttached()

        if (isCurrentBackStackEntryLaunchSyncInfoFragment()) {
            subscribeNavigationEvents()
        } else {
            // subscribe to navigation events only once launchSyncInfoFragment is shown
            val listener = object : OnDestinationChangedListener {
                // Registered before the navigate call, so that navigation triggers it; events for
                // other ids are ignored until the launch screen appears. It then removes itself,
                // so navigation events are subscribed only once.
                override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                    if (destination.id == R.id.launchSyncInfoFragment) {
                        navController.removeOnDestinationChangedListener(this)

                        subscribeNavigationEvents()
                    }
                }
            }
            navController.addOnDestinationChangedListener(listener)

            // Pops everything above the graph's root entry, leaving launchSyncInfoFragment as the
            // only screen pushed after it.
            navController.popBackStack(R.id.app_nav_graph, false)
            navController.navigate(R.id.launchSyncInfoFragment)
            // Also makes it the graph's start destination, which later start-destination lookups
            // use.
            navController.graph.setStartDestination(R.id.launchSyncInfoFragment)
        }
    }

    private fun subscribeOnLaunchScreenAttached() {
        val launchInfoRoot = navController.currentBackStackEntryFlow

        subscribeOnLaunchScreenAttachedJob = lifecycleScope.launch {
            launchInfoRoot
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect {
                    // Each back-stack change is checked; the first time the launch screen is on
                    // top, its result is observed and this collector cancels itself, so the
                    // subscription happens once.
                    if (isCurrentBackStackEntryLaunchSyncInfoFragment()) {
                        subscribeToLaunchInfoResult()
                        subscribeOnLaunchScreenAttachedJob?.cancel()
                        subscribeOnLaunchScreenAttachedJob = null
                    }
                }
        }
    }

    private fun subscribeNavigationEvents() {
        mainViewModel.mainEvent.also { flow ->
            this@MainActivity.lifecycleScope.launch {
                flow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { event ->
                        when (event) {
                            // MainEvent currently has a single case; events are collected only
                            // while STARTED, so navigation never runs while stopped.
                            MainEvent.GoToNextScreen -> appNavigationController.navigateToNextScreen()
                        }
                    }
            }
        }
    }

    private fun setupBottomNavigation() {
        binding.navigation.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    /**
     * Missing ids are ignored through the safe call.
     */
    private fun toggleBottomNavigationMenuItemById(@IdRes id: Int, visible: Boolean) {
        binding.navigation.menu.findItem(id)?.isVisible = visible
    }

    private fun setupBottomNavigationVisibility() {
        navbarViewModel.navbarVisibilityEvent.observe(this) { isVisible ->
            with(binding) {
                // GONE, not INVISIBLE, so the navbar takes no layout space. Clickability of the
                // bar and each item's action view follows visibility.
                navigation.visibility = if (isVisible) View.VISIBLE else View.GONE
                with(navigation) {
                    isClickable = isVisible
                    menu.forEach { it.actionView?.isClickable = isVisible }
                }
            }
        }
    }

    /**
     * False when the back stack is empty, because a null id never equals the resource id.
     */
    internal fun isCurrentBackStackEntryLaunchSyncInfoFragment(): Boolean =
        navController.currentBackStackEntry?.destination?.id == R.id.launchSyncInfoFragment

    internal fun subscribeToLaunchInfoResult() {
        // getBackStackEntry needs the launch destination on the back stack; callers only invoke
        // this when it is the current entry.
        navController.getBackStackEntry(R.id.launchSyncInfoFragment).also { backStackEntry ->
            val liveData = backStackEntry.savedStateHandle.getLiveData<Boolean>("LAUNCH_SYNC_INFO_RESULT_KEY")
            // Bound to the entry's lifecycle; the observer fires once the launch screen writes a
            // Boolean under the key.
            liveData.observe(backStackEntry) {
                // The result is cleared from the entry's saved state before start() is called.
                backStackEntry.savedStateHandle.remove<Any>("LAUNCH_SYNC_INFO_RESULT_KEY")
                backStackEntry.savedStateHandle.getLiveData<Any>("LAUNCH_SYNC_INFO_RESULT_KEY").removeObservers(backStackEntry)
                mainViewModel.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Insets are published only between onStart and onStop; onStop clears the listener.
        setInsetsListener(insetsListener)
        billingViewModel.updatePurchasesStatus()
        // While the launch screen is showing, start is deferred to the result observer in
        // subscribeToLaunchInfoResult.
        if (!isCurrentBackStackEntryLaunchSyncInfoFragment()) {
            mainViewModel.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // The launch intent is passed to handleAppLink on the first resume only.
        if (!isLaunchIntentHandled) {
            isLaunchIntentHandled = true
            // Routed through onNewIntent, so launch and later intents share one handling path.
            intent.also { onNewIntent(it) }
        }
        mainViewModel.onAppResumed()
    }

    override fun onStop() {
        // Passes false while an onboarding entry screen is current, true otherwise.
        mainViewModel.stop(!isStartOnBoardDestination())
        super.onStop()

        setInsetsListener(null)
    }

    override fun onDestroy() {
        // Only the permanent listener needs removal; the one-shot launch listener removes itself.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
        removeLifecycleCallbackForSexologyInProgress()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainViewModel.handleAppLink(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mainViewModel.onWindowFocusChanged(hasFocus)
    }

    private fun prepareSexologyInProgress() {
        // After recreation the fragment manager restores the tagged fragment, so adding again
        // would duplicate it.
        if (supportFragmentManager.findFragmentByTag("SexologyInProgressFragment") != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.bottomFragmentContainer, SexologyInProgressFragmentComponent(), "SexologyInProgressFragment")
            .commit()
    }

    private fun addLifecycleCallbackForSexologyInProgress() {
        // Non-recursive: only fragments added directly to the nav host's child manager trigger the
        // callback.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(sexologyInProgressViewCreatedLifecycleCallback, false)
    }

    private fun observeToShowSexologyProgressEvent() {
        mainViewModel.showSexologyProgressEvent.also { flow ->
            lifecycleScope.launch {
                flow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { _ ->
                        if (navHostFragment.childFragmentManager.primaryNavigationFragment is SexologyInProgressMarker) {
                            // Unlike the view-created callback, isCanShowProgress is not checked
                            // here; the event itself opens the bar on marker screens.
                            binding.bottomFragmentContainer.toggle(true, binding.navigation.visibility != View.VISIBLE)
                        }
                        showSexologyInProgressHintIfNeeded()
                    }
            }
        }
    }

    private fun removeLifecycleCallbackForSexologyInProgress() {
        navHostFragment.childFragmentManager.unregisterFragmentLifecycleCallbacks(sexologyInProgressViewCreatedLifecycleCallback)
    }

    internal fun showSexologyInProgressHintIfNeeded() {
        if (navHostFragment.childFragmentManager.primaryNavigationFragment is SexologyInProgressMarker && mainViewModel.isNeedShowHint) {
            val hintFragmentTag = "SexologyInProgressHintFragment"
            // The dialog is shown into this same manager under this tag, so repeated triggers
            // while it is open return here.
            if (navHostFragment.childFragmentManager.fragments.any { it.tag == hintFragmentTag }) return

            // The argument is true when the navbar is currently VISIBLE.
            SexologyInProgressHintDialogFragment.newInstance(binding.navigation.visibility == View.VISIBLE).show(navHostFragment.childFragmentManager, hintFragmentTag)
        }
    }

    private fun setInsetsListener(listener: OnApplyWindowInsetsListener?) {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, listener)
    }

    private fun subscribeViewState() {
        mainViewModel.viewState.also { flow ->
            lifecycleScope.launch {
                flow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                    .collect { state ->
                        handleMainMenuState(state.menuState)
                        // Must follow handleMainMenuState: reinflating the menu resets item
                        // visibility to the resource defaults, which these calls override.
                        toggleBottomNavigationMenuItemById(R.id.course, state.isSexologyFeatureAvailable)
                        toggleBottomNavigationMenuItemById(R.id.intimate_age_graph, state.isIntimateAgeAvailable)
                    }
            }
        }
    }

    private fun handleMainMenuState(state: MainMenuState) = with(binding) {
        when (state) {
            MainMenuState.Default -> {
                val menuItemNameId = R.menu.navigation_default
                with(navigation) {
                    // inflateMenu appends to the existing items, so the menu is cleared first to
                    // avoid duplicates.
                    menu.clear()
                    inflateMenu(menuItemNameId)
                }
            }
        }
    }
}

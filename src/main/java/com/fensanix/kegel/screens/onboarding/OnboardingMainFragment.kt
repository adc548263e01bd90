/*
 * Shows the onboarding welcome screen: it styles the review and rating lines, starts onboarding,
 * and opens sign-in either through navigation or as a fragment laid over the nav host. When
 * sign-in is laid over, a foreground view is dimmed, and a back-stack listener hides it again once
 * the stack returns to the depth recorded before the overlay was added. On creation it also asks
 * for notification permission on newer Android versions. When it is reached again after sign-in,
 * it moves straight to the first proof screen.
 */
package com.fensanix.kegel.screens.onboarding

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentOnboardingMainBinding
import com.fensanix.kegel.extensions.checkAnimationDurationScale
import com.fensanix.kegel.extensions.extractTextFromClipboardOrNull
import com.fensanix.kegel.extensions.getColorInt
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.screens.main.register.SignInOnboardingFragment
import com.fensanix.kegel.screens.onboarding.debug.OnboardingDebugInitializerImpl
import com.fensanix.kegel.screens.signin.SuccessSignAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingMainFragment : BaseFragment<FragmentOnboardingMainBinding>(FragmentOnboardingMainBinding::class.java) {

    private val onboardingViewModel: OnboardingViewModel by activityViewModel()
    private val firstLaunchViewModel: FirstLaunchViewModel by viewModel()
    private val args: OnboardingMainFragmentArgs by navArgs()
    private val notificationManager: KegelNotificationManager by inject()

    /**
     * One lazily created instance; its class and simple name define what is added and the
     * back-stack entry name, and it is the object passed to remove() after sign-in.
     */
    private val signInFragment by lazy {
        SignInOnboardingFragment()
    }
    /**
     * Parent back-stack depth recorded just before the sign-in overlay is added; onResume and the
     * listener compare against it.
     */
    private var backStackCount = 0
    /**
     * Hides the dim layer once the overlay is popped: with 1 recorded, adding sign-in makes 2, and
     * popping back to 1 resets alpha and sets GONE.
     */
    private val onBackStackChangeListener = FragmentManager.OnBackStackChangedListener {
        if (parentFragmentManager.backStackEntryCount == backStackCount) {
            binding.foregroundView.apply {
                alpha = 0f
                visibility = View.GONE
            }
        }
    }

    companion object {
        private const val SIGN_IN_FRAGMENT_TRANSITION_DURATION = 300L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, before any permission or redirect logic.
        firstLaunchViewModel.start()
        if (context != null) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the request.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.POST_NOTIFICATIONS,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Registration happens in onCreate because the Activity Result API requires it
                    // before the fragment is started; the result callback is empty, so a denial
                    // changes nothing here.
                    ActivityResultContracts.RequestPermission()
                        .let {
                            registerForActivityResult(it) {}
                        }
                        .launch(android.Manifest.permission.POST_NOTIFICATIONS)

                    notificationManager.showRequestNotification(requireContext())
                }
            }
        }
        // The savedInstanceState check keeps a restored fragment from repeating the removal, pop
        // and redirect after a configuration change.
        if (args.isAfterSignIn && savedInstanceState == null) {
            parentFragmentManager.apply {
                beginTransaction()
                    .remove(signInFragment)
                    .commit()
                popBackStack()
            }
            goTo(Destination.Onboarding.ProofScreen(Proof.SEX, false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added here and removed in onDestroyView, so the listener never touches binding while no
        // view exists.
        parentFragmentManager.addOnBackStackChangedListener(onBackStackChangeListener)
    }

    override fun setupView() {
        // Arrivals after sign-in skip the welcome event, since this screen immediately forwards
        // them.
        if (!args.isAfterSignIn) log(AnalyticsData.SingleEvent("Welcome Screen Shown"))
        super.setupView()
        context?.checkAnimationDurationScale()
        setupTextStyles()
        binding.onboardingMainButton.onClick {
            log(AnalyticsData.SingleEvent("Get Started Button Taped"))
            log(AnalyticsData.SingleEvent("Onboarding Started"))
            goTo(Destination.Onboarding.ProofScreen(Proof.SEX))
        }

        binding.signInButton.onClick {
            // A non-empty email from a deep link goes through navigation; otherwise the overlay
            // path records the depth first, so the listener can detect its pop.
            val deepLinkEmail = onboardingViewModel.deepLinkUserEmail
            if (deepLinkEmail.isNotEmpty()) {
                goTo(Destination.Onboarding.SignIn(deepLinkEmail))
            } else {
                backStackCount = parentFragmentManager.backStackEntryCount
                goToSignInFragment()
                animateBackgroundAlpha()
            }
        }

        setupCheat()
    }

    /**
     * Both texts are built as spans and frozen into SpannedString; the span flags do not matter
     * once the text is immutable.
     */
    private fun setupTextStyles() {
        val lighterColor = getColorInt(R.color.white)
        val darkerColor = getColorInt(R.color.white_70)

        val reviewsTextWithStyles = SpannableStringBuilder()
            .apply {
                var colorSpanStartIndex = length
                var colorSpan = ForegroundColorSpan(lighterColor)
                val boldStyle = StyleSpan(Typeface.BOLD)
                val boldStyleStartIndex = length
                // The first three characters are bold and light, the rest darker. For a
                // 10-character string, the spans cover [0,3) and [3,10). Strings shorter than
                // three characters get the whole text light and an empty darker part.
                val lighterReviewPart = getString(R.string.reviews).take(3)
                append(lighterReviewPart)
                setSpan(boldStyle, boldStyleStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(colorSpan, colorSpanStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                colorSpanStartIndex = length
                colorSpan = ForegroundColorSpan(darkerColor)
                val darkerReviewPart = getString(R.string.reviews).drop(3)
                append(darkerReviewPart)
                setSpan(colorSpan, colorSpanStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .let { SpannedString(it) }

        val out_of = getString(R.string.out_of)
        val lighterPartRatinglineString = getString(R.string.onboarding_main_rating_current_amount)
        val easterString = getString(R.string.onboarding_main_rating_amount)
        // The darker middle part of "out of" lies between the current rating and the maximum rating
        val firstSeparatotIndex = lighterPartRatinglineString.length
        // out_of must be at least as long as both pieces together, or subSequence throws. For
        // example, with lengths 3 and 1 and out_of of length 12, the middle is subSequence(3, 11).
        val secondSeparatorIndex = out_of.length - easterString.length

        val ratingInfoTextWithStyles = SpannableStringBuilder()
            .apply {
                // New span objects are created for each segment because setting the same span
                // object again on a Spannable moves it instead of adding a second copy.
                var boldStyle = StyleSpan(Typeface.BOLD)
                var boldStyleStartIndex = length
                var colorSpan = ForegroundColorSpan(lighterColor)
                var colorSpanStartIndex = length
                append(lighterPartRatinglineString)
                setSpan(colorSpan, colorSpanStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(boldStyle, boldStyleStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                colorSpan = ForegroundColorSpan(darkerColor)
                colorSpanStartIndex = length
                append(out_of.subSequence(firstSeparatotIndex, secondSeparatorIndex))
                setSpan(colorSpan, colorSpanStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                boldStyle = StyleSpan(Typeface.BOLD)
                boldStyleStartIndex = length
                colorSpan = ForegroundColorSpan(lighterColor)
                colorSpanStartIndex = length
                append(easterString)
                setSpan(colorSpan, colorSpanStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(boldStyle, boldStyleStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .let { SpannedString(it) }

        binding.apply {
            reviewTV.text = reviewsTextWithStyles
            ratingTV.text = ratingInfoTextWithStyles
        }
    }

    override fun onResume() {
        super.onResume()
        // The clipboard is read on each resume, so text copied while the app was in the background
        // is checked when the user returns.
        onboardingViewModel.resetFirstTimeLaunch()
        requireContext().extractTextFromClipboardOrNull()?.let {
            onboardingViewModel.checkIfCanUpdateSubscriptionFromUrl(it)
        }
        // Restores the dim level without animation when the overlay is still on the stack.
        // backStackCount is not saved, so after recreation it starts at 0.
        if (parentFragmentManager.backStackEntryCount > backStackCount) binding.foregroundView.alpha = 0.5f
    }

    /**
     * Adds rather than replaces in the nav host container, so this screen stays visible beneath
     * the overlay. The named back-stack entry lets Back pop it, which fires the listener.
     */
    private fun goToSignInFragment() {
        parentFragmentManager.apply {
            beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_enter_from_bottom_500,
                    R.anim.fragment_exit_to_bottom_500,
                )
                .add(
                    R.id.navHostFragment,
                    signInFragment::class.java,
                    bundleOf(
                        "signInDestination" to SignInDestination.SignIn,
                        "argumentSuccessAction" to SuccessSignAction.ONBOARDING,
                    ),
                )
                .addToBackStack(signInFragment::class.simpleName)
                .commit()
        }
    }

    /**
     * The view is made visible before the alpha animation starts, then fades to 0.5 over 300 ms
     * alongside the overlay's enter animation.
     */
    private fun animateBackgroundAlpha(): ViewPropertyAnimator {
        return binding.foregroundView.animate().apply {
            duration = SIGN_IN_FRAGMENT_TRANSITION_DURATION
            binding.foregroundView.visibility = View.VISIBLE
            alpha(0.5f)
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(onBackStackChangeListener)
    }

    private fun setupCheat() {
        // A new initializer is created on each setupView call and receives the cheatOnboarding
        // view from the current binding.
        OnboardingDebugInitializerImpl().initialize(binding.cheatOnboarding)
    }
}

/*
 * Hosts one lesson and shows it either as a web text page or as an audio player, each a child
 * fragment placed in its own container, switching between them through callbacks from those
 * children. Both children are created in onAttach and get this host as their callback. setupView
 * picks the starting format from the activity-scoped SharedCourseViewModel. setupObservers turns
 * that view model's events into navigation: the end-of-lesson screen, return to the course, one of
 * several practice screens, or billing. The billing result either resumes the pending action or
 * leaves the screen.
 */
package com.fensanix.kegel.screens.course.host

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentLessonHostBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.audio.LessonPageAudioFragment
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.overview.StartPractice
import com.fensanix.kegel.screens.course.text.web.LessonPageWebTextFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Acts as the callback for both child pages, so they can ask for a format switch, and as the sink
 * for text settings, which it passes on to the text page.
 */
class LessonHostFragment : BaseFragment<FragmentLessonHostBinding>(FragmentLessonHostBinding::class.java),
    LessonHostCallback, LessonTextSettingsCallBack {

    /**
     * Both routers come from the same extension, bound to this fragment's nav controller; this one
     * handles in-course destinations, the other opens billing.
     */
    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val externalRouter: SexologyExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Set in onAttach, before any view setup, so setupView and the callbacks can use it; reading
     * it before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var textFragment: LessonPageWebTextFragment

    private lateinit var audioFragment: LessonPageAudioFragment

    /**
     * Scoped to the activity, so its state outlives this fragment; onDestroy clears it.
     */
    private val sharedCourseViewModel by activityViewModel<SharedCourseViewModel>()

    private val args: LessonHostFragmentArgs by navArgs()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The text page is always created with 0L here rather than with an id from args.
        textFragment = LessonPageWebTextFragment.newInstance(0L)
        textFragment.setLessonHostCallback(this)
        audioFragment = LessonPageAudioFragment.newInstance()
        audioFragment.setLessonHostCallback(this)
        // Copied into the shared view model so that code reading isPractice from it sees this
        // navigation's value.
        sharedCourseViewModel.isPractice = args.isPractice
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters this host from both children so they no longer hold a callback to a detached
        // fragment.
        textFragment.clearLessonHostCallback()
        audioFragment.clearLessonHostCallback()
    }

    override fun setupView() {
        super.setupView()
        // Any saved format other than TEXT, including AUDIO, opens the audio page.
        if (sharedCourseViewModel.getFormat() == LessonFormat.TEXT) {
            showText()
        } else {
            showAudio()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // The event carries a pair whose two parts go first into the end-lesson destination,
        // followed by names and a last-in-week flag read from the view model when the event
        // arrives.
        observe(sharedCourseViewModel.showEndScreenEvent) {
            router.navigate(
                SexologyDestination.EndLessonFromLessonScreen(
                    it.first,
                    it.second,
                    sharedCourseViewModel.courseName,
                    sharedCourseViewModel.lessonName,
                    sharedCourseViewModel.isLastLessonInWeek
                )
            )
        }

        observe(sharedCourseViewModel.backToCourseScreenEvent) {
            // Passes false to backToFirstSexologyLaunchFragment, whose code lives in the base
            // class.
            backToFirstSexologyLaunchFragment(false)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state. Each StartPractice subtype maps to its own destination, and every
            // branch passes the same three args: course overview id, lesson id and first-time
            // flag.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedCourseViewModel.openPracticeOverviewScreenEvent.collect { practice ->
                    when (practice) {
                        is StartPractice.StartAllPractice -> router.navigate(
                            SexologyDestination.OpenCoursePracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartDelightPractice -> router.navigate(
                            SexologyDestination.OpenCourseDelightPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartRewriteScenePractice -> router.navigate(
                            SexologyDestination.OpenCourseRewriteScenarioPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartDollPractice -> router.navigate(
                            SexologyDestination.OpenDollPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartBeliefsPractice -> router.navigate(
                            SexologyDestination.OpenBeliefsPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartBridgePractice -> router.navigate(
                            SexologyDestination.OpenBridgePracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartDirtyTalkPractice -> router.navigate(
                            SexologyDestination.OpenDirtyTalkPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartEightMirrorsPractice -> router.navigate(
                            SexologyDestination.OpenEightMirrorsPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartForbiddenFruitPractice ->  router.navigate(
                            SexologyDestination.OpenForbiddenFruitPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                        is StartPractice.StartWorkingHoursPractice -> router.navigate(
                            SexologyDestination.OpenWorkingHoursPracticeFromInstructionScreen(
                                args.courseOverviewId,
                                args.courseLessonId,
                                args.firstTimeLesson
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle gives the same STARTED-only collection as repeatOnLifecycle above,
            // so billing is never opened while the view is stopped.
            sharedCourseViewModel.showBillingScreenEvent
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect {
                    externalRouter.openDetailsBilling()
                }
        }

        // Handles the result of the billing screen: a purchase runs the view model's pending post
        // action, and anything else leaves this screen through goBack.
        subscribeOnBillingFragmentResult(true) { hasBought ->
            if (hasBought) {
                sharedCourseViewModel.doPostAction()
            } else {
                goBack()
            }
        }
    }

    /**
     * If a child with this tag already exists, only visibility changes; otherwise the audio
     * container is shown and the audio page is put into it. play() runs in both cases.
     */
    private fun showAudio() {
        childFragmentManager.findFragmentByTag("LessonAudioFragment")?.run {
            binding.courseHostAudiContainer.visibility = View.VISIBLE
            binding.courseHostTextContainer.visibility = View.GONE
        } ?: run {
            binding.courseHostAudiContainer.visibility = View.VISIBLE
            binding.courseHostTextContainer.visibility = View.GONE
            // commitNow runs the transaction immediately, so the audio page is added before play()
            // is called below.
            childFragmentManager.beginTransaction()
                .replace(R.id.courseHostAudiContainer, audioFragment)
                .commitNow()
        }
        audioFragment.play()
    }

    /**
     * Mirrors showAudio for the text container, except that nothing starts playing.
     */
    private fun showText() {
        childFragmentManager.findFragmentByTag("LessonPageWebTextFragment")?.run {
            binding.courseHostAudiContainer.visibility = View.GONE
            binding.courseHostTextContainer.visibility = View.VISIBLE
        } ?: run {
            binding.courseHostAudiContainer.visibility = View.GONE
            binding.courseHostTextContainer.visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .replace(R.id.courseHostTextContainer, textFragment)
                .commitNow()
        }
    }

    /**
     * Clears the activity-scoped view model when this host is destroyed, not when the activity
     * ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedCourseViewModel.clearData()
    }

    override fun switchToAudio() {
        // The format is saved before switching, so a later setupView, for example after
        // recreation, opens the same page.
        sharedCourseViewModel.saveFormat(LessonFormat.AUDIO)
        showAudio()
    }

    override fun switchToText() {
        // The format is saved first for the same reason as in switchToAudio.
        sharedCourseViewModel.saveFormat(LessonFormat.TEXT)
        showText()
    }

    /**
     * The safe cast makes this a no-op when the text page does not implement
     * LessonTextSettingsCallBack; the same holds for brightness below.
     */
    override fun onTextSizeChanged(value: Int) {
        (textFragment as? LessonTextSettingsCallBack)?.onTextSizeChanged(value)
    }

    override fun onTextBrightnessChanges(value: Float) {
        (textFragment as? LessonTextSettingsCallBack)?.onTextBrightnessChanges(value)
    }
}

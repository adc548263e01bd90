/*
 * Base for survey question fragments: it wraps the Compose content in a FrameLayout, sets up a
 * consent popup controller once that view exists, and turns survey events into navigation. The
 * routers and the survey controller are injected lazily with the NavController and lifecycle
 * scope, so they can be touched only once the fragment is in a navigation host. The entry-point
 * source and the question id are read lazily from the arguments. They feed the consent popup, the
 * next-question step and the answer screen. Subclasses pass events from their screen to
 * handleEvent and may also open the consent popup directly.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.popup.PopUpController
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.survey.navigation.controller.IntimateAgeSurveyNavigationController
import com.fensanix.kegel.feature.intimateage.survey.presentation.IntimateAgeSurveyEvent
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.ui.IntimateAgeSurveyConsentFragment

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Общий родительский фрагмент для всех экранов опроса Intimate Age.
 *
 * Отвечает за:
 * - хранение общих аргументов навигации;
 * - общую инициализацию роутеров;
 * - общую инициализацию [surveyController];
 * - общую инициализацию consent popup;
 * - предоставление [showConsentPopUp] дочерним фрагментам;
 * - обработку общих событий [IntimateAgeSurveyEvent]
 *   (Back, Close, ReturnToEntryScreen, FinishSurvey и т.д.).
 */
abstract class IntimateAgeBaseSurveyFragment : BaseComposeFragment() {

    protected val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()
    protected val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    /**
     * The parameters lambda runs on first access, so findNavController is resolved then; the
     * controller gets the fragment's lifecycleScope, not the view's.
     */
    protected val surveyController: IntimateAgeSurveyNavigationController by inject {
        parametersOf(findNavController(), lifecycleScope)
    }

    /**
     * childFragmentManager is passed so the consent fragment is hosted as a child of this
     * fragment.
     */
    private val consentPopUpController: PopUpController by inject {
        parametersOf(childFragmentManager)
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this should be read only from the main thread.
     */
    private val sourceArg: IntimateAgeFeatureEntryPointArg by lazy(LazyThreadSafetyMode.NONE) {
        val arguments = requireArguments()
        // API 33 added the typed getParcelable; older versions use the deprecated untyped call
        // with a safe cast, so a value of the wrong type becomes null.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("source", IntimateAgeFeatureEntryPointArg::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("source") as? IntimateAgeFeatureEntryPointArg
        }
        // A missing or wrong-typed "source" argument throws IllegalArgumentException on first use,
        // which can be a later event rather than creation.
        requireNotNull(parcelable)
    }

    private val questionIdArg: Int by lazy(LazyThreadSafetyMode.NONE) {
        // getInt returns 0 when "questionId" is absent, so a missing argument passes silently as
        // question 0.
        requireArguments().getInt("questionId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).apply {
        // The Compose view is the only child, so requireView() returns this FrameLayout, which the
        // popup controller receives as its root.
        addView(super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here because viewLifecycleOwner and the view exist only after onCreateView; it
        // repeats each time the view is recreated.
        initConsentPopUp(
            fragmentLifecycleOwner = this,
            viewLifecycle = viewLifecycleOwner.lifecycle,
            rootView = requireView()
        )
    }

    private fun initConsentPopUp(
        fragmentLifecycleOwner: LifecycleOwner,
        viewLifecycle: Lifecycle,
        rootView: View
    ) {
        // containerTag must match the tag used in showConsentPopUp so the controller finds the
        // same container.
        consentPopUpController.initialize(
            lifecycleOwner = fragmentLifecycleOwner,
            viewLifecycle = viewLifecycle,
            rootView = rootView,
            containerTag = "IntimateAgeSurveyConsentFragment"
        )
    }

    /**
     * Общий показ consent popup.
     */
    protected fun showConsentPopUp() {
        // A new consent fragment carrying the entry-point source is built on every call.
        consentPopUpController.open(
            fragment = IntimateAgeSurveyConsentFragment.newInstance(sourceArg),
            tag = "IntimateAgeSurveyConsentFragment",
            showEnterAnim = R.anim.fragment_fade_in,
            hideExitAnim = R.anim.fragment_fade_out
        )
    }

    /**
     * Обработчик общих событий опроса.
     */
    fun handleEvent(event: IntimateAgeSurveyEvent) {
        when (event) {
            IntimateAgeSurveyEvent.Back ->
                findNavController().navigateUp()
            IntimateAgeSurveyEvent.Close ->
                internalRouter.navigate(IntimateAgeDestination.CloseIntimateAge)
            IntimateAgeSurveyEvent.ReturnToEntryScreen ->
                externalRouter.returnToEntryScreen()
            IntimateAgeSurveyEvent.Submit ->
                surveyController.goToNextQuestion(questionIdArg, sourceArg)
            IntimateAgeSurveyEvent.ShowConsent ->
                showConsentPopUp()
            IntimateAgeSurveyEvent.FinishSurvey ->
                internalRouter.navigate(IntimateAgeDestination.SurveyAnswer(sourceArg))
            IntimateAgeSurveyEvent.ReturnBeforeCongrats ->
                internalRouter.navigate(IntimateAgeDestination.ReturnToTwentyOneCongratsEntryPoint)
            IntimateAgeSurveyEvent.ReturnBeforeRecount ->
                internalRouter.navigate(IntimateAgeDestination.ReturnToRecountAvailableEntryPoint)
        }
    }
}

/*
 * Shows the overview of one course practice: its title, description, status badge, stage progress
 * and a start button, and routes on to the matching practice screen. Data comes from
 * PracticeOverviewViewModel, built from the course and practice ids in the navigation arguments,
 * and flows into the observers registered in setupObservers. Clicks call back into the view model
 * (startPractice, repeatAllExplanation), which answers with events that this fragment turns into
 * navigation, a repeat dialog, a hand-off through the activity-scoped SharedCourseViewModel, or
 * the billing screen. On each resume the laid-out views are measured once, and the image app bar
 * shrinks when the content would not fit above the start button.
 */
package com.fensanix.kegel.screens.course.practice.overview

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeOverviewBinding
import com.fensanix.kegel.extensions.clearGlide
import com.fensanix.kegel.extensions.getColorInt
import com.fensanix.kegel.extensions.getCurrentTime
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.framework.util.getScreenHeight
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.info.ui.BasePracticeInfoFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Supplies the base class with courseId, practiceId and the onPracticeInvalidated hook, and
 * handles back presses itself unless the base class's info pop-up is showing.
 */
class PracticeOverviewFragment : BasePracticeInfoFragment<FragmentPracticeOverviewBinding>(
  FragmentPracticeOverviewBinding::class.java
) {

  /**
   * Used for every in-course destination in this file. The external router below is used only to
   * open the billing details screen.
   */
  private val router: SexologyInternalRouter by injectRouterWithNavController()

  private val externalRouter: SexologyExternalFeatureRouter by injectRouterWithNavController()

  private val args: PracticeOverviewFragmentArgs by navArgs()

  /**
   * Koin receives courseId and practiceId as constructor parameters in that order. The args
   * delegate is read lazily, so the navigation arguments must be present the first time the view
   * model is accessed.
   */
  private val viewModel: PracticeOverviewViewModel by viewModel {
    parametersOf(args.courseId, args.practiceId)
  }

  /**
   * Activity-scoped, so the values written into it before navigating to the instruction screen
   * outlive this fragment.
   */
  private val sharedCourseViewModel: SharedCourseViewModel by activityViewModel()

  /**
   * Hides the shimmer placeholder once the practice icon has loaded. It is set to null in
   * onBindingCleanedUp so a late image load cannot touch a released binding. It is assigned again
   * in onViewCreated so that a recreated view gets a working callback.
   */
  private var practiceIconImageLoadCallBack: (() -> Unit)? = {
    binding.practiceOverviewShimmerLayout.visibility = View.GONE
  }

  /**
   * A null course id from the arguments becomes an empty string here.
   */
  override val courseId: String by lazy { args.courseId.orEmpty() }
  override val practiceId: String by lazy { args.practiceId }
  private var isAttach = false

  /**
   * The base class calls this hook with its flag saying whether the current practice is a new
   * version, and the flag is passed straight to the view model's start.
   */
  init {
    onPracticeInvalidated = { currentPracticeIsNewVersion ->
      viewModel.start(currentPracticeIsNewVersion)
    }
  }

  override fun onAttach(context: Context) {
    isAttach = true
    super.onAttach(context)
  }

  override fun onDetach() {
    isAttach = false
    super.onDetach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Starts loading with default arguments each time a view is created. The shimmer callback is
    // restored before super runs, so it is in place before the rest of view setup.
    viewModel.start()
    practiceIconImageLoadCallBack = {
      binding.practiceOverviewShimmerLayout.visibility = View.GONE
    }
    super.onViewCreated(view, savedInstanceState)
  }

  override fun setupView() {
    super.setupView()
    binding.practiceOverviewToolbar.setBackButtonVisibility(true)
    // The toolbar back button and the system back press (when no pop-up is showing) both go to the
    // start screen instead of popping the back stack.
    binding.practiceOverviewToolbar.backButton.onClick {
      backToStartFragment()
    }
    binding.practiceOverviewToolbar.rightContainer.onClick { showInfoPopUp() }
    binding.practiceOverviewStartBtn.onClick {
      viewModel.startPractice()
    }

    binding.practiceOverviewRepeatTV.onClick {
      viewModel.repeatAllExplanation()
    }
  }

  override fun setupObservers() {
    super.setupObservers()

    // Every new icon URL is loaded without transformations. The callback passed is whatever
    // practiceIconImageLoadCallBack holds at the time the value is emitted.
    observe(viewModel.practiceIcon) { imageUrl ->
      binding.practiceOverviewImageView.loadUrlWithCallbacks(
        url = imageUrl,
        requestBuilder = { dontTransform() },
        onResourceReady = practiceIconImageLoadCallBack
      )
    }

    observe(viewModel.practiceData) { practiceData ->
      binding.practiceOverviewTypeTV.text = getString(
        if (practiceData.withPartner) R.string.with_partner_en else R.string.individual_en
      )
      // Progress is shown only when some steps are done and the practice is neither completed nor
      // waiting after its green first step. For example, progress 2 with maxProgress 5 fills the
      // in-progress string with "2/5".
      val haveProgress = practiceData.progress > 0 &&
          !practiceData.isCompleted && !practiceData.isGreenFirstStepCompleted
      val practiceGreenFirstStepCompleted = practiceData.isGreenFirstStepCompleted &&
          !practiceData.isCompleted
      // Exactly one of the four badges is shown, in priority order: progress, response needed,
      // skipped, completed. When none applies, all four are hidden.
      if (haveProgress) {
        val styledString = SpannableString(
          getString(
            R.string.in_progress_1_arg_en,
            "${practiceData.progress}/${practiceData.maxProgress}"
          )
        )
        // The span ends at the last index of the template formatted with an empty argument. For a
        // template whose argument comes last, this colors the fixed label white except for its
        // final character, and the count keeps the view's own color.
        styledString.setSpan(
          ForegroundColorSpan(getColorInt(R.color.white)),
          0,
          getString(R.string.in_progress_1_arg_en, "").lastIndex,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.practiceOverviewProgressTV.text = styledString
        binding.practiceOverviewProgressTV.isVisible = true
        binding.practiceOverviewResponseNeeded.isVisible = false
        binding.practiceOverviewSkipped.isVisible = false
        binding.practiceOverviewCompleted.isVisible = false
      } else if (practiceGreenFirstStepCompleted) {
        binding.practiceOverviewProgressTV.isVisible = false
        binding.practiceOverviewResponseNeeded.isVisible = true
        binding.practiceOverviewSkipped.isVisible = false
        binding.practiceOverviewCompleted.isVisible = false
      } else if (practiceData.isSkipped) {
        binding.practiceOverviewProgressTV.isVisible = false
        binding.practiceOverviewResponseNeeded.isVisible = false
        binding.practiceOverviewSkipped.isVisible = true
        binding.practiceOverviewCompleted.isVisible = false
      } else if (practiceData.isCompleted) {
        binding.practiceOverviewProgressTV.isVisible = false
        binding.practiceOverviewResponseNeeded.isVisible = false
        binding.practiceOverviewCompleted.isVisible = true
        binding.practiceOverviewSkipped.isVisible = false
      } else {
        binding.practiceOverviewProgressTV.isVisible = false
        binding.practiceOverviewResponseNeeded.isVisible = false
        binding.practiceOverviewCompleted.isVisible = false
        binding.practiceOverviewSkipped.isVisible = false
      }
      // Hidden on every emission. Only the forbidden-fruit branch further down makes it visible
      // again.
      binding.practiceOverviewDaysLeft.isVisible = false

      binding.courseDetailsTitleTV.text = practiceData.title
      binding.practiceOverviewDescriptionTV.text = practiceData.description
      binding.practiceOverviewOftenTV.text = practiceData.oftenTitle
      // Only standalone practices get the info icon and the how-much-practice title. There is no
      // else branch, so other practices keep whatever the layout defines.
      if (practiceData.ifPracticeStandalone) {
        context?.let {
          binding.practiceOverviewOftenTitleTV.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
              it,
              R.drawable.info_icon_small
            ), null, null, null
          )
        }

        binding.practiceOverviewOftenTitleTV.text =
          getResources().getString(R.string.how_much_practice_en)
      }
      // The continue label takes priority over repeat, and repeat over start.
      binding.practiceOverviewStartBtn.text = when {
        practiceGreenFirstStepCompleted -> getString(R.string.continue__en)
        practiceData.isNeedRepeat -> getString(R.string.repeat_practice_en)
        else -> getString(R.string.start_practice_en)
      }


      // Every stage-progress flag requires the practice not to be completed.
      val showDelightProgress = practiceData.delightStorageData != null &&
              !practiceData.isCompleted
      // Bridge progress stays hidden on stage 1 until that stage is accepted. For example,
      // stageNumber 1 with stageAccepted false is hidden, and stageNumber 2 is always shown.
      val showBridgeProgress = practiceData.bridgeStorageData != null &&
              !practiceData.isCompleted &&
              (practiceData.bridgeStorageData!!.stageNumber != 1 || practiceData.bridgeStorageData!!.stageAccepted)
      val showDirtyTalkProgress = practiceData.dirtyTalkStorageData != null &&
          !practiceData.isCompleted

      val showForbiddenFruitProgress = practiceData.forbiddenFruitStorageData != null &&
              !practiceData.isCompleted

      // The delight progress text and bar are shared by the delight and bridge practices.
      if (showDelightProgress || showBridgeProgress) {
        binding.delightProgressTV.isVisible = true
        binding.delightProgressBar.isVisible = true
      } else {
        binding.delightProgressTV.isVisible = false
        binding.delightProgressBar.isVisible = false
      }
      if (showDelightProgress) {
        binding.delightProgressTV.text = getString(R.string.current_stage_progress_en) +
            ": ${practiceData.delightStorageData!!.currentStageProgress}/${practiceData.delightStorageData!!.maxStageProgress}"
        binding.delightProgressBar.max =practiceData.delightStorageData!!.maxStageProgress
        binding.delightProgressBar.progress =practiceData.delightStorageData!!.currentStageProgress
      }
      // This runs after the delight block, so if both kinds of storage data are present, the
      // bridge values win for the shared views.
      if (showBridgeProgress) {
        val stageProgress = practiceData.bridgeStorageData!!
        // The title becomes the practice title plus its current stage out of 5. The dirty-talk
        // block below uses 3 as the stage count, and the forbidden-fruit block uses 5. Whichever
        // block runs last sets the title.
        binding.courseDetailsTitleTV.text =
          getString(
            R.string.course_details_title_current_stage_en,
            practiceData.title,
            stageProgress.stageNumber,
            5
          )
        binding.delightProgressTV.text = getString(R.string.current_stage_progress_en) +
            ": ${stageProgress.currentStageProgress}/${stageProgress.maxStageProgress}"
        binding.delightProgressBar.max = stageProgress.maxStageProgress
        binding.delightProgressBar.progress = stageProgress.currentStageProgress
      }
      if (showDirtyTalkProgress) {
        val stageProgress = practiceData.dirtyTalkStorageData!!
        binding.courseDetailsTitleTV.text =
          getString(
            R.string.course_details_title_current_stage_en,
            practiceData.title,
            stageProgress.stageNumber,
            3
          )
      }
      if (showForbiddenFruitProgress) {
        // The stage argument uses a safe call, but this block only runs when
        // forbiddenFruitStorageData is non-null.
        binding.courseDetailsTitleTV.text =
          getString(
            R.string.course_details_title_current_stage_en,
            practiceData.title,
            practiceData.forbiddenFruitStorageData?.stageNumber,
            5
          )
        // 604_800_000 ms is one week, 86_400_000 ms is one day
        val forbiddenFruitEndedOneWeekAgo =
          (getCurrentTime() - (practiceData.forbiddenFruitStorageData?.forbiddenFruitTime
              ?: 0L)) > 604_800_000L
        // Overrides whichever badge the earlier status logic chose. Elapsed time is now minus
        // forbiddenFruitTime, or minus 0 when that time is null.
        if (forbiddenFruitEndedOneWeekAgo) {
          binding.practiceOverviewProgressTV.isVisible = false
          binding.practiceOverviewResponseNeeded.isVisible = true
          binding.practiceOverviewSkipped.isVisible = false
          binding.practiceOverviewCompleted.isVisible = false
        } else {
          binding.practiceOverviewProgressTV.isVisible = false
          binding.practiceOverviewResponseNeeded.isVisible = false
          binding.practiceOverviewSkipped.isVisible = false
          binding.practiceOverviewCompleted.isVisible = false
          // Days left are rounded up: after 2.5 days, (7 − 2.5) = 4.5 gives 5. At exactly one week
          // elapsed, the strict comparison above fails and this shows 0.
          binding.practiceOverviewDaysLeft.text = ceil(
            (604_800_000f - (getCurrentTime() - (practiceData.forbiddenFruitStorageData?.forbiddenFruitTime
                ?: 0L))) /
                86_400_000f
          ).toInt().let { daysLeft ->
            "$daysLeft " + requireContext().getQuantityStringSafety(
              R.plurals.day_left_en,
              R.string.day_left_single_en,
              R.string.day_left_plural_en,
              daysLeft
            )
          }
          binding.practiceOverviewDaysLeft.isVisible = true
        }
      }
    }

    // Collection runs only while the view is at least STARTED, so start events are not acted on in
    // the background. Each StartPractice subtype maps to its own destination with the same ids.
    // isNeedShowRate is the inverse of isPracticeFinished, read at the moment of navigation.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.startPracticeEvent.collect {
          when (it) {
            is StartPractice.StartAllPractice -> {
              router.navigate(
                SexologyDestination.OpenCoursePracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartDelightPractice -> {
              router.navigate(
                SexologyDestination.OpenCourseDelightPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartRewriteScenePractice -> {
              router.navigate(
                SexologyDestination.OpenCourseRewriteScenarioPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartDollPractice -> {
              router.navigate(
                SexologyDestination.OpenDollPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartBeliefsPractice -> {
              router.navigate(
                SexologyDestination.OpenBeliefsPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartBridgePractice -> {
              router.navigate(
                SexologyDestination.OpenBridgePracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartDirtyTalkPractice -> {
              router.navigate(
                SexologyDestination.OpenDirtyTalkPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartEightMirrorsPractice -> {
              router.navigate(
                SexologyDestination.OpenEightMirrorsPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartForbiddenFruitPractice -> {
              router.navigate(
                SexologyDestination.OpenForbiddenFruitPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }

            is StartPractice.StartWorkingHoursPractice -> {
              router.navigate(
                SexologyDestination.OpenWorkingHoursPracticeFromOverviewScreen(
                  courseId = args.courseId,
                  practiceId = args.practiceId,
                  isNeedShowRate = !viewModel.isPracticeFinished,
                )
              )
            }
          }
        }
      }
    }

    // Confirming the dialog asks the view model to repeat the practice.
    observe(viewModel.showNewExerciseEvent) {
      PracticeOverviewRepeatDialog {
        viewModel.repeatPractice()
      }.show(childFragmentManager)
    }
    // The shared model is filled from the event's ids and lesson data before navigating. The
    // destination itself is built from this fragment's navigation arguments.
    observe(viewModel.startPracticeInstructionEvent) {
      sharedCourseViewModel.isPractice = true
      sharedCourseViewModel.lessonId = it.practiceId
      sharedCourseViewModel.courseId = it.courseId
      sharedCourseViewModel.lesson = it.lessonData
      router.navigate(
        SexologyDestination.OpenCourseInstructionFromOverviewScreen(
          courseId = args.courseId,
          lessonId = args.practiceId,
          isFirstTime = false,
          isNeedShowAllLesson = false,
          isPractice = true
        )
      )
    }
    // Like the start events, billing requests are collected only while the view is STARTED.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.showBillingScreenEvent
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
          externalRouter.openDetailsBilling()
        }
    }

    // After the billing screen returns a result, the view model runs its pending post-billing
    // action.
    subscribeOnBillingFragmentResult {
      viewModel.doPostAction()
    }
  }

  override fun onResume() {
    super.onResume()

    // A new listener is added on every resume. It removes itself on its first layout pass, so the
    // measurement runs once per resume, after the views have real heights.
    binding.practiceOverviewAppBar.viewTreeObserver.addOnGlobalLayoutListener(object :
      ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        binding.practiceOverviewAppBar.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // If the content does not fit above the start button, shrink the image area to the remaining height
        val screenHeight = getScreenHeight(requireContext())
        val toolbarHeight = binding.practiceOverviewAppBar.height
        val aboutContainerHeight = binding.practiceOverviewAboutContainer.height
        // This is the space the content needs: toolbar + about container + its top and bottom
        // margins + bottom container + its bottom margin. For example, 900 + 700 + 20 + 20 + 300 =
        // 1940 px.
        val practiceLayoutHeight = toolbarHeight +
            aboutContainerHeight +
            ((binding.practiceOverviewAboutContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            ((binding.practiceOverviewAboutContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
            binding.practiceOverviewBottomContainer.height +
            ((binding.practiceOverviewBottomContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

        val viewHeight =
          +binding.practiceOverviewStartBtn.height +
              ((binding.practiceOverviewStartBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // The image is shrunk when the screen minus the start button cannot hold that content. For
        // example, on a 2000 px screen with a 150 px button, 1850 < 1940, so it shrinks.
        val needUpdateImageHeight = screenHeight - viewHeight < practiceLayoutHeight

        if (needUpdateImageHeight) {
          val practiceHeight =
            +binding.practiceOverviewStartBtn.height +
                ((binding.practiceOverviewStartBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                binding.practiceOverviewAboutContainer.height +
                ((binding.practiceOverviewAboutContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((binding.practiceOverviewAboutContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                binding.practiceOverviewBottomContainer.height +
                ((binding.practiceOverviewBottomContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
          // The app bar gets what remains after the button and containers, minus the about
          // container's bottom margin a second time. Continuing the example: 2000 − (150 + 700 +
          // 40 + 300) − 20 = 790 px.
          val practiceHeightWithMargin = screenHeight -
              practiceHeight -
              ((binding.practiceOverviewAboutContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

          binding.practiceOverviewAppBar.layoutParams =
            binding.practiceOverviewAppBar.layoutParams.apply {
              height = practiceHeightWithMargin
            }
          // The shimmer is resized only while it is still visible, so the placeholder matches the
          // shrunken app bar.
          if (binding.practiceOverviewShimmerLayout.isVisible) {
            binding.practiceOverviewShimmerLayout.layoutParams =
              binding.practiceOverviewShimmerLayout.layoutParams.apply {
                height = practiceHeightWithMargin
              }
          }
          binding.practiceOverviewAppBar.invalidate()
        }
      }
    })
  }

  /**
   * When the info pop-up is open, the base class handles the press. Otherwise back leads to the
   * start screen.
   */
  override fun handleOnBackPressed(callback: OnBackPressedCallback) {
    if (isInfoPopUpShown()) {
      super.handleOnBackPressed(callback)
    } else {
      backToStartFragment()
    }
  }

  /**
   * Dropping the callback and clearing the image request keep an image load that finishes late
   * from reaching views of a released binding.
   */
  override fun onBindingCleanedUp(binding: FragmentPracticeOverviewBinding) {
    super.onBindingCleanedUp(binding)

    practiceIconImageLoadCallBack = null

    clearGlide(binding)
  }

  private fun clearGlide(binding: FragmentPracticeOverviewBinding) {
    binding.practiceOverviewImageView.clearGlide()
  }

  private fun backToStartFragment() {
    router.navigate(SexologyDestination.BackToStartScreenFromPracticeOverview)
  }
}

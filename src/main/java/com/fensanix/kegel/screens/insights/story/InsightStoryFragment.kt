/*
 * Shows a story as a full-screen, transparent bottom-sheet dialog of images, with a timed segment
 * for each image. The view model sends the image list, a training overlay, the next story id and a
 * finish signal, and the fragment observes each of them. When a list arrives, the fragment sets
 * one 10-second segment per image and loads the first image. Navigation callbacks from the base
 * class move the image index and reload the image. When the last segment ends, the fragment asks
 * for the next story, whose id triggers a new media fetch. On dismissal, the story is marked
 * viewed if the share of images reached passes a threshold.
 */
package com.fensanix.kegel.screens.insights.story

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.base.story.BaseStoryFragment
import com.fensanix.kegel.databinding.FragmentInsightStoryBinding
import com.fensanix.kegel.extensions.loadStoryImageFromUrl
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.withBlur
import com.fensanix.kegel.extensions.withoutBlur
import com.fensanix.kegel.views.animation.StoryProgressView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val STORY_IMAGE_SHOW_DURATION = 10000L
/**
 * onDismiss compares against this strictly. With 5 images, index 3 gives 0.6, which does not pass,
 * while index 4 gives 0.8 and marks the story.
 */
private const val PERCENTAGE_OF_VIEWED_IMAGES_FOR_MARK_STORY_AS_VIEWED = 0.6

class InsightStoryFragment : BaseStoryFragment<FragmentInsightStoryBinding>(
    FragmentInsightStoryBinding::class.java,
    true
) {

    override val analyticsStoryType: String = "image"

    override var navbarState: NavBarState = NavBarState.Undefined

    companion object {
        const val KEY_STORY_ID = "storyId"
        const val KEY_CATEGORY_ID = "categoryId"
    }

    private val args: InsightStoryFragmentArgs by navArgs()

    private val viewModel by viewModel<InsightStoryViewModel> {
        parametersOf(args.storyId, args.categoryId)
    }

    /**
     * Holds -1 until onAttach copies the navigation argument. After that, nextStoryId replaces it.
     */
    private var currentStoryId = -1
    private var currentImageIndex = 0

    private var currentStoryImageList: List<String> = listOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        currentStoryId = args.storyId
    }

    override fun getStoryProgressViewId(): StoryProgressView = binding.insightStoryProgressView

    override fun getStoryEventViewGroupId(): Int = R.id.insightStoryViewGroup

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog: Dialog ->
            dialog.window?.apply {
                // A dim of zero keeps the area behind the transparent sheet undimmed.
                setDimAmount(0f)
                attributes?.windowAnimations = R.style.SlidingFromRightDialogAnimation
            }
        }
    }

    /**
     * Forces the sheet to full height and the expanded state, and skips the collapsed state, so
     * the story fills the screen. It does nothing if the dialog or sheet view is absent.
     */
    private fun setupDialog() {
        dialog?.let { dialog ->
            val bottomSheet =
                dialog.findViewById(
                    com.google.android.material.R.id.design_bottom_sheet
                ) as FrameLayout?
            bottomSheet?.let {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.showTraining.observe {
            // While the training overlay is shown, the root view is blurred behind the controls.
            // hideTraining reverses both changes.
            binding.insightStoryBlurControllers.insightStoryControls.visibility = View.VISIBLE
            binding.insightStoryBlurView.withBlur(binding.insightStoryRootView)
        }
        viewModel.hideTraining.observe {
            binding.insightStoryBlurControllers.insightStoryControls.visibility = View.GONE
            binding.insightStoryBlurView.withoutBlur(binding.insightStoryRootView)
        }
        viewModel.storyMedia.observe { storyImageList ->
            currentImageIndex = 0
            currentStoryImageList = storyImageList
            // Sets one duration per image. For example, 3 images give three segments of 10000 ms
            // each.
            setTimes(
                storyImageList.map { STORY_IMAGE_SHOW_DURATION }
            )
            binding.insightStoryImageView?.loadStoryImageFromUrl(storyImageList.first(), doOnComplete = {
                binding.insightStoryProgress?.visibility = View.GONE
            },
                doOnStart = {
                    binding.insightStoryProgress?.visibility = View.VISIBLE
                })
        }

        viewModel.startEvent.observe {
            resetAnalyticsData()
            startProgress()
        }
        // Fetching media for the new id leads back to the storyMedia observer, which restarts the
        // index and the segments.
        viewModel.nextStoryId.observe { nextStoryId ->
            currentStoryId = nextStoryId
            viewModel.fetchStoryMedia(currentStoryId)
        }
        viewModel.finishEvent.observe {
            dismiss()
        }
    }

    override fun setupView() {
        super.setupView()
        setupDialog()
        binding.insightStoryBlurControllers.insightStoryControls.onClick {
            // Tapping the training controls tells the view model to hide the overlay path.
            viewModel.userWasTrained()
        }
        binding.insightStoryCloseImageView.onClick {
            dismiss()
        }
    }

    override fun onResumeCallback() {

    }

    /**
     * Steps forward and reloads the image. loadImage resumes the progress only after the image
     * finishes loading.
     */
    override fun onNextCallback() {
        if (currentImageIndex < currentStoryImageList.size) {
            currentImageIndex++
            binding.insightStoryImageView.loadImage()
        }
    }

    override fun onPauseCallback() {

    }

    override fun onPreviousCallback() {
        if (currentImageIndex > 0) {
            currentImageIndex--
            binding.insightStoryImageView.loadImage()
        }
    }

    override fun onEndCallback() {
        // Runs after every segment has elapsed, and asks for the story that follows the current
        // one.
        viewModel.goToNextStory(currentStoryId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // mark story as viewed
        val imageRatioSeen = currentImageIndex.toFloat() / currentStoryImageList.size
        if (imageRatioSeen > PERCENTAGE_OF_VIEWED_IMAGES_FOR_MARK_STORY_AS_VIEWED) {
            viewModel.markStoryAsViewed(currentStoryId)
        }
        super.onDismiss(dialog)
    }

    /**
     * Moves the index within its bounds and runs the callback only when the index changed.
     * decreaseCurrentIndex is the same in reverse.
     */
    private fun increaseCurrentIndex(doOnEnd: () -> Unit) {
        if (currentImageIndex < currentStoryImageList.size) {
            currentImageIndex++
            doOnEnd()
        }
    }

    private fun decreaseCurrentIndex(doOnEnd: () -> Unit) {
        if (currentImageIndex > 0) {
            currentImageIndex--
            doOnEnd()
        }
    }

    /**
     * Shows the spinner while loading. On success it hides the spinner and resumes the progress.
     * On error it pauses the progress so the timer does not run past an image that failed to load.
     */
    private fun ImageView.loadImage() {
        loadStoryImageFromUrl(currentStoryImageList[currentImageIndex], doOnComplete = {
            binding.insightStoryProgress?.visibility = View.GONE
            storyProgressManager.resume()
        },
            doOnError = {
                storyProgressManager.pause()
            },
            doOnStart = {
                binding.insightStoryProgress?.visibility = View.VISIBLE
            })
    }
}

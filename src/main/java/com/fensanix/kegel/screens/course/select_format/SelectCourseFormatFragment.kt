/*
 * Shows a screen where the user picks an audio or text format for a course lesson, then opens that
 * lesson. The navigation arguments supply the overview and lesson ids, which go to the view model
 * at setup. The format buttons only forward clicks to the view model. Its open-lesson action
 * triggers navigation, and its image URL fills a blurred background.
 */
package com.fensanix.kegel.screens.course.select_format

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentSelectCourseFormatBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCourseFormatFragment : BaseFragment<FragmentSelectCourseFormatBinding>(FragmentSelectCourseFormatBinding::class.java) {

    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val viewModel: SelectCourseFormatViewModel by viewModel()
    private val args: SelectCourseFormatFragmentArgs by navArgs()
    private val insetsSubscriber: InsetsSubscriber by inject()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun setupView() {
        super.setupView()
        subscribeInsets()
        // The same two ids are reused unchanged when navigating to the lesson below.
        viewModel.start(args.courseOverviewId, args.courseLessonId)
        binding.selectFormatToolbar.leftContainer.onClick {
            goBack()
        }
        binding.selectFormatAudioBtn.onClick {
            viewModel.onAudioFormatClick()
        }
        binding.selectFormatTextBtn.onClick {
            viewModel.onTextFormatClick()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            openLessonScreenAction.observe {
                // Navigation happens only in response to the view model's action, so the format
                // choice is resolved before the lesson opens.
                router.navigate(
                    SexologyDestination.LessonFromSelectFormatScreen(
                        args.courseOverviewId,
                        args.courseLessonId,
                        isNeedShowAllLesson = false,
                        isPractice = args.isPractice
                    )
                )
            }
            lessonImageUrl.observe {
                // Each emitted URL reloads the background view, with the blur flag set.
                binding.selectFormatBlur.loadUrlWithCallbacks(it, isBlur = true)
            }
        }
    }

    // Keeps the toolbar below the status bar
    private fun subscribeInsets(): Job = binding.let { binding ->
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection continues while the view exists, even when stopped, and
            // ends once the view is destroyed.
            insetsSubscriber.insets.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { insets ->
                    binding.selectFormatToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // A status bar height of 63 becomes a top margin of 63, replacing the
                        // layout's margin.
                        topMargin = insets.statusBar.height
                    }
                }
        }
    }
}

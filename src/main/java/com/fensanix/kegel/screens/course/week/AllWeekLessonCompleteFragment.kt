/*
 * Shows the screen reached once a week's lessons are all complete. On creation it passes the
 * course overview and lesson ids from the navigation arguments to the view model. It then fills
 * the title with the week index the view model publishes and paints a blurred copy of the lesson
 * image as the root background. Back press is switched off, so the toolbar's right container and
 * the main button both lead out, routing back to course details.
 */
package com.fensanix.kegel.screens.course.week

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentAllWeekLessonCompleteBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllWeekLessonCompleteFragment :
    BaseFragment<FragmentAllWeekLessonCompleteBinding>(FragmentAllWeekLessonCompleteBinding::class.java) {

    /**
     * Needs the fragment's nav controller, so it is resolved lazily when exit first uses it.
     */
    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val viewModel: AllWeekLessonCompleteViewModel by viewModel()
    private val args: AllWeekLessonCompleteFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so the view model starts once per fragment instance, using ids taken
        // directly from the navigation arguments.
        viewModel.start(args.courseOverviewId, args.courseLessonId)
    }

    override fun setupView() {
        super.setupView()

        // Set to false here, which leaves the two click handlers below, both calling exit, as this
        // screen's way out.
        isCanBackPress = false

        with(binding) {
            loadBackgroundImage()

            allWeekLessonCompleteToolbar.rightContainer.onClick { exit() }
            allWeekLessonCompleteButton.onClick { exit() }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Each emitted week index is placed into the string resource as its format argument, so
        // the title updates whenever the view model publishes a new value.
        observe(viewModel.weekIndexData) { weekIndex ->
            binding.allWeekLessonCompleteTitle.text = getString(R.string.lessons_completed_head_en, weekIndex)
        }
    }

    private fun exit() {
        // Both exits share this single destination.
        router.navigate(SexologyDestination.BackToCourseDetailsScreen)
    }

    private fun loadBackgroundImage() =
        with(binding) {
            // Loading is skipped when the fragment has no context.
            context?.let {
                // Loads the image at top priority and blurs it with radius 15 and sampling 15.
                // Disk caching keeps both the source and the transformed result.
                Glide.with(it)
                    .load(args.lessonImageUrl)
                    .priority(Priority.IMMEDIATE)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(15, 15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // A view background cannot be a standard Glide target, so a
                            // CustomTarget sets the drawable here by hand.
                            root.background = resource
                        }

                        // Nothing happens on clear, so the root keeps whichever drawable was last
                        // set.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
}

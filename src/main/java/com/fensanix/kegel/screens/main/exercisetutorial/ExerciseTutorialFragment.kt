/*
 * Shows the tutorial page for one exercise and lets the user start it or learn how to find the
 * muscles. The exercise's string resource id comes from the navigation arguments. It fills the
 * title, the description text and the large ring image from that id. The try button sends the same
 * id and screenId on to one of two exercise screens, and withStep picks which one. After wiring
 * the views, it logs an analytics event carrying the resolved exercise name.
 */
package com.fensanix.kegel.screens.main.exercisetutorial

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentExerciseTutorialBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.findMuscles.navigation.router.external.PfStoryExternalFeatureRouter
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.exercise.getBigImageIdByName
import com.fensanix.kegel.framework.managers.exercise.getDescriptionByName
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination

class ExerciseTutorialFragment :
    BaseFragment<FragmentExerciseTutorialBinding>(FragmentExerciseTutorialBinding::class.java) {

    /**
     * navArgs reads these values from the fragment's arguments bundle on first access. A missing
     * key therefore fails at the first read inside setupView, not when the fragment is created.
     */
    private val args: ExerciseTutorialFragmentArgs by navArgs()

    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()
    private val externalRouter: PfStoryExternalFeatureRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        // This one id is the title's string resource and also the key for the description and
        // big-image lookups. A value with no entry in those lookups breaks all three at once.
        val exerciseNameId = args.exerciseNameId
        val exerciseName = getString(exerciseNameId)
        with(binding) {
            titleTV.text = exerciseName
            descriptionTV.text = getString(getDescriptionByName(exerciseNameId))
            imageRingView.loadDrawable(getBigImageIdByName(exerciseNameId))
            tryButton.setOnClickListener {
                // Both destinations get the same exerciseNameId and screenId; withStep only
                // chooses the target screen. For example, withStep = true goes to
                // ExerciseWithStepScreen.
                val destination = if (args.withStep) {
                    KegelDestination.ExerciseWithStepScreen(exerciseNameId, args.screenId)
                } else {
                    KegelDestination.ExerciseScreen(exerciseNameId, args.screenId)
                }
                internalRouter.navigate(destination)
            }
            exerciseTutorialToolbar.backButton.setOnClickListener {
                dispatchBackPressed()
            }
            findMusclesButton.setOnClickListener {
                // The origin is passed as EXERCISE_TUTORIAL so the muscle-finding flow knows which
                // screen opened it.
                externalRouter.openHowToFindMuscles(PFStoryDestination.EXERCISE_TUTORIAL)
            }
        }

        // exerciseName is the localized string, so the logged value depends on the device
        // language.
        log(AnalyticsData.ExerciseTutorial("Exercise Tutorial Info Shown", exerciseName))
    }
}
